/*
 * Drives the word tab end to end through the shared app driver: each test launches the app, skips
 * the splash, opens 单词, then clicks, signs in or waits. Server state lives in stubserver.Store and
 * is seeded over HTTP by uploadAnswers and get before the app asks for it. Outcomes are read from
 * views found by id name or text, from toasts, from WordDao and from Store users. waitFor polls
 * the steps that finish asynchronously.
 */
package com.garderel.jplistensimple;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garderel.jplistensimple.activity.ExceriseWordActivity;
import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.activity.WordAllListActivity;
import com.garderel.jplistensimple.activity.WordDetailActivity;
import com.garderel.jplistensimple.activity.WordLevelListActivity;
import com.garderel.jplistensimple.activity.WordSentenceActivity;
import com.garderel.jplistensimple.activity.WordShareActivity;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.sqlite.dao.WordDao;

import com.garderel.jplistensimple.sqlite.WordDbManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The 单词 tab: the challenge map, a stage's words, the quiz, sharing, the word books, the word
 * detail with recording, cloud sync of the answers and the word update.
 */
public class WordsTest extends AppTestBase {

    /** Each test starts with a fresh copy of the bundled word database. */
    @Before
    public void freshApp() throws Exception {
        new WordDbManager(RuntimeEnvironment.getApplication()).openDatabase();
    }

    @Test
    public void wordTabShowsTheStagesOfTheLevel() throws Exception {
        openWordTab();
        assertEquals("标日初级上单词闯关", text("title"));
        assertEquals("总单词数：110，每关单词数：50", text("txt_word_hint"));
        app.find("第3关");
        // 110 words in stages of 50 gives ceil(110/50) = 3 stages; after menu_1 switches to 30 per
        // stage, ceil(110/30) = 4.
        assertEquals(3, stageCount());

        app.menu("menu_1");
        assertEquals("总单词数：110，每关单词数：30", text("txt_word_hint"));
        assertEquals(4, stageCount());
    }

    @Test
    public void stagesNeedLoginAndFromStageThreeVip() throws Exception {
        openWordTab();
        // Without a signed-in user stage 2 goes to login, while stage 1 opens for anyone.
        app.click("第2关");
        assertTrue(app.top() instanceof LoginActivity);
        app.back();
        app.click("第1关");
        assertEquals("第1关单词", text("title"));
        app.back();

        // 60 words answered on another device come down at login: stage 2 of 50 words
        uploadAnswers("xiaoming", 16, 60, 1);
        assertTrue(app.signIn("xiaoming", "123456"));
        // The answers arrive asynchronously after sign-in, so the local sum is polled until all 60
        // are there.
        waitFor(() -> new WordDao(app.top()).getAnsweredWordSum(6) == 60);
        app.click("第3关");
        assertEquals("尚未闯关成功，请继续前一关！", app.newToast());

        // At 30 words per stage the 60 answers cover stages 1 and 2, so stage 3 is now refused for
        // lack of VIP and the app stays on MainActivity.
        app.menu("menu_1");
        app.click("第3关");
        assertEquals("请到个人中心购买vip后才可继续闯关！", app.newToast());
        assertTrue(app.top() instanceof com.garderel.jplistensimple.activity.MainActivity);
    }

    @Test
    public void vipUsersPlayOnFromStageThree() throws Exception {
        // Seeded before launch: 100 answers cover two stages of 50, so stage 3 is open once this
        // user signs in.
        uploadAnswers("vipuser", 16, 100, 1);
        openWordTab();
        assertTrue(app.signIn("vipuser", "123456"));
        waitFor(() -> new WordDao(app.top()).getAnsweredWordSum(6) == 100);
        app.click("第3关");
        assertEquals("第3关单词", text("title"));
    }

    @Test
    public void answersOfATrialArePushedAtLogin() throws Exception {
        openWordTab();
        app.menu("menu_1");
        // Played while signed out, so the 30 answers exist only on the device until sign-in pushes
        // them.
        playStage(1, 0);
        app.click("iv_close");
        app.find("第2关");

        assertTrue(app.signIn("xiaoming", "123456"));
        waitFor(() -> "已成功将本地单词的闯关数据同步到服务器。".equals(app.newToast()));
        String detail = get("http://exam.example/ecollege/getExamDetail.jsp?uid=" + uid("xiaoming") + "&lesson=jp3");
        // Splitting on the marker yields one piece more than its occurrences, so length - 1 counts
        // the right answers: 30, one per word of stage 1.
        assertEquals(30, detail.split("\"score\":1").length - 1);
    }

