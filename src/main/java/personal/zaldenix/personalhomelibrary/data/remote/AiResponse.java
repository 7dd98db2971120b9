/*
 * Groups the Gson-mapped reply bodies for the chat and group calls of AiService. Each one
 * implements SingleParser, so a caller turns the raw reply into a Single of the value it needs.
 * Every parser except ResultMessage first checks a status field: a state or result string compared
 * with "success", or an integer result code. It then copies fields into a model bean, emits a
 * Boolean, or signals failure. Failure is reported in different ways: some classes emit
 * Single.error, some emit false or an empty string, and some emit a bean that carries only the
 * error text.
 */
package personal.zaldenix.personalhomelibrary.data.remote;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.MemberBean;
import personal.zaldenix.personalhomelibrary.data.model.MessageBean;
import personal.iyuba.personalhomelibrary.data.model.NickNameBean;
import personal.zaldenix.personalhomelibrary.data.model.NoticeBean;
import personal.zaldenix.personalhomelibrary.data.model.NotifyBean;
import personal.zaldenix.personalhomelibrary.data.model.ResultBean;
import personal.zaldenix.personalhomelibrary.data.model.SendMessageData;

public interface AiResponse {
    /**
     * 响应编辑群管理员昵称
     */
    class editNickName implements SingleParser<NickNameBean> {          //解析编辑群管理员昵称json
        @SerializedName("adminimage")
        public String adminimage;
        @SerializedName("adminname")
        public String adminname;
        @SerializedName("adminuid")
        public String adminuid;
        @SerializedName("state")
        public String state;
        @SerializedName("error")
        public String error;
        @SerializedName("grouptitle")
        public String grouptitle;
        @SerializedName("groupid")
        public String groupid;
        @SerializedName("groupimage")
        public String groupimage;
        @SerializedName("useruid")
        public String useruid;

        @Override
        public Single<NickNameBean> parse() {
            // Copies every field into a NickNameBean only when state is "success"; otherwise the
            // bean gets just error and no other field is copied.
            if (state != null && state.equals("success")) {
                NickNameBean data = new NickNameBean();
                data.state = state;
                data.adminuid = adminuid;
                data.adminname = adminname;
                data.adminimage = adminimage;
                data.grouptitle = grouptitle;
                data.groupid = groupid;
                data.groupimage = groupimage;
                data.useruid = useruid;
                data.error = error;
                return Single.just(data);
            } else {
                NickNameBean data = new NickNameBean();
                data.error = error;
                return Single.just(data);
            }
        }
    }

    /**
     * 群信息
     */
    class ChangeGroupData implements SingleParser<GroupData> {
        @SerializedName("state")
        public String state;
        @SerializedName("admin")
        public String admin;
        @SerializedName("adminname")
        public String adminname;
        @SerializedName("adminimage")
        public String adminimage;
        @SerializedName("groupid")
        public String groupid;
        @SerializedName("groupdesc")
        public String groupdesc;
        @SerializedName("groupimage")
        public String groupimage;

        @Override
        public Single<GroupData> parse() {
            // Always emits a GroupData, and isSuccess tells the caller whether groupId, groupDesc
            // and groupImage were filled. The admin fields are read from JSON but never copied.
            GroupData data = new GroupData();
            if (state != null && state.equals("success")) {
                data.groupId = groupid;
                data.groupDesc = groupdesc;
                data.groupImage = groupimage;
                data.isSuccess = true;
                return Single.just(data);
            } else {
                data.isSuccess = false;
                return Single.just(data);
            }
        }
    }

    /**
     * Plain result holder built by ChangeGroupData.parse rather than read from JSON.
     */
    class GroupData {
        public String groupId;
        public String groupDesc;
        public String groupImage;
        public boolean isSuccess;
    }

    class MemberList implements SingleParser<List<MemberBean>> {
        @SerializedName("result")
        public String result;
        @SerializedName("total")
        public int total;
        @SerializedName("data")
        public List<MemberBean> list;


        @Override
        public Single<List<MemberBean>> parse() {
            // Emits the data list only when result is exactly "success"; anything else, including
            // null or empty, becomes a "request fail." error.
            if (!TextUtils.isEmpty(result) && result.equals("success")) {
                return Single.just(list);
            }
            return Single.error(new Throwable("request fail."));
        }
    }

    class SendMessage implements SingleParser<Integer> {
        @SerializedName("type")
        public String type;
        @SerializedName("result")
        public int result;
        @SerializedName("data")
        public List<SendMessageData> data;


        @Override
        public Single<Integer> parse() {
            // result 1 means the message was sent. The first data entry's toGroupid is then parsed
            // to an Integer, so such a reply must carry at least one entry with a numeric
            // toGroupid.
            if (result == 1) {
                return Single.just(Integer.valueOf(data.get(0).toGroupid));
            }
            return Single.error(new Throwable("request fail."));
        }
    }


    /**
     * One entry of the atids list in GetMessage.
     */
    class UserList {
        @SerializedName("uid")
        public int uId;
        @SerializedName("name")
        public String name;
    }

    class GetMessage implements SingleParser<GetMessage> {

        @SerializedName("result")
        public int result;
        @SerializedName("errormsg")
        public String errorMsg;
        @SerializedName("userstats")
        public int userStats;
        @SerializedName("total")
        public int total;
        @SerializedName("atids")
        public List<UserList> atIds;
        @SerializedName("data")
        public List<MessageBean> data;

