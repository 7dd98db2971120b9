/*
 * Holds one page of comments from the server: the result code, message, paging numbers and a data
 * list of CommentDataBean. Each CommentDataBean is one comment that can be shared through the
 * Shareable interface. It builds its link, title and text from its own fields and from the app id
 * and name in PersonalManager. Replies arrive in the loosely typed backList field, and getBackList
 * turns them into BackBean objects when asked, returning an empty list whenever they cannot be
 * read.
 */
package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;

public class CommentStuff {

    /**
     *                       "ResultCode":"300",
     *                        "ShuoShuodId":-1,
     *                        "AddScore":0,
     *                        "FilePath":"",
     *                        "Message":"访问的资源不存在",
     *                        "PageNumber":1,
     *                        "TotalPage":0,
     *                        "FirstPage":1,
     *                        "PrevPage":1,
     *                        "NextPage":1,
     *                        "LastPage":0,
     *                        "Counts":10,
     *                        "starCounts":0,
     *                        "Self":[]
     */

    public String ResultCode;
    public int ShuoShuodId;
    public int AddScore;
    public String FilePath;
    public String Message;
    public int PageNumber;
    public int TotalPage;
    public int FirstPage;
    public int PrevPage;
    public int NextPage;
    public int LastPage;
    public int Counts;
    public int starCounts;
    /**
     * The element type is left open, so Gson fills it with its generic map and list objects.
     */
    public List<?> Self;
    /**
     * Unlike the other fields it is private, with a getter and setter. Gson still fills it from
     * the "data" key by field name.
     */
    private List<CommentDataBean> data;

    public List<CommentDataBean> getData() {
        return data;
    }

    public void setData(List<CommentDataBean> data) {
        this.data = data;
    }

    /**
     * Self is not a parameter, so it stays null on objects built here.
     */
    public CommentStuff(String resultCode, int shuoShuodId, int addScore, String filePath, String message, int pageNumber, int totalPage, int firstPage, int prevPage, int nextPage, int lastPage, int counts, int starCounts, List<CommentDataBean> data) {
        ResultCode = resultCode;
        ShuoShuodId = shuoShuodId;
        AddScore = addScore;
        FilePath = filePath;
        Message = message;
        PageNumber = pageNumber;
        TotalPage = totalPage;
        FirstPage = firstPage;
        PrevPage = prevPage;
        NextPage = nextPage;
        LastPage = lastPage;
        Counts = counts;
        this.starCounts = starCounts;
        this.data = data;
    }

    /**
     * Most fields are private strings read through getters. Counts such as agreeCount and
     * againstCount arrive as text.
     */
    public static class CommentDataBean implements Shareable {
        /**
         * "Userid"://用户id
         * "UserName"://昵称
         * "ShuoShuo":"this is last real device",
         * "Title":"520card",//标题
         * "ImgSrc":"",
         * "CreateDate":"2018-09-03 16:25:40",
         * "agreeCount":"0",
         * "id":"2852869",//说说的id
         * "star":"0",
         * "backId":"0",
         * "backList":null,
         * "againstCount":"0",
         * "TopicId":"-150316",//话题的id，用于对象反馈
         * "vip":"1",
         */

        @SerializedName("Userid")
        private String Userid;
        @SerializedName("UserName")
        private String UserName;
        @SerializedName("ShuoShuo")
        private String ShuoShuo;
        @SerializedName("Title")
        public String Title;
        @SerializedName("Image")
        private String titleImage;
        @SerializedName("ImgSrc")
        private String ImgSrc;
        @SerializedName("CreateDate")
        private String CreateDate;
        @SerializedName("agreeCount")
        private String agreeCount;

        @SerializedName("id")
        public String id;
        @SerializedName("vip")
        private String vip;
        @SerializedName("star")
        private int star;
        @SerializedName("backId")
        public int backId;
        /**
         * Typed Object because the reply list may arrive as something other than an array, such as
         * a string. Only getBackList interprets it.
         */
        @SerializedName("backList")
        private Object backList;
        @SerializedName("againstCount")
        public String againstCount;
        @SerializedName("TopicId")
        public int TopicId;
        @SerializedName("ShuoShuoType")
        public String ShuoShuoType;
        public String category;

        public boolean isChinese;
        public String senChinese;
        /**
         * These fields are not annotated, so Gson binds them by field name when present. Those
         * with an empty default keep it when the key is absent, because Gson builds the object
         * through the class's no-argument constructor.
         */
        public String imgsrc = "";
        public String titleVoa = "";
        public String titleCn = "";
        public String description = "";