    @Test
    public void stageListOpensStudyAndQuiz() throws Exception {
        openWordTab();
        app.click("第1关");
        assertTrue(app.top() instanceof WordLevelListActivity);
        app.find("中国人");
        app.click("btnLearn");
        assertTrue(app.top() instanceof WordDetailActivity);
        // Stages hold 50 words by default, so the study screen starts at 1 of 50.
        assertEquals("1/50", text("txt_pos_hint"));
        assertEquals("中国人", text("txt_word"));
        app.back();
        app.click("btnExcerise");
        assertTrue(app.top() instanceof ExceriseWordActivity);
        assertEquals("1/50", text("title"));
    }

    @Test
    public void passingAStageUnlocksTheNextAndUploadsTheAnswersForCredits() throws Exception {
        openWordTab();
        assertTrue(app.signIn("xiaoming", "123456"));
        app.menu("menu_1");
        playStage(1, 0);
        assertEquals("恭喜您成功闯过1关", text("txt_stage_num"));
        assertEquals("共学习单词30个", text("txt_word_num"));

        app.click("iv_close");
        // The upload finishes after the click returns, so the toast is polled before the Store's
        // 30 credits are read.
        waitFor(() -> "测评数据成功同步到云端 +30积分".equals(app.newToast()));
        assertEquals(30, Store.userByName("xiaoming").credits);
        app.click("第2关");
        assertEquals("第2关单词", text("title"));
    }

    @Test
    public void tooManyWrongAnswersFailTheStageAndListTheWrongWords() throws Exception {
        openWordTab();
        app.menu("menu_1");
        // The first six answers are wrong; the failure dialog appears after the sixth, so
        // playStage returns with 6 answered and none right.
        playStage(1, 6);
        assertEquals("闯关失败", text("tv_dialog_title"));
        assertEquals("共做：6题，做对：0题，正确比例：0.00%", text("tv_dialog_content"));

        app.click("错误列表");
        assertTrue(app.top() instanceof WordAllListActivity);
        assertEquals("错误列表", text("title"));
        app.find("中国人");
        app.find("学生");
        // getErrorWord(1) holds the six words answered wrongly in stage 1.
        assertEquals(6, new WordDao(app.top()).getErrorWord(1).size());
    }

    @Test
    public void aWrongAnswerRecordsTheWordOfTheOptionClicked() throws Exception {
        openWordTab();
        app.click("第1关");
        app.click("btnExcerise");
        List<Word> words = new WordDao(app.top()).getWord(1);
        // Japanese options (odd questions) with the right one third or fourth: option 2 holds the
        // distractor before it
        int i = 0;
        // Moves ahead, answering each question right, until it reaches an odd index whose right
        // word shows as option 3 or 4.
        while (i % 2 == 0 || !(words.get(i).getWord().equals(text("rb_3")) || words.get(i).getWord().equals(text("rb_4")))) {
            for (int option = 1; option <= 4; option++) {
                // Even indexes expect the word's getWord_ch text and odd ones the word itself;
                // only the matching option is clicked.
                if (text("rb_" + option).equals(i % 2 == 0 ? words.get(i).getWord_ch() : words.get(i).getWord())) {
                    app.click("rb_" + option);
                }
            }
            app.click("btn_next");
            i++;
        }
        // Read before clicking, since moving on replaces the options.
        String clicked = text("rb_2");
        app.click("rb_2");
        app.click("btn_next");
        // testRecordMap is private, so reflection reads the record kept for question i; it must
        // hold the clicked text, not the right word.
        java.lang.reflect.Field records = ExceriseWordActivity.class.getDeclaredField("testRecordMap");
        records.setAccessible(true);
        assertEquals(clicked, ((java.util.Map<Integer, com.garderel.jplistensimple.entity.TestRecord>) records.get(app.top())).get(i).UserAnswer);
    }

    @Test
    public void sharingAPassedStagePaysARedPacket() throws Exception {
        openWordTab();
        assertTrue(app.signIn("xiaoming", "123456"));
        app.menu("menu_1");
        playStage(1, 0);
        app.click("btn_share");
        assertTrue(app.top() instanceof WordShareActivity);
        assertEquals("xiaoming", text("txt_username"));
        assertEquals("1", text("txt_level"));
        assertEquals("30", text("txt_wordNum"));
        // No wrong answers, so 30 of 30 shows as 100%.
        assertEquals("100%", text("txt_ratio"));

        shareToMoments();
        waitFor(() -> !(app.top() instanceof WordShareActivity));
        assertEquals("分享成功,本次分享获得0.10元,总计: 0.10元,满10元可在\"AI学语言\"公众号提现", app.newToast());
        // Store keeps money in hundredths: the toast's 0.10 is 10.
        assertEquals(10, Store.userByName("xiaoming").money);
    }

