/*
 * Maps the JSON replies of the social service onto Gson-filled classes, each with a parse() that
 * turns the reply into an RxJava Single. Every parse() tests the numeric result field against
 * codes specific to its endpoint. A match builds or forwards a payload: a model object, a list, a
 * Pair, an Integer or the parser itself. Several parsers never fail and instead emit a Boolean
 * that is true only for their success code. Others reject unknown codes with Single.error. Gson
 * must fill the fields first, because parse() reads only those fields. String fields with
 * initializers keep their defaults when the key is absent from the JSON.
 */
package personal.zaldenix.personalhomelibrary.data.remote;

import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zaldenix.module.toolbox.GsonUtils;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.BlogWeb;
import personal.zaldenix.personalhomelibrary.data.model.DoingComment;
import personal.zaldenix.personalhomelibrary.data.model.DoingsInfo;
import personal.zaldenix.personalhomelibrary.data.model.DoingsNewInfo;
import personal.zaldenix.personalhomelibrary.data.model.FeedInfo;
import personal.zaldenix.personalhomelibrary.data.model.Follower;
import personal.zaldenix.personalhomelibrary.data.model.Following;
import personal.zaldenix.personalhomelibrary.data.model.MessageLetter;
import personal.zaldenix.personalhomelibrary.data.model.ReplyListInfo;
import personal.zaldenix.personalhomelibrary.data.model.ResultBean;
import personal.zaldenix.personalhomelibrary.data.model.SearchUserItem;
import personal.zaldenix.personalhomelibrary.data.model.SingleVip;
import personal.zaldenix.personalhomelibrary.data.model.User;
import personal.zaldenix.personalhomelibrary.data.model.UserBasicInfo;
import personal.zaldenix.personalhomelibrary.data.model.UserDetailInfo;
import personal.zaldenix.personalhomelibrary.data.model.VideoData;

/**
 * 功能：【社交接口】 返回相关响应的数据内容
 */
public interface CnApiResponse {

    /**
     * Parses a user's basic profile counters; only result 201 succeeds.
     */
    class GetUserBasicInfo implements SingleParser<UserBasicInfo> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";
        @SerializedName("credits")
        public int credit;
        @SerializedName("gender")
        public String gender = "";
        @SerializedName("following")
        public int following;
        @SerializedName("follower")
        public int follower;
        @SerializedName("doings")
        public int doings;
        @SerializedName("blogs")
        public int blogs;
        @SerializedName("sharings")
        public int sharings;
        @SerializedName("views")
        public int views;
        @SerializedName("relation")
        public int relation;
        @SerializedName("text")
        public String text = "";
        @SerializedName("distance")
        public String distance = "";
        @SerializedName("money")
        public int money;
        @SerializedName("username")
        public String username = "";
        @SerializedName("vipStatus")
        public String vipStatus = "";