        public String getTitleImage() {
            return titleImage;
        }

        public String getImgSrc() {
            return ImgSrc;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getShuoShuo() {
            return ShuoShuo;
        }

        public void setShuoShuo(String ShuoShuo) {
            this.ShuoShuo = ShuoShuo;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getUserid() {
            return Userid;
        }

        public void setUserid(String Userid) {
            this.Userid = Userid;
        }

        public String getAgreeCount() {
            return agreeCount;
        }

        public void setAgreeCount(String agreeCount) {
            this.agreeCount = agreeCount;
        }

        public int getTopicId() {
            return TopicId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        /**
         * Reads replies defensively. A backList that is not a list is logged and treated as empty,
         * and a null or empty list gives an empty result. A reply missing one of the five keys
         * read below stops the loop, keeping the replies built before it. A new list is built on
         * each call.
         */
        public List<BackBean> getBackList() {
            //java.lang.ClassCastException: java.lang.String cannot be cast to java.util.List
            List<?> backList1 = new ArrayList<>();
            try {
                // Gson decodes an untyped JSON array into a list of maps, so the cast succeeds for
                // arrays. For a string it throws, and backList1 keeps the empty list created
                // above.
                backList1 = (List<?>) backList;
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<BackBean> backBeanList = new ArrayList<>();
            if (backList1 == null || backList1.isEmpty()) {
                return backBeanList;
            }
            try {
                // Going through JSONArray turns each map into a JSONObject, so its keys can be
                // read with getString.
                JSONArray array = new JSONArray(backList1);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    BackBean backBean = new BackBean();
                    // Only UserName, ShuoShuo, id, vip and CreateDate are copied; the other
                    // BackBean fields keep their defaults.
                    backBean.UserName = object.getString("UserName");
                    backBean.ShuoShuo = object.getString("ShuoShuo");
                    backBean.id = object.getString("id");
                    backBean.vip = object.getString("vip");
                    backBean.CreateDate = object.getString("CreateDate");
                    backBeanList.add(backBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return backBeanList;
        }

        /**
         * The link is built from the comment id, the app id and app name held by PersonalManager,
         * and the ShuoShuo text as the addr value. The ShuoShuo text is URL-encoded; the others are
         * concatenated as they are.
         */
        @Override
        public String getShareUrl(String category) {
            String appId = PersonalManager.getInstance().AppId;
            String type = PersonalManager.getInstance().AppName;
            // String.valueOf turns a null ShuoShuo into the text "null" instead of failing.
            String addr = String.valueOf(ShuoShuo);
            try {
                // If encoding fails, the unencoded text is used as addr.
                addr = URLEncoder.encode(addr, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return "http://voa.learnapp.example/voa/play.jsp?id=" + id + "&appid=" +appId +"&apptype=" + type + "&addr=" + addr;
        }

        @Override
        public String getShareImageUrl() {
            return ImgSrc;
        }

        @Override
        public String getShareAudioUrl() {
            // Returns a single space, not an empty string or null.
            return " ";
        }

        @Override
        public String getShareTitle() {
            if (PersonalManager.getInstance().checkUserLogin()) {
                String s = "[" + UserName + "]";
            }
            // For UserName "Tom", app name "X" and Title "News" this gives "Tom在X阅读了News". A null
            // name or title shows as "null".
            return UserName + "在" + PersonalManager.getInstance().AppName + "阅读了" + Title;
        }

        @Override
        public String getShareLongText() {
            // The long and short share texts are identical.
            return getShareShortText();
        }

        @Override
        public String getShareShortText() {
            // Joins the user name, the title and the share link built with the app name as
            // category, so this text changes with ShuoShuo and id just as the link does.
            return "@乐学 " + getUserName() + "阅读了" + Title + " 下载地址:" + getShareUrl(PersonalManager.getInstance().AppName);
        }

    }

    /**
     * One reply inside a comment. getBackList fills only five of its fields, so Userid, backId and
     * the rest stay 0, false or null on replies built there.
     */
    public static class BackBean {
        /**
         * UserName
         * CreateDate : 2018-08-03 18:53:36
         * id : 2832699
         * TopicId : -47047291
         * vip : 1
         */

        public String UserName;
        public String ShuoShuo;
        public String CreateDate;
        public String id;

        public String ShuoShuoType;
        public int Userid;

        public String agreeCount;
        public int starCounts;
        public int star;
        public String ImgSrc;

        public String vip;
        public int backId;

        public boolean isChinese;
        public String senChinese;

    }
}
