package personal.iyuba.personalhomelibrary.data.model;

/**
 * Outcome of the admin changing a member's group nickname: on success the group and the member,
 * else only error.
 */
public class NickNameBean {
    public String state;
    public String adminuid;
    public String adminname;
    public String adminimage;
    public String grouptitle;
    public String groupid;
    public String groupimage;
    public String useruid;
    public String error;
}
