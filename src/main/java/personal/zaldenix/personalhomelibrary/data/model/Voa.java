/*
 * Represents one article or audio item, filled by Gson from capitalized JSON keys, where either
 * VoaId or BbcId fills voaid. Identity rests on voaid alone: equals, hashCode and compareTo all
 * use it, and voaid 0 marks the placeholder returned by getEmptyInstance. A download tag is the
 * class simple name followed by voaid, and the static helpers check such tags and take them apart.
 * The audio URL and share text methods read AppId and AppName from the PersonalManager singleton
 * each time they run, so their output follows whatever that instance holds at the moment of the
 * call.
 */
package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.annotations.SerializedName;

import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;

public class Voa implements Comparable<Voa>, Shareable {

    public static final String TYPE_REAL = "the_real_voa";

    // 供下载取tag
    private static final String TAG = Voa.class.getSimpleName();
    /**
     * Matches tags like "Voa123": the simple name at the start, followed by one or more digits.
     */
    private static final String DOWNLOAD_TAG_PATTERN = "^" + TAG + "[0-9]+";
    /**
     * Shared placeholder whose voaid is 0, so isNullObject is true for it. Every caller gets this
     * same instance, so changing its fields affects all of them.
     */
    private static final Voa sEmptyInstance = new Voa();

    // 标题
    @SerializedName("Title")
    public String title = "";

    @SerializedName("DescCn")
    public String desccn = "";

    // 中文标题
    @SerializedName("Title_cn")
    public String title_cn = "";

    // 音频地址
    @SerializedName("Sound")
    public String sound = "";

    // 文本内容地址
    @SerializedName("Url")
    public String url = "";

    // 图片地址
    @SerializedName("Pic")
    public String pic = "";

    // 创建时间
    @SerializedName("CreatTime")
    public String creattime = "";

    // 阅读数
    @SerializedName("ReadCount")
    public int readcount = 0;

    // 是否是热门
    @SerializedName("HotFlg")
    public String hotflg = "";

    @SerializedName("titleFind")
    public int titleFind = 0;

    @SerializedName("textFind")
    public int textFind = 0;

    public String playUrl = "";

    /**
     * Either key fills voaid; when neither is present it keeps 0, which isNullObject treats as the
     * placeholder.
     */
    @SerializedName(value = "VoaId", alternate = {"BbcId"})
    public int voaid = 0;


    @SerializedName("Category")
    public int category;

    public String categoryString;

    public String playType;

    /**
     * Drops the first three characters, which is the length of TAG "Voa", and parses the rest, so
     * "Voa123" gives 123. Check a tag with isTagPatternRight first, since other input can make the
     * parse throw.
     */
    public static int getIdFromDownloadTag(String tag) {
        String idstr = tag.substring(3);
        return Integer.valueOf(idstr);
    }

    public static boolean isTagPatternRight(String tag) {
        return tag.matches(DOWNLOAD_TAG_PATTERN);
    }

    public static Voa getEmptyInstance() {
        return sEmptyInstance;
    }

    public static String getDownloadCategory() {
        return TAG;
    }

    /**
     * Replaces the first occurrence of the legacy host name in pic with the current one and stores
     * the result back in pic, so later calls and toString see the rewritten value.
     */
    public String getPic() {
        if (pic.contains("langsite-legacy.example")) {
            pic = pic.replaceFirst("langsite-legacy.example", "langsite.example");
        }
        return pic;
    }

    /**
     * Two Voa objects are equal when they share voaid, whatever their other fields hold; hashCode
     * returns voaid so it stays consistent with this.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Voa && (obj == this || ((Voa) obj).voaid == voaid);
    }

    @Override
    public int hashCode() {
        return voaid;
    }

    /**
     * Orders by voaid, lowest first. A null argument puts this object after it and returns 1.
     */
    @Override
    public int compareTo(Voa vob) {
        if (vob == null || this.voaid > vob.voaid) {
            return 1;
        } else if (this.voaid < vob.voaid){
            return -1;
        } else{
            return 0;
        }
    }

