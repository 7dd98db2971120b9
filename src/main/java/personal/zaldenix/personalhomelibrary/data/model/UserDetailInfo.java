/*
 * Groups a user's profile details as plain strings, plus six integer level values. The constructor
 * fills the string fields in the same order as its parameters, and setLevels sets the levels
 * separately. Fields default to empty strings, but the constructor overwrites each one with
 * whatever it is given, null included.
 */
package personal.zaldenix.personalhomelibrary.data.model;

//User details
public class UserDetailInfo {
    //Real name
    public String realName = "";
    //Gender
    public String gender = "";
    //Birthday
    public String birthday = "";
    //Constellation
    public String constellation = "";
    //Shengxiao
    public String zodiac = "";
    //Telephone number
    public String telephone = "";
    //Mobile number
    public String mobile = "";
    //Type of certificate
    public String idCardType = "";
    //Document number
    public String idcard = "";
    //address
    public String address = "";
    //Postcode
    public String zipCode = "";
    //nationality
    public String nationality = "";
    //Birthplace 
    public String birthLocation = "";
    //home
    public String resideLocation = "";
    //graduate school
    public String graduateSchool = "";
    //company
    public String company = "";
    //Education The level
    public String education = "";
    //profession
    public String occupation = "";
    //Job title
    public String position = "";
    //revenue
    public String revenue = "";
    //Love
    public String affectiveStatus = "";
    //Looking for
    public String lookingfor = "";
    //height
    public String height = "";
    //weight
    public String weight = "";
    //introduce
    public String bio = "";
    //Interest
    public String interest = "";

    /**
     * All 26 parameters are strings, so passing two in the wrong order compiles without error and
     * silently puts data in the wrong field. Keep the arguments in the declared order.
     */
    public UserDetailInfo(String realName, String gender, String birthday, String constellation, String zodiac, String telephone, String mobile, String idCardType, String idcard,
                          String address, String zipCode, String nationality, String birthLocation, String resideLocation, String graduateSchool, String company, String education,
                          String occupation, String position, String revenue, String affectiveStatus, String lookingfor, String height, String weight, String bio, String interest) {
        // No checks are made here, so empty, null or malformed values are stored exactly as given.
        this.realName = realName;
        this.gender = gender;
        this.birthday = birthday;
        this.constellation = constellation;
        this.zodiac = zodiac;
        this.telephone = telephone;
        this.mobile = mobile;
        this.idCardType = idCardType;
        this.idcard = idcard;
        this.address = address;
        this.zipCode = zipCode;
        this.nationality = nationality;
        this.birthLocation = birthLocation;
        this.resideLocation = resideLocation;
        this.graduateSchool = graduateSchool;
        this.company = company;
        this.education = education;
        this.occupation = occupation;
        this.position = position;
        this.revenue = revenue;
        this.affectiveStatus = affectiveStatus;
        this.lookingfor = lookingfor;
        this.height = height;
        this.weight = weight;
        this.bio = bio;
        this.interest = interest;
    }
    // six levels
    public void setLevels(int plevel, int preadlevel, int ptalklevel, int glevel, int greadlevel, int gtalklevel) {
        this.plevel = plevel;
        this.preadlevel = preadlevel;
        this.ptalklevel = ptalklevel;
        this.glevel = glevel;
        this.greadlevel = greadlevel;
        this.gtalklevel = gtalklevel;
    }
    /**
     * Within this class only setLevels writes these, and each is 0 on a new instance.
     */
    public int plevel;
    public int preadlevel;
    public int ptalklevel;
    public int glevel;
    public int greadlevel;
    public int gtalklevel;
}