        @Override
        public Single<GetMessage> parse() {
            // Treats result 0 and 1 alike and emits this object itself. A missing data list is
            // replaced by an empty one. Unless errorMsg equals the fixed empty-query message, one
            // MessageBean carrying errorMsg and userStats is added to that list. When data is
            // present, userStats is copied into each message. Any other result code becomes an
            // error.
            if (result == 1 || result == 0) {
                if (data == null) {
                    data = new ArrayList<>();
                    if (!errorMsg.equals("查询为空")) {
                        MessageBean bean = new MessageBean();
                        bean.errorMessage = errorMsg;
                        bean.userStatus = userStats;
                        data.add(bean);
                    }
                } else if (data.size() > 0) {
                    for (MessageBean messageBean : data) {
                        messageBean.userStatus = userStats;
                    }
                }
                return Single.just(this);
            }
            return Single.error(new Throwable("request fail."));
        }
    }

    class GetTranslate implements SingleParser<String> {

        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message;
        @SerializedName("bans")
        public List<BannedWord> data;
        @SerializedName("sen")
        public String sen;

        @Override
        public Single<String> parse() {
            // result 1 emits the translated sentence. result 2 emits a notice naming only the
            // first banned word's type and word. Anything else emits an empty string rather than
            // an error.
            if (result == 1) {
                return Single.just(sen);
            }
            if (result == 2) {
                return Single.just("有违禁词" + data.get(0).type + " : " + data.get(0).word);
            }
            return Single.just("");
        }

    }

    /**
     * One entry of the bans list read by GetTranslate.
     */
    class BannedWord {
        @SerializedName("type")
        public String type;
        @SerializedName("word")
        public String word;
    }

    class NoticeList implements SingleParser<List<NoticeBean>> {
        @SerializedName("state")
        public String state;
        @SerializedName("applicants")
        public List<NoticeBean> applicants;
        @SerializedName("count")
        public int count;

        @Override
        public Single<List<NoticeBean>> parse() {
            // A success reply without applicants yields an empty list instead of null; any other
            // state becomes an error.
            if (state != null && state.equals("success")) {
                if (applicants == null) {
                    applicants = new ArrayList<>();
                }
                return Single.just(applicants);
            }
            return Single.error(new Throwable("request fail."));
        }
    }

    class SetRequest implements SingleParser<Boolean> {
        @SerializedName("state")
        public String state;


        @Override
        public Single<Boolean> parse() {
            // Maps state "success" to true and anything else, null included, to false; AiService
            // uses it for both the confirm and the quit-group replies.
            if (state != null && state.equals("success")) {
                return Single.just(true);
            }
            return Single.just(false);
        }
    }

    class ApplyGroup implements SingleParser<Boolean> {
        @SerializedName("result")
        public String result;
        @SerializedName("state")
        public String state;


        @Override
        public Single<Boolean> parse() {
            // Only result decides success here; state is read but not checked.
            if (result != null && result.equals("success")) {
                return Single.just(true);
            }
            return Single.just(false);

        }

        public static class DataBean {
            @SerializedName("from_uid")
            public String fromUid;
            @SerializedName("to_uid")
            public List<Integer> toUid;
            @SerializedName("groupid")
            public String groupid;
            @SerializedName("dateline")
            public int dateline;
            @SerializedName("reason")
            public String reason;
        }
    }


    class editNotify implements SingleParser<NotifyBean> {
        @SerializedName("state")
        public String state;
        @SerializedName("userid")
        public String userId;
        @SerializedName("username")
        public String username;
        @SerializedName("notifyflg")
        public int notifyFlg;
        @SerializedName("groupid")
        public String groupId;
        @SerializedName("error")
        public String error;

        @Override
        public Single<NotifyBean> parse() {
            // As in editNickName, success copies the member fields into a NotifyBean, and failure
            // returns a bean that holds only error.
            if (state != null && state.equals("success")) {
                NotifyBean data = new NotifyBean();
                data.state = state;
                data.userId = userId;
                data.username = username;
                data.notifyFlg = notifyFlg;
                data.groupId = groupId;
                return Single.just(data);
            } else {
                NotifyBean data = new NotifyBean();
                data.error = error;
                return Single.just(data);
            }
        }
    }

    class DeleteMember implements SingleParser<Boolean> {
        @SerializedName("state")
        public String state;
        @SerializedName("msg")
        public String msg;
        @SerializedName("adminname")
        public String adminname;
        @SerializedName("adminid")
        public String adminid;
        @SerializedName("username")
        public String username;
        @SerializedName("userid")
        public String userid;
        @SerializedName("groupname")
        public String groupname;
        @SerializedName("groupid")
        public String groupid;

        @Override
        public Single<Boolean> parse() {
            // Only state is checked; msg and the member and group fields are mapped but not
            // returned.
            if (state != null && state.equals("success")) {
                return Single.just(true);
            }
            return Single.just(false);
        }
    }

    class ResultMessage implements SingleParser<ResultBean> {
        @SerializedName("result")
        public int result;
        @SerializedName("msg")
        public String message;

        @Override
        public Single<ResultBean> parse() {
            // Never fails: it wraps the raw result code and msg in a ResultBean and leaves their
            // meaning to the caller.
            return Single.just(new ResultBean(result, message));
        }
    }
}