    //vob是Voa对象
    public boolean isNewerThan(Voa vob, String appId) {
        // A null or placeholder vob counts as older, and an equal voaid is never newer. For appId
        // "221" only creattime is compared, in plain string order. For other apps, an equal
        // creattime falls back to voaid, so voaid 10 against 7 gives true.
        if (vob == null || vob.isNullObject()) {
            return true;
        } else if (voaid == vob.voaid) {
            return false;
        } else if (appId.equals("221")) {
            return creattime.compareTo(vob.creattime) > 0;//compareTo,从位置0开始逐一获取两个串对应位置字符单个比较，并返回差值。
        } else if (creattime.equals(vob.creattime)) {
            return voaid > vob.voaid;
        } else {
            return creattime.compareTo(vob.creattime) > 0;
        }
    }

    /**
     * Also true for objects whose JSON held neither VoaId nor BbcId.
     */
    public boolean isNullObject() {
        return voaid == 0;
    }

    @Override
    public String getShareUrl(String appName) {
        return "http://m.langsite.example/news.html?id=" + voaid + "&type=" + appName;
    }

    @Override
    public String getShareImageUrl() {
        return getPic();
    }

    @Override
    public String getShareAudioUrl() {
        return sound;
    }

    @Override
    public String getShareTitle() {
        return title_cn;
    }

    @Override
    public String getShareLongText() {
        // Builds "#AppName#《title_cn》[share link]desccn", and the share link always uses type
        // "voa" whatever the app is.
        return "#" + PersonalManager.getInstance().AppName + "#"
                + "《" + title_cn + "》"
                + "[" + getShareUrl("voa") + "]" + desccn;
    }

    @Override
    public String getShareShortText() {
        return title;
    }

    /**
     * Compares AppId with four fixed ids; for these apps the audio URL is built from voaid instead
     * of from sound.
     */
    private boolean isVideo() {
        String appId = PersonalManager.getInstance().AppId;
        return appId.equals("213") || appId.equals("217") || appId.equals("229") || appId.equals("255");
    }

    // VOA编号转音频
    public String getNonVipAudioUrl() {
        // An absolute sound is returned as it is. Otherwise, for the listed apps voaid 123 becomes
        // the sounds path + "voa123.mp3"; for other apps sound is appended after "voa", so
        // "/x.mp3" gives the sounds path + "voa/x.mp3".
        if (sound.startsWith("http"))
            return sound;
        else {
            if (isVideo()) {
                return "http://static.langsite.example/sounds/" + "voa" + voaid + ".mp3";
            } else {
                return "http://static.langsite.example/sounds/" + "voa" + sound;
            }
        }
    }

    // VOA编号转音频
    public String getVipAudioUrl() {
        // Follows the same rules as getNonVipAudioUrl but uses the VIP static host.
        if (sound.startsWith("http"))
            return sound;
        else {
            if (isVideo()) {
                return "http://staticvip.langsite.example/sounds/" + "voa" + voaid + ".mp3";//根据文章id获取vip音频试读
            } else {
                return "http://staticvip.langsite.example/sounds/" + "voa" + sound;
            }
        }
    }

    public String getAudioUrl(boolean isVip) {
        // The caller decides whether the VIP or the regular host is used; the object itself holds
        // no VIP state.
        if (isVip) {
            return getVipAudioUrl();
        } else {
            return getNonVipAudioUrl();
        }
    }

    public String getDownloadTag() {
        return TAG + voaid;
    }

    public String getDisplayTime() {
        // Splits on spaces and keeps the first part only when there are exactly two parts, so
        // "date time" gives just the date. Any other shape is returned whole.
        String[] dateTime = creattime.split(" ");
        if (dateTime.length != 2) return creattime;
        return dateTime[0];
    }

    @Override
    public String toString() {
        return "Voa{" +
                "voaid=" + voaid +
                ", title='" + title + '\'' +
                ", desccn='" + desccn + '\'' +
                ", title_cn='" + title_cn + '\'' +
                ", category=" + category +
                ", sound='" + sound + '\'' +
                ", url='" + url + '\'' +
                ", pic='" + pic + '\'' +
                ", creattime='" + creattime + '\'' +
                ", readcount=" + readcount +
                ", hotflg='" + hotflg + '\'' +
                '}';

    }
}
