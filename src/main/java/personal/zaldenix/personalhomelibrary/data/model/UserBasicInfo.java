package personal.zaldenix.personalhomelibrary.data.model;

//Basic user information ( Feel more intuitive )
public class UserBasicInfo {
    //Credit
    public int credit;
    //Fans
    public int follower;
    //Follow
    public int following;
    //Relationship ( With the current user )
    public int relation;
    //Number of posts
    public int doings;
    //Number of views
    public int views;
    //Gender
    public String gender = "";
    //signature
    public String text = "";
    //distance
    public String distance = "";
    public String userName = "";
    /**
     * Every field is overwritten here, so the "" defaults never apply, and a null argument stays
     * null.
     */
    public UserBasicInfo(int credit, int follower, int following, int relation, int doings, int views, String gender, String text, String distance, String userName) {
        this.credit = credit;
        this.follower = follower;
        this.following = following;
        this.relation = relation;
        this.doings = doings;
        this.views = views;
        this.gender = gender;
        this.text = text;
        this.distance = distance;
        this.userName = userName;

    }
}
