/*
 * Keeps the stored words and sentences for the saved level in step with the server, and uploads
 * the local level-challenge results. The constructor loads the level and its stored version
 * entries once. checkWordUpdate compares the remote version list with those entries and starts a
 * word or sentence download for each outdated entry. Each download is written to the database on
 * one background executor, and the new version is recorded afterwards. The upload path builds a
 * signed request body from database rows and reports the outcome in toasts.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.zaldenix.module.toolbox.MD5;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.entity.ExamRecordPost;
import com.garderel.jplistensimple.entity.ExamRecordResponse;
import com.garderel.jplistensimple.entity.Score;
import com.garderel.jplistensimple.entity.TestRecord;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.entity.WordRecordResponse;
import com.garderel.jplistensimple.entity.WordUpdateBean;
import com.garderel.jplistensimple.entity.WordVersionList;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.sqlite.dao.WordVersionDao;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.WaittingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WordUpdateHttp {

    private static final String ACTION = "com.zaldenix.wordupdate";

    private int curLevel;
    private WordVersionDao mWordVersionDao;
    /**
     * Local version entries for curLevel, loaded once in the constructor and never reloaded in
     * this class.
     */
    private List<WordVersionList.WordVersion> versionList;
    private WordDao mWordDao;
    private Context mContext;
    /**
     * One thread runs the database writes in the order they were submitted, so the word and
     * sentence writes queued here never overlap each other.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();


    // 存储用户所有题目作答信息
    private Map<Integer, TestRecord> testRecordMap;

    public WordUpdateHttp(Context context, Handler handler) {
        mContext = context;
        mWordVersionDao = new WordVersionDao(context);
        mWordDao = new WordDao(context);
        // The level is read once, and every later request and DAO write uses this value. A level
        // change after construction is therefore not seen by this instance.
        curLevel = SPUtil.Instance().loadInt("n_level");
        versionList = mWordVersionDao.getVersion("" + curLevel);

        mWordDao.setHandler(handler);
    }

    public void checkWordUpdate() {
        Call<WordVersionList> call = HttpRetrofitManager.getInstance().getRetrofitService().checkWordUpdate("http://words.example/japanese/japanese/getVersionJson");
        call.enqueue(new Callback<WordVersionList>() {
            @Override
            public void onResponse(Call<WordVersionList> call, Response<WordVersionList> response) {
                Log.e("wordupdate", "checkWordUpdate线程：" + Thread.currentThread().getName());
                boolean isUpdate = false;
                // Only remote entries whose level equals curLevel are considered. parseInt throws
                // if a level field is not numeric.
                if (response.isSuccessful()) {
                    List<WordVersionList.WordVersion> curRemoteVersion = new ArrayList<>();
                    for (WordVersionList.WordVersion version : response.body().getData()) {
                        if (Integer.parseInt(version.getLevel()) == curLevel) {
                            curRemoteVersion.add(version);
                        }
                    }
                    // A name ending in w is fetched as sentences when nothing is stored locally or
                    // the remote version is higher. Other names go to the word download under the
                    // same rule. A w-named entry that is not newer matches neither branch.
                    for (int i = 0; i < curRemoteVersion.size(); i++) {
                        if (versionList.size() == 0 && curRemoteVersion.get(i).getName().endsWith("w") ||
                                curRemoteVersion.get(i).getName().endsWith("w") && isUpdate(curRemoteVersion.get(i), versionList)) {
                            updateSenLevel(curRemoteVersion.get(i));
                            isUpdate = true;
                        } else if (versionList.size() == 0 || isUpdate(curRemoteVersion.get(i), versionList)) {
                            updateWordLevel(curRemoteVersion.get(i));
                            isUpdate = true;
                        }
                    }
                    // The flag only records that a download was started, so this toast appears
                    // only when no entry needed one. Later download failures are only logged.
                    if (!isUpdate) {
                        ToastUtil.showToast(MyApplication.getContext(), "已经是最新单词了，赶紧学习啦！");
                    }
                } else {
                    ToastUtil.showToast(MyApplication.getContext(), "服务器异常请稍后重试");
                    Log.e("wordupdate", "version接口返回失败，停止服务");
                }
            }

            @Override
            public void onFailure(Call<WordVersionList> call, Throwable t) {
                ToastUtil.showToast(MyApplication.getContext(), "服务器异常请稍后重试");
                Log.e("wordupdate", "version接口返回失败，停止服务");
            }
        });
    }

    /**
     * Downloads the word list for the level's word source. The version entry is written only after
     * the words are stored, so a failed request keeps the old version and the next comparison
     * picks it up again.
     */
    private void updateWordLevel(WordVersionList.WordVersion wordVersion) {
        String url = "http://words.example/japanese/japanese/getWordJson?";
        String source = WORD_NEWSID.getVersionName(curLevel, true);
        Call<WordUpdateBean> call = HttpRetrofitManager.getInstance().getRetrofitService().getWordList(url, source, "" + curLevel);
        call.enqueue(new Callback<WordUpdateBean>() {
            @Override
            public void onResponse(Call<WordUpdateBean> call, Response<WordUpdateBean> response) {
                Log.e("wordupdate", "updateWordLevel线程：" + Thread.currentThread().getName());
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e("wordupdate", "单词接口返回失败");
                    return;
                }
                // The database work goes to the executor instead of running on the callback
                // thread; the null check above guards the body that the runnable reads.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        mWordDao.updateWord(response.body().getData(), curLevel + " ");
                        Log.e("wordupdate", "单词更新完毕" + wordVersion.getLevel());
                        mWordVersionDao.update(wordVersion);
                    }
                });

            }

            @Override
            public void onFailure(Call<WordUpdateBean> call, Throwable t) {
                Log.e("wordupdate", "Throwable" + t.getMessage());
            }
        });
    }

    /**
     * Same flow as updateWordLevel, but it uses the sentence source and the sentence endpoint and
     * writes through updateWordSen.
     */
    private void updateSenLevel(WordVersionList.WordVersion wordVersion) {
        String url = "http://words.example/japanese/japanese/getSentenceJson?";
        String source = WORD_NEWSID.getVersionName(curLevel, false);
        Call<WordUpdateBean> call = HttpRetrofitManager.getInstance().getRetrofitService().getSenList(url, source, "" + curLevel);
        call.enqueue(new Callback<WordUpdateBean>() {
            @Override
            public void onResponse(Call<WordUpdateBean> call, Response<WordUpdateBean> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e("wordupdate", "句子接口返回失败");
                    return;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        mWordDao.updateWordSen(response.body().getData(), "" + curLevel);
                        Log.e("wordupdate", "句子更新完毕" + wordVersion.getLevel());
                        mWordVersionDao.update(wordVersion);
                    }
                });

            }

            @Override
            public void onFailure(Call<WordUpdateBean> call, Throwable t) {
                Log.e("wordupdate", "Throwable" + t.getMessage());
            }
        });
    }

    /**
     * Returns true only when a local entry with the same name has a lower version. A remote name
     * with no local entry returns false, so new names are fetched only while the local list is
     * empty.
     */
    private boolean isUpdate(WordVersionList.WordVersion bean, List<WordVersionList.WordVersion> oldList) {
        for (int i = 0; i < oldList.size(); i++) {
            if (oldList.get(i).getName().equals(bean.getName())) {// 比较同名版本
                // 判断是否有更新内容
                if (oldList.get(i).getVersion() < bean.getVersion()) {// 后台版本比本地版本大则执行更新操作
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Starts a new plain thread on each call instead of using the executor, so this write is not
     * ordered with any pending word or sentence updates.
     */
    public void updateWordRecordFromServer(final List<WordRecordResponse.WordRecoredServer> words){
        new Thread() {
            @Override
            public void run() {
                mWordDao.updateWordRecordServer(words, "" + curLevel);
            }
        }
                .start();
    }


    /**
     * Shows a waiting dialog and builds the body on the calling thread, which reads the database.
     * It then posts the body and dismisses the dialog on both reply and failure. Success requires
     * a body whose result equals 1.
     */
    public void uploadExamRecordFisrt() {
        final CustomDialog loadingDialog = WaittingDialog.showDialog(mContext);
        loadingDialog.show();
        Call<ExamRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().uploadExamRecord("http://exam.example/ecollege/updateExamRecord.jsp", getExamRecordBody());
        call.enqueue(new Callback<ExamRecordResponse>() {
            @Override
            public void onResponse(Call<ExamRecordResponse> call, Response<ExamRecordResponse> response) {
                loadingDialog.dismiss();
                if (response.body() != null && response.body().result == 1) {
                    ToastUtil.showToast(mContext, "已成功将本地单词的闯关数据同步到服务器。");
                } else {
                    ToastUtil.showToast(mContext, "本地单词的闯关数据同步到服务器失败，请稍后再试。");
                }
            }

            @Override
            public void onFailure(Call<ExamRecordResponse> call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtil.showToast(mContext, "本地单词的闯关数据同步到服务器失败，请稍后再试。");
            }
        });
    }

    /**
     * Rebuilds testRecordMap from scratch on each call, with one record per word that has a
     * recorded answer. Records are keyed by list position 0, 1, 2 and so on. Begin and test times
     * both hold today's date only.
     */
    private void analysisUserAnswer() {
        List<Word> list = mWordDao.getLevelRecordWord();

        testRecordMap = new HashMap<>();

        for (int i = 0; i < list.size(); i++) {
            TestRecord testRecord = new TestRecord();
            testRecord.UserAnswer = "0";
            testRecord.RightAnswer = "0";
            testRecord.BeginTime = getCurTime();
            testRecord.TestTime = getCurTime();
            testRecord.TestMode = "W";
            testRecord.Category = "单词闯关";
            testRecord.LessonId = list.get(i).getId();
            testRecord.TestId = list.get(i).getIdindex();
            testRecord.TitleNum = 0;
            testRecord.IsUpload = 1;
            testRecord.uid = "" + AccountManager.newInstance().getUserId();
            // A user answer of 1 maps to result 1 and 2 maps to result 0. Any other value leaves
            // AnswerResut as TestRecord sets it.
            if (list.get(i).getUserAnswer() == 1) {
                testRecord.AnswerResut = 1;
            } else if (list.get(i).getUserAnswer() == 2) {
                testRecord.AnswerResut = 0;
            }
            testRecordMap.put(i, testRecord);
        }
    }

    //关卡记录
    private ExamRecordPost getExamRecordBody() {

        // This call must come first, because testRecordMap is filled only there and is read below.
        analysisUserAnswer();

        String app_id = "YOUR_APP_ID";
        // The sign is the MD5 of user id, app id, book level, salt and today's date, joined in
        // that order. It therefore changes at most once a day for the same user and level.
        String parameters_main = AccountManager.newInstance().getUserId() + app_id + BiaoriUrlUtil.getLevel(SPUtil.Instance().loadInt1("n_level")) + "YOUR_SIGN_SALT" + getCurTime();// md5计算的参数
        String sign = MD5.getMD5ofStr(parameters_main);

        ExamRecordPost body = new ExamRecordPost();
        body.setAppId(app_id);
        body.setUid("" + AccountManager.newInstance().getUserId());
        body.setLesson(BiaoriUrlUtil.getLevel(SPUtil.Instance().loadInt1("n_level")));//第几册
        body.setSign(sign);
        body.setFormat("json");
        body.setDeviceId(android.os.Build.MODEL);
        body.setMode(2);//闯关模式
        // Records follow the HashMap's value order, which is not guaranteed to match the word list
        // order.
        ArrayList<TestRecord> answerList = new ArrayList<>(testRecordMap.values());
        body.setTestList(answerList);
        // The score list is sent empty; only the test list carries answers.
        List<Score> list = new ArrayList<>();
        body.setScoreList(list);
        return body;
    }

    /**
     * Day precision only, so the record times and the sign all use the same yyyy-MM-dd value.
     */
    private static String getCurTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
        return df.format(System.currentTimeMillis());
    }


}