    @Test
    public void redPacketsStopAfterThreeADay() throws Exception {
        // Three updateScore calls with srid 82 use up the day's red packets before the share;
        // Store money is then 3 × 10 = 30, and the share adds nothing.
        for (int i = 0; i < 3; i++) {
            get("http://api.credits.example/credits/updateScore.jsp?srid=82&uid=" + uid("xiaoming") + "&idindex=1");
        }
        openWordTab();
        assertTrue(app.signIn("xiaoming", "123456"));
        app.menu("menu_1");
        playStage(1, 0);
        app.click("btn_share");
        shareToMoments();
        waitFor(() -> !(app.top() instanceof WordShareActivity));
        assertEquals("分享成功，每日最多可领取3次红包", app.newToast());
        assertEquals(30, Store.userByName("xiaoming").money);
    }

    @Test
    public void wordBooksListAllAndCollectedWords() throws Exception {
        openWordTab();
        app.click("第1关");
        app.click("btnLearn");
        app.click("cb_collect");
        app.back();
        app.back();
        // 我的 opens the word books (MeFragment: rl_word, rl_collect_word)
        app.top().startActivity(new Intent(app.top(), WordAllListActivity.class).putExtra("type", 1));
        // settle lets the started activity come up before its views are read.
        app.settle();
        assertEquals("我的收藏", text("title"));
        app.find("中国人");
        app.back();
        app.top().startActivity(new Intent(app.top(), WordAllListActivity.class).putExtra("type", 0));
        app.settle();
        assertEquals("单词本(110)", text("title"));
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        // RecyclerView binds rows only during layout, so after scrolling to index 49 the list is
        // measured and laid out by hand; without that no view holder exists for the position.
        list.scrollToPosition(49);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(49).itemView.findViewById(R.id.img_detail).performClick();
        app.settle();
        // Adapter index 49 is the 50th of the 110 words.
        assertEquals("50/110", text("txt_pos_hint"));
        assertEquals("机", text("txt_word"));
    }

