/*
 * Static helpers for the content screens. initialize and accomplish build a StudyRecord in two
 * steps, at the start and the end of reading. calculateSpeed then derives words per second from
 * the two stored timestamps. transform turns sentence data into subtitle objects, and showShare
 * configures and opens a share dialog.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zaldenix.headlinelibrary.Constant;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.data.model.StudyRecord;
import com.zaldenix.module.toolbox.EnDecodeUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class Util {

    /**
     * startTime is formatted with Constant.SDF. calculateSpeed parses it back with the same
     * format, so both must use it.
     */
    public static StudyRecord initialize(String lessonId) {
        StudyRecord studyRecord = new StudyRecord();
        studyRecord.lessonId = lessonId;
        studyRecord.startTime = Constant.SDF.format(new Date());
        return studyRecord;
    }

    /**
     * Completes the record passed in and returns the same object. endTime is stamped here, so this
     * call must come after initialize and before calculateSpeed.
     */
    public static StudyRecord accomplish(StudyRecord studyRecord, String lessonScore, String endFlag
        , String testMode, int wordCount, int uid) {
        studyRecord.endFlag = endFlag;
        studyRecord.endTime = Constant.SDF.format(new Date());
        studyRecord.uid = uid;
        studyRecord.lesson = EnDecodeUtils.encode(lessonScore);
        studyRecord.testMode = testMode;
        studyRecord.wordCount = wordCount;
        return studyRecord;

    }

    public static int calculateSpeed(StudyRecord studyRecord) {
        int result = 0;
        try {
            // The elapsed time is in whole seconds, at least one. For example, 300 words over
            // 120 s gives 2, because the division is integer.
            int costTime = (int)((Constant.SDF.parse(studyRecord.endTime).getTime() - Constant.SDF.parse(studyRecord.startTime).getTime()) / 1000);
            result = studyRecord.wordCount / Math.max(1, costTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A timestamp that fails to parse leaves the speed at 0.
        return result;
    }

    static String getMacAddress(Context context) {
       // The application context is used for the system service lookup.
       WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
       WifiInfo wifiInfo = wifiMan.getConnectionInfo();
       String macAddress = wifiInfo.getMacAddress();
       return macAddress;
    }

    static List<ChForeignSubtitle> transform(List<HeadlineDetail> data, int showType) {
        List<ChForeignSubtitle> result = new ArrayList<>(data.size());
        for (HeadlineDetail detail : data) {
            ChForeignSubtitle subtitle = new ChForeignSubtitle();
            subtitle.setMode(showType);
            // The timing string is in seconds and becomes milliseconds. For example, "1.5" gives
            // 1500, and a fractional millisecond is truncated.
            subtitle.mStartTime = (long)(Double.parseDouble(detail.timing) * 1000);
            subtitle.mForeignContent = detail.sentence;
            subtitle.mChContent = detail.sentenceCn;
            // Uses the same single-space split as the adapter, so the per-sentence counts add up
            // to the adapter's total.
            subtitle.wordCount = detail.sentence.split(" ").length;
            result.add(subtitle);
        }
        return result;
    }

    static void showShare(Context context, String title, String content, String shareurl, String imageurl
            , String comment, String site, String titleurl, PlatformActionListener callback) {
        // Every field is set before show at the end. The site URL reuses the share link.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(titleurl);
        // text是分享文本
        oks.setText(content);
        // imageUrl是图片的网络地址
        oks.setImageUrl(imageurl);
        // url是分享链接
        oks.setUrl(shareurl);
        // comment是对分享内容的评论
        oks.setComment(comment);
        // site是分享此内容的网站名称
        oks.setSite(site);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(shareurl);

        // A null callback is not passed on, so the share dialog keeps its own default handling.
        if(callback!=null){
            oks.setCallback(callback);
        }
        // 启动分享GUI
        oks.show(context);
    }
}