        @Override
        public Single<UserBasicInfo> parse() {
            Single<UserBasicInfo> o;
            if (result == 201) {
                // The constructor arguments are positional, so this order must match
                // UserBasicInfo's parameter list. The fields blogs, sharings, money, vipStatus and
                // message are not passed.
                UserBasicInfo info = new UserBasicInfo(credit, follower, following, relation, doings, views, gender, text, distance, username);
                o = Single.just(info);
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    /**
     * Parses a list of doings for result 301; every other code fails.
     */
    class GetDoings implements SingleParser<List<DoingsInfo>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";

        @SerializedName("counts")
        public int count;
        /**
         * Kept as a raw JsonElement and converted to DoingsInfo objects only on demand, by
         * GsonUtils on its JSON text.
         */
        @SerializedName("data")
        JsonElement data;

        @Override
        public Single<List<DoingsInfo>> parse() {
            Single<List<DoingsInfo>> o;
            if (result == 301) {
                // The count decides whether data is read at all. A count of zero or below emits a
                // new empty list and never touches data.
                if (count > 0) {
                    List<DoingsInfo> doings = GsonUtils.toObjectList(data.toString(), DoingsInfo.class);
                    o = Single.just(doings);
                } else {
                    List<DoingsInfo> doings = new ArrayList<>();
                    o = Single.just(doings);
                }
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    /**
     * Accepts results 391 and 392. Only counts decides between forwarding data unchanged and
     * emitting an empty list; cnt is not consulted.
     */
    class GetNewDoings implements SingleParser<List<DoingsNewInfo.DataBean>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message;

        @SerializedName("cnt")
        public int cnt;
        @SerializedName("data")
        public List<DoingsNewInfo.DataBean> data;
        @SerializedName("counts")
        public int count;

        @Override
        public Single<List<DoingsNewInfo.DataBean>> parse() {
            Single<List<DoingsNewInfo.DataBean>> o;
            if (result == 391 || result == 392) {
                if (count > 0) {
                    o = Single.just(data);
                } else {
                    List<DoingsNewInfo.DataBean> doings = new ArrayList<>();
                    o = Single.just(doings);
                }
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    /**
     * Accepts only result 311. A positive count forwards the deserialized replies as they are;
     * otherwise an empty list is emitted.
     */
    class GetReplyList implements SingleParser<List<ReplyListInfo.ReplyBean>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message;

        @SerializedName("doid")
        public int doid;
        @SerializedName("counts")
        public int count;
        @SerializedName("data")
        public List<ReplyListInfo.ReplyBean> replies;

        @Override
        public Single<List<ReplyListInfo.ReplyBean>> parse() {
            Single<List<ReplyListInfo.ReplyBean>> o;
            if (result == 311) {
                if (count > 0) {
                    o = Single.just(replies);
                } else {
                    List<ReplyListInfo.ReplyBean> data = new ArrayList<>();
                    o = Single.just(data);
                }
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    /**
     * Parses the detailed profile for result 211. The six level strings default to "1", so a reply
     * without them yields level 1.
     */
    class UserDetail implements SingleParser<UserDetailInfo> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";
        @SerializedName("realname")
        public String realName = "";
        @SerializedName("gender")
        public String gender = "";
        @SerializedName("birthday")
        public String birthday = "";
        @SerializedName("constellation")
        public String constellation = "";
        @SerializedName("zodiac")
        public String zodiac = "";
        @SerializedName("telephone")
        public String telephone = "";
        @SerializedName("mobile")
        public String mobile = "";
        @SerializedName("idcardtype")
        public String idCardType = "";
        @SerializedName("idcard")
        public String idcard = "";
        @SerializedName("address")
        public String address = "";
        @SerializedName("zipcode")
        public String zipCode = "";
        @SerializedName("nationality")
        public String nationality = "";
        @SerializedName("birthLocation")
        public String birthLocation = "";
        @SerializedName("resideLocation")
        public String resideLocation = "";
        @SerializedName("graduateschool")
        public String graduateSchool = "";
        @SerializedName("company")
        public String company = "";
        @SerializedName("education")
        public String education = "";
        @SerializedName("occupation")
        public String occupation = "";
        @SerializedName("position")
        public String position = "";
        @SerializedName("revenue")
        public String revenue = "";
        @SerializedName("affectivestatus")
        public String affectiveStatus = "";
        @SerializedName("lookingfor")
        public String lookingfor = "";
        @SerializedName("height")
        public String height = "";
        @SerializedName("weight")
        public String weight = "";
        @SerializedName("bio")
        public String bio = "";
        @SerializedName("interest")
        public String interest = "";

        @SerializedName("plevel")
        public String plevel = "1";
        @SerializedName("preadlevel")
        public String preadlevel = "1";
        @SerializedName("ptalklevel")
        public String ptalklevel = "1";
        @SerializedName("glevel")
        public String glevel = "1";
        @SerializedName("greadlevel")
        public String greadlevel = "1";
        @SerializedName("gtalklevel")
        public String gtalklevel = "1";

        @Override
        public Single<UserDetailInfo> parse() {
            Single<UserDetailInfo> o;
            if (result == 211) {
                // The 26 string arguments are positional and must follow UserDetailInfo's
                // constructor order. The absent-key defaults of "" flow straight through.
                UserDetailInfo detailInfo = new UserDetailInfo(realName, gender, birthday, constellation, zodiac, telephone, mobile, idCardType, idcard, address, zipCode, nationality, birthLocation, resideLocation, graduateSchool, company, education, occupation, position, revenue, affectiveStatus, lookingfor, height, weight, bio, interest);
                int pl, pr, pt, gl, gr, gt;
                // The six values are parsed together, so one bad value resets all of them. For
                // example, plevel "3" with glevel "x" gives level 1 for all six, not pl = 3.
                // Integer.parseInt also throws NumberFormatException on null, so an explicit JSON
                // null falls back to 1 as well.
                try {
                    pl = Integer.parseInt(plevel);
                    pr = Integer.parseInt(preadlevel);
                    pt = Integer.parseInt(ptalklevel);
                    gl = Integer.parseInt(glevel);
                    gr = Integer.parseInt(greadlevel);
                    gt = Integer.parseInt(gtalklevel);
                } catch (NumberFormatException e) {
                    pl = pr = pt = gl = gr = gt = 1;
                }
                detailInfo.setLevels(pl, pr, pt, gl, gr, gt);
                o = Single.just(detailInfo);
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    /**
     * For result 351, emits a Pair whose first element is credit (from the jiFen key) and whose
     * second is doid. Every other code fails.
     */
    class SendMood implements SingleParser<Pair<Integer, Integer>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";
        @SerializedName("doid")
        public int doid;
        @SerializedName("jiFen")
        public int credit;

        @Override
        public Single<Pair<Integer, Integer>> parse() {
            Single<Pair<Integer, Integer>> o;
            if (result == 351) {
                o = Single.just(new Pair<>(credit, doid));
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    /**
     * Never fails: emits true only for result 221 and false for any other code.
     */
    class EditUserDetail implements SingleParser<Boolean> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";

        @Override
        public Single<Boolean> parse() {
            return Single.just(result == 221);
        }
    }

    /**
     * Parses a login reply. Codes 101, 102 and 103 all succeed, and any other code fails.
     */
    class LoginInfo implements SingleParser<Pair<String, User>> {
        @SerializedName("result")
        public int result;
        @SerializedName("Amount")
        public int amount;
        @SerializedName("email")
        public String email;
        @SerializedName("username")
        public String username;
        @SerializedName("vipStatus")
        public String vipStatus;
        @SerializedName("SingleVip")
        public List<SingleVip> singleVip;
        @SerializedName("imgSrc")
        public String imgUrl;
        @SerializedName("uid")
        public int userId;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("credits")
        public int credit;
        @SerializedName("expireTime")
        public long expireTime;
        @SerializedName("message")
        public String message = "";
        @SerializedName("money")
        public int money;

        @Override
        public Single<Pair<String, User>> parse() {
            Single<Pair<String, User>> o;
            User user;
            switch (result) {
                // Copies the reply into a new User marked as not temporary. The singleVip list and
                // the message field are not carried over.
                case 101:
                    user = new User();
                    user.uid = userId;
                    user.name = username;
                    user.imgUrl = imgUrl;
                    user.vipStatus = vipStatus;
                    user.vipExpireTime = expireTime;
                    user.iyubiAmount = amount;
                    user.credit = credit;
                    user.email = email;
                    user.mobile = mobile;
                    user.isTemp = false;
                    user.money = money;
                    o = Single.just(new Pair<>("登录成功", user));
                    break;
                // Codes 102 and 103 still emit a success, but with a message string and a null
                // User. Callers must check the second element before using it.
                case 102:
                    o = Single.just(new Pair<>("该用户名不存在", null));
                    break;
                case 103:
                    o = Single.just(new Pair<>("用户名密码不匹配", null));
                    break;
                default:
                    o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    /**
     * Only result 391 succeeds, so a ResultBean emitted from here always holds 391 together with
     * the server's message.
     */
    class MessageCode implements SingleParser<ResultBean> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message;

        @Override
        public Single<ResultBean> parse() {
            Single<ResultBean> o;
            if (result == 391) {
                ResultBean resultBean = new ResultBean(result, message);
                o = Single.just(resultBean);
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    /**
     * For result 200, emits the parser object itself, so the caller reads agree, replynum,
     * readCount and sharetimes from it. These counters stay strings as they arrive.
     */
    class DoingHandle implements SingleParser<DoingHandle> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message;
        //以下是点赞评论
        @SerializedName("agree")
        public String agree;
        @SerializedName("replynum")
        public String replynum;
        @SerializedName("readCount")
        public String readCount;
        @SerializedName("sharetimes")
        public String sharetimes;
        @Override
        public Single<DoingHandle> parse() {
            Single<DoingHandle> o;
            if (result == 200) {
                o = Single.just(this);
            } else {
                o = Single.error(new Throwable("数据请求失败"));
            }
            return o;
        }
    }

    /**
     * Never fails; the Boolean is true only for result 341.
     */
    class SendComment2 implements SingleParser<Pair<Boolean, Integer>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";

        @Override
        public Single<Pair<Boolean, Integer>> parse() {
            // 该接口不返回积分
            return Single.just(new Pair<>(result == 341, 0));
        }
    }

    /**
     * Never fails. The Boolean is true only for result 361, and credit is passed through even when
     * it is false, as 0 if the key is absent.
     */
    class SendComment implements SingleParser<Pair<Boolean, Integer>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";
        @SerializedName("jiFen")
        public int credit;

        @Override
        public Single<Pair<Boolean, Integer>> parse() {
            return Single.just(new Pair<>(result == 361, credit));
        }
    }

    /**
     * Emits the result code itself, so the caller can tell the three accepted codes apart. The
     * uid, email and other fields are not used by parse().
     */
    class RegisterEmail implements SingleParser<Integer> {
        @SerializedName("result")
        public int result; //一般为 111 112 113
        @SerializedName("message")
        public String message = "";
        @SerializedName("imgSrc")
        public String imgUrl;
        @SerializedName("uid")
        public int uid;
        @SerializedName("email")
        public String email;
        @SerializedName("username")
        public String username;
        @SerializedName("credits")
        public int credit;

        @Override
        public Single<Integer> parse() {
            Single<Integer> o;
            if (result == 111 ||
                    result == 112 ||
                    result == 113) {
                o = Single.just(result);
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    /**
     * Never fails; emits true only for result 121.
     */
    class ModifyName implements SingleParser<Boolean> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";

        @Override
        public Single<Boolean> parse() {
            return Single.just(result == 121);
        }
    }

    /**
     * Result 591 forwards data, with a missing list replaced by an empty one. Result 590 always
     * emits a new empty list and discards any data sent with it.
     */
    class SearchUser implements SingleParser<List<SearchUserItem>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";
        @SerializedName("data")
        public List<SearchUserItem> data;
        @SerializedName("total")
        public int total;

        @Override
        public Single<List<SearchUserItem>> parse() {
            Single<List<SearchUserItem>> o;
            if (result == 591) {
                if (data == null) {
                    data = new ArrayList<>();
                }
                o = Single.just(data);
            } else if (result == 590) {
                data = new ArrayList<>();
                o = Single.just(data);
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    /**
     * Results 550 and 551 both succeed with a list that is never null. The num field is not
     * consulted.
     */
    class GetFollowing implements SingleParser<List<Following>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";
        @SerializedName("num")
        public int number;
        @SerializedName("data")
        public List<Following> data;

        @Override
        public Single<List<Following>> parse() {
            Single<List<Following>> o;
            if (result == 550 || result == 551) {
                if (data == null) {
                    data = new ArrayList<>();
                }
                o = Single.just(data);
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    /**
     * Results 560 and 561 both succeed with a list that is never null; the number field is not
     * read.
     */
    class GetFollower implements SingleParser<List<Follower>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";
        @SerializedName("num")
        public int number;
        @SerializedName("data")
        public List<Follower> data;

        @Override
        public Single<List<Follower>> parse() {
            Single<List<Follower>> o;
            if (result == 560 || result == 561) {
                if (data == null) {
                    data = new ArrayList<>();
                }
                o = Single.just(data);
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    /**
     * Result 500 emits false with the credit value, and result 502 emits true with 0. Every other
     * code fails. The message comes from the msg key, not message.
     */
    class Follow implements SingleParser<Pair<Boolean, Integer>> {
        @SerializedName("result")
        public int result;
        @SerializedName("msg")
        public String message = "";
        @SerializedName("jiFen")
        public int credit;

        @Override
        public Single<Pair<Boolean, Integer>> parse() {
            Single<Pair<Boolean, Integer>> o;
            if (result == 500) {
                o = Single.just(new Pair<>(false, credit));
            } else if (result == 502) {
                o = Single.just(new Pair<>(true, 0));
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    /**
     * Never fails; emits true for either 510 or 511.
     */
    class Unfollow implements SingleParser<Boolean> {
        @SerializedName("result")
        public int result;
        @SerializedName("msg")
        public String message = "";

        @Override
        public Single<Boolean> parse() {
            return Single.just(result == 510 || result == 511);
        }
    }

    /**
     * Never fails. The Boolean is true only for 611, and credit is forwarded in either case.
     */
    class SendMessageLetter implements SingleParser<Pair<Boolean, Integer>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";
        @SerializedName("jiFen")
        public int credit;

        @Override
        public Single<Pair<Boolean, Integer>> parse() {
            return Single.just(new Pair<>(result == 611, credit));
        }
    }

    /**
     * Result 601 forwards data, with null becoming an empty list, and 602 always emits a new empty
     * list. The paging fields are not used by parse(); callers read them from this object.
     */
    class GetMessageLetterStatus implements SingleParser<List<MessageLetter>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";
        @SerializedName("data")
        public List<MessageLetter> data;
        @SerializedName("firstPage")
        public int firstPage;
        @SerializedName("nextPage")
        public int nextPage;
        @SerializedName("lastPage")
        public int lastPage;
        @SerializedName("prevPage")
        public int prevPage;

        @Override
        public Single<List<MessageLetter>> parse() {
            Single<List<MessageLetter>> o;
            if (result == 601) {
                if (data == null) {
                    data = new ArrayList<>();
                }
                o = Single.just(data);
            } else if (result == 602) {
                data = new ArrayList<>();
                o = Single.just(data);
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    /**
     * Never fails; emits true only for result 621.
     */
    class SetMessageLetterRead implements SingleParser<Boolean> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";

        @Override
        public Single<Boolean> parse() {
            return Single.just(result == 621);
        }
    }

    /**
     * Emits the accepted code itself. The accepted set is 111, 112 and 115, which differs from
     * RegisterEmail's 111, 112 and 113.
     */
    class RegisterPhoneNumber implements SingleParser<Integer> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";

        @Override
        public Single<Integer> parse() {
            Single<Integer> o;
            if (result == 111 ||
                    result == 112 ||
                    result == 115) {
                o = Single.just(result);
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    /**
     * Has three outcomes: result 1 emits true, -1 emits false and any other code fails. Callers
     * therefore see a false separately from a failed request.
     */
    class GetVerifyCode implements SingleParser<Boolean> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message = "";
        @SerializedName("userphone")
        public String userPhone = "";
        @SerializedName("identifier")
        public String identifier = "";

        @Override
        public Single<Boolean> parse() {
            Single<Boolean> o;
            if (result == 1) {
                o = Single.just(true);
            } else if (result == -1) {
                o = Single.just(false);
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    class BlogWebData implements SingleParser<BlogWeb> {
        @SerializedName("result")
        public int result;
        @SerializedName("viewnum")
        public int viewnum;
        @SerializedName("subject")
        public String subject;
        @SerializedName("replynum")
        public int replynum;
        @SerializedName("mp3flag")
        public String mp3flag;
        @SerializedName("ids")
        public String ids;
        @SerializedName("pic")
        public String pic;
        @SerializedName("message")
        public String message;
        @SerializedName("mp3path")
        public String mp3path;
        @SerializedName("blogid")
        public int blogid;
        @SerializedName("fromid")
        public String fromid;
        /**
         * For result 1, copies all eleven fields positionally into BlogWeb, including result,
         * which is therefore always 1 there. The argument order must match BlogWeb's constructor.
         */
        @Override
        public Single<BlogWeb> parse() {
            Single<BlogWeb> o;
            if (result == 1) {
                BlogWeb blogWeb = new BlogWeb(this.result, this.viewnum, this.subject,
                        this.replynum, this.mp3flag, this.ids, this.pic, this.message,
                        this.mp3path, this.blogid, this.fromid);
                o = Single.just(blogWeb);
            } else {
                o = Single.error(new Throwable("request fail."));
            }
            return o;
        }
    }

    class FeedBean implements SingleParser<FeedInfo> {
        @SerializedName("result")
        public int result;
        @SerializedName("feedInfo")
        public FeedInfo feedInfo;
        @SerializedName("message")
        public String message;

        /**
         * For result 391, emits the nested feedInfo object exactly as Gson built it.
         */
        @Override
        public Single<FeedInfo> parse() {
            Single<FeedInfo> o;
            if (result == 391) {
                o = Single.just(feedInfo);
            } else {
                o = Single.error(new Throwable("数据请求失败"));
            }
            return o;
        }
    }

    class CommentList implements SingleParser<List<DoingComment>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message;

        @SerializedName("counts")
        public int counts;
        @SerializedName("data")
        public List<DoingComment> list;

        /**
         * Result 391 forwards list as deserialized, without replacing a missing list. Result 392
         * emits a new empty list whatever data was sent, and any other code fails.
         */
        @Override
        public Single<List<DoingComment>> parse() {
            Single<List<DoingComment>> o;
            if (result == 391) {
                o = Single.just(list);
            } else if (result == 392) {
                List<DoingComment> comments = new ArrayList<>();
                o = Single.just(comments);
            } else {
                o = Single.error(new Throwable("数据请求失败"));
            }
            return o;
        }
    }

    class VideoList implements SingleParser<List<VideoData>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message;

        @SerializedName("fansNum")
        public int fansNum;
        @SerializedName("opusNum")
        public int opusNum;
        @SerializedName("concernNum")
        public int concernNum;
        @SerializedName("counts")
        public int counts;

        @SerializedName("data")
        public List<VideoData> data;

        /**
         * Does not check result or counts; success depends only on whether the data key held a
         * list.
         */
        @Override
        public Single<List<VideoData>> parse() {
            Single<List<VideoData>> o;
            if (data != null) {
                // the user's counters are carried on the first item
                if (!data.isEmpty()) {
                    // Writes the counters into the first item in place, so the emitted list and
                    // this parser share that changed object. An empty list is emitted without any
                    // counters.
                    data.get(0).fansNum = fansNum;
                    data.get(0).opusNum = opusNum;
                    data.get(0).concernNum = concernNum;
                }

                o = Single.just(data);
            } else {
                o = Single.error(new Throwable("数据请求失败"));
            }
            return o;
        }
    }

}