    @Test
    public void wordDetailPlaysRecordsScoresAndCollects() throws Exception {
        List<DataSource> played = new ArrayList<>();
        // Records every source the app hands to MediaPlayer, and reports each one as 10000 ms long
        // with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(10000, 0);
        });
        openWordTab();
        app.click("第1关");
        app.click("btnLearn");
        app.click("img_speaker");
        assertTrue(played.contains(DataSource.toDataSource("http://static2.vendor.example/jp/jp3/1/1_1.mp3")));

        app.click("img_swift");
        assertEquals("已切换为评测短句", app.newToast());
        assertEquals("中国人の学生", text("txt_sentence"));
        // 900 ms of recording, which ShadowMicrophone turns into 7200 silent samples for the
        // evaluation.
        record(900);
        assertTrue(app.find("txt_encourage").isShown());
        // Exactly one of the score panel and the low-score image is shown, whichever the score
        // selects.
        assertTrue(app.top().findViewById(R.id.ll_score).isShown() != app.top().findViewById(R.id.img_low_score).isShown());
        app.click("img_own");
        // img_own plays the recording back from its file, which the provider saw.
        assertTrue(played.contains(DataSource.toDataSource(Constant.RECORD_PATH + 16 + WordDetailActivity.suffix)));

        app.click("cb_collect");
        assertTrue(((CheckBox) app.find("cb_collect")).isChecked());
        assertEquals("中国人", new WordDao(app.top()).getCollectWord().get(0).getWord());
        app.click("iv_next");
        assertEquals("日本人", text("txt_word"));
    }

    @Test
    public void sentencePageEvaluatesTheExampleSentence() throws Exception {
        openWordTab();
        app.click("第1关");
        app.click("btnLearn");
        // the example sentence rows of the detail screen (shown when a word has two sentences)
        app.top().findViewById(R.id.img_sentence1_record).performClick();
        // settle lets WordSentenceActivity start before it is checked.
        app.settle();
        assertTrue(app.top() instanceof WordSentenceActivity);
        assertEquals("李さんは中国人です。", text("txt_sentence"));
        record(1500);
        assertTrue(app.find("txt_sentence_pron").isShown());
    }

    @Test
    public void wordUpdateAppliesTheServerListsOnce() throws Exception {
        openWordTab();
        // The toolbar's navigation button starts the word update.
        clickNavigation();
        // The update is done once word 25's meaning and word 16's example sentence hold the
        // server's values.
        waitFor(() -> "职员，员工".equals(wordAt(25).getWord_ch()) && "李さんは中国人の留学生です。".equals(wordAt(16).getSentence()));
        // Waits for any dialog to close before the second check.
        waitFor(() -> app.dialog() == null);

        // a finger on the word 更新 checks again
        app.tap("更新", null);
        // The second check finds nothing newer, so the server lists are applied only once.
        waitFor(() -> "已经是最新单词了，赶紧学习啦！".equals(app.newToast()));
    }

    private void openWordTab() throws Exception {
        app.launch();
        // Polls until the splash shows btn_skip, since find would throw before then.
        waitFor(() -> shown("btn_skip"));
        app.click("btn_skip");
        app.click("单词");
    }

    /** Opens the quiz of a stage from the map and answers it: the first wrong answers wrongly, the rest right. */
    private void playStage(int stage, int wrong) throws Exception {
        app.click("第" + stage + "关");
        app.click("btnExcerise");
        List<Word> words = new WordDao(app.top()).getWord(stage);
        for (int i = 0; i < words.size(); i++) {
            assertEquals((i + 1) + "/" + words.size(), text("title"));
            String right = i % 2 == 0 ? words.get(i).getWord_ch() : words.get(i).getWord();
            for (int option = 1; option <= 4; option++) {
                // Comparing with != flips the match for the first wrong questions: there the first
                // option that is not the right answer is clicked, and after that the right one.
                if (right.equals(text("rb_" + option)) != i < wrong) {
                    app.click("rb_" + option);
                    break;
                }
            }
            // A dialog after an answer means the quiz has ended, passed or failed, so there is no
            // next question.
            if (app.dialog() != null) {
                return;
            }
            app.click("btn_next");
        }
    }

    /**
     * Shares the card to 微信朋友圈. The passed-stage dialog stays open over the quiz it left, so
     * the card's own button is clicked.
     */
    private void shareToMoments() throws Exception {
        app.top().findViewById(R.id.btn_share).performClick();
        app.settle();
        app.item(1, null);
    }

    /**
     * Records for ms and waits for the score. The record button's waves and the upload spinner
     * turn without end, so frames run only as time passes meanwhile.
     */
    private void record(long ms) throws Exception {
        ShadowChoreographer.setPaused(true);
        app.click("iv_wave");
        app.waitMs(ms);
        // The second click stops the recording, so ShadowMicrophone writes ms worth of silence
        // before the evaluation; the toast marks the end of the evaluation.
        app.click("iv_wave");
        waitFor(() -> "评测成功".equals(app.newToast()));
        ShadowChoreographer.setPaused(false);
    }

    /**
     * Linear search of the level's words by id; null when none matches.
     */
    private Word wordAt(int id) {
        for (Word word : new WordDao(app.top()).getLevelWord(6)) {
            if (word.getId() == id) {
                return word;
            }
        }
        return null;
    }

    private void clickNavigation() throws Exception {
        ViewGroup toolbar = (ViewGroup) app.find("toolbar");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks every ImageButton child of the toolbar, which reaches its navigation button
            // without an id to find it by.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        app.settle();
    }

    private int stageCount() {
        ViewGroup map = (ViewGroup) app.find("stageView");
        int count = 0;
        for (int i = 0; i < map.getChildCount(); i++) {
            // The map holds rows of stage views, so the count sums the children of each row.
            count += ((ViewGroup) map.getChildAt(i)).getChildCount();
        }
        return count;
    }

    private boolean shown(String name) {
        try {
            // find throws IllegalArgumentException when nothing matches; shown turns that into
            // false so waitFor can poll it.
            return app.find(name) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private String text(String name) {
        return ((TextView) app.find(name)).getText().toString();
    }

    /**
     * Checks once, then up to 100 more times 50 ms apart, about 5 s in all, and fails if the
     * condition never held.
     */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        boolean met = condition.call();
        for (int i = 0; i < 100 && !met; i++) {
            app.waitMs(50);
            met = condition.call();
        }
        assertTrue(met);
    }

    private static int uid(String username) {
        return Store.userByName(username).uid;
    }

    /** Stores answers of the words from firstId on, as another device of the user would. */
    private static void uploadAnswers(String username, int firstId, int count, int result) throws Exception {
        StringBuilder tests = new StringBuilder();
        for (int id = firstId; id < firstId + count; id++) {
            // The comma goes before every entry but the first; firstId 16 with count 60 covers ids
            // 16 to 75.
            tests.append(tests.length() > 0 ? "," : "").append("{\"LessonId\":").append(id).append(",\"AnswerResut\":").append(result).append('}');
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://exam.example/ecollege/updateExamRecord.jsp").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"uid\":\"" + uid(username) + "\",\"lesson\":\"jp3\",\"mode\":2,\"testList\":[" + tests + "]}").getBytes(StandardCharsets.UTF_8));
        }
        // A "result":1 in the reply confirms that the Store took the records.
        assertTrue(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"result\":1"));
    }

    private static String get(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
