/*
 * Seeds study data the way the app itself sends it, then checks the numbers that the 我的 tab's
 * statistics, rankings and works screens show. Listening records go out as HTTP GETs, and exam
 * answers and word-challenge results as JSON POSTs; speaking evaluations and works are put
 * straight into Store. Every record is dated mToday so it counts as today's study. The row helpers
 * measure and lay out the rank list by hand, so its view holders exist before they are looked up
 * by adapter position.
 */
package com.garderel.jplistensimple;

import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.rank.FragmentHolderActivity;
import com.garderel.jplistensimple.rank.RankActivity;
import com.garderel.jplistensimple.statistics.StatisticsActivity;
import com.garderel.jplistensimple.statistics.StatisticsListActivity;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The 我的 tab's study views: statistics with their detail lists, the rankings, and a user's works
 * opened from the speaking ranking. What they show comes from what the app uploaded.
 */
public class MeStudyTest extends AppTestBase {

    /**
     * Formatted once for each instance, in the same yyyy-MM-dd form as the TestTime and
     * Begin/EndTime values the helpers build.
     */
    private final String mToday = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** A listening record of the day, as the lesson screen uploads it. */
    private void listened(int uid, String from, String to) throws Exception {
        // The date and time are joined with a space and passed through Uri.encode so the query
        // stays valid. For example, 00:00:00 to 00:02:00 is a two-minute record, shown below as
        // 2.0 min. MeTest.get returns null on any status other than 200, so the assertNotNull
        // fails when the server refuses the upload.
        assertNotNull(MeTest.get("http://study-records.example/ecollege/updateStudyRecordNew.jsp?format=json&uid=" + uid
                + "&BeginTime=" + Uri.encode(mToday + " " + from) + "&EndTime=" + Uri.encode(mToday + " " + to)
                + "&Lesson=biaori&TestMode=1&TestWords=360&LessonId=33330001"));
    }

    /** An answered exam title, as the exam screen uploads it. */
    private void answered(int uid, String answer) throws Exception {
        // RightAnswer is always "A", so answered(uid, "A") uploads a correct answer and any other
        // letter a wrong one. This gives the 正确数：1 and 正确数：0 of the exam ranking.
        post("http://college.study-host.example/ecollege/updateTestRecordInput.jsp",
                "{\"uid\":" + uid + ",\"appName\":\"biaori\",\"datalist\":[{\"LessonId\":\"1\",\"UserAnswer\":\"" + answer
                        + "\",\"RightAnswer\":\"A\",\"TestTime\":\"" + mToday + " 00:05:00\"}]}");
    }

    private static void post(String url, String json) throws Exception {
        // Shared by answered and wordsAnswered. Both send their JSON body here and fail unless the
        // server answers 200.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // setDoOutput makes HttpURLConnection send the body, and a connection with a body and no
        // set method goes out as a POST.
        connection.setDoOutput(true);
        // Asks the server to close the connection, for the same reason MeTest.get does: a
        // connection kept from an earlier test's server would fail.
        connection.setRequestProperty("Connection", "close");
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code also sends the request, so this line is what completes the
        // upload.
        assertEquals(200, connection.getResponseCode());
    }

    /** Answered words of a stage, as the word challenge uploads them (1 right, 0 wrong). */
    private void wordsAnswered(int uid, String lesson, int... results) throws Exception {
        StringBuilder tests = new StringBuilder();
        // Each result becomes one testList entry, and its LessonId is its position counted from 1.
        // For example, 1,1,1,0 gives four entries, three right and one wrong, which the word page
        // shows as 4 个 and 75%.
        for (int i = 0; i < results.length; i++) {
            // The comma goes only before entries after the first, so the JSON array has no leading
            // separator.
            tests.append(i == 0 ? "" : ",").append("{\"LessonId\":").append(i + 1).append(",\"AnswerResut\":").append(results[i]).append('}');
        }
        post("http://records.example/ecollege/updateExamRecord.jsp",
                "{\"uid\":" + uid + ",\"lesson\":\"" + lesson + "\",\"testList\":[" + tests + "]}");
    }

    private static String text(View root, int id) {
        // Finds the TextView by resource id under the given root. It throws if the view is missing
        // or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View page(int position) {
        // The statistics pages are reached through the ViewPager's adapter by position. In the
        // test, 0 is the page shown first, 1 the page read after clicking 口语, and 2 the page read
        // after clicking 单词.
        ViewPager pager = (ViewPager) app.top().findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private RecyclerView rankList() {
        RecyclerView list = (RecyclerView) app.find("recycler_rank");
        // Gives the list a 1080-pixel width and at most 1920 pixels of height. The layout below
        // then lets the RecyclerView create holders for the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Without this layout findViewHolderForAdapterPosition returns null for rows that were
        // never laid out, and row would then fail on itemView.
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The text of a row of the rank list. */
    private String row(int position, int id) {
        // The list is measured again on every call, so the rows reflect the current adapter data
        // after each tab switch.
        return text(rankList().findViewHolderForAdapterPosition(position).itemView, id);
    }

    @Test
    public void statisticsShowTheDaysStudyAndItsDetails() throws Exception {
        // The signed-in uid is read back from AccountManager, so the records below are uploaded
        // for the account that is showing.
        MeTest.signInOnMe(app, "xiaoming");
        int uid = AccountManager.newInstance().getUserId();
        listened(uid, "00:00:00", "00:02:00");
        // Two evaluations of the same lesson, scored 4.0 and 3.0, make up the speaking statistics
        // checked after 口语 is clicked.
        Store.addEvaluation(uid, "jp3", "33330001", 1, 4.0, "wav/1.wav");
        Store.addEvaluation(uid, "jp3", "33330001", 2, 3.0, "wav/2.wav");
        app.click("学习统计");
        assertTrue(app.top() instanceof StatisticsActivity);
        // A fixed 800 ms wait lets each page load from the server before its text is read.
        app.waitMs(800);
        assertEquals("2.0 min", text(page(0), R.id.tv_left_2));
        assertEquals("1 名", text(page(0), R.id.tv_middle_2));

        app.click("口语");
        app.waitMs(800);
        assertEquals("2 句", text(page(1), R.id.tv_left_2));
        // The two evaluations give 2 句. Their mean, 3.5, shows as 70 分, the 5-point score times
        // 20.
        assertEquals("70 分", text(page(1), R.id.tv_middle_2));
        assertEquals("1 名", text(page(1), R.id.tv_right_2));
        assertTrue(text(page(1), R.id.txt_yanyu).contains("——"));

        // Uploaded before 单词 is clicked, so the word page loads with these four answers already
        // counted.
        wordsAnswered(uid, "jp3", 1, 1, 1, 0);
        app.click("单词");
        app.waitMs(800);
        assertEquals("4 个", text(page(2), R.id.tv_left_2));
        assertEquals("75%", text(page(2), R.id.tv_right_2));

        // tv_detail on the speaking page opens the per-sentence report.
        page(1).findViewById(R.id.tv_detail).performClick();
        app.settle();
        assertTrue(app.top() instanceof StatisticsListActivity);
        app.waitMs(800);
        assertEquals("口语评测报告详情", ((TextView) app.find("tv_title")).getText().toString());
        RecyclerView rows = (RecyclerView) app.find("recycler");
        // One row for each evaluation, two in all.
        assertEquals(2, rows.getAdapter().getItemCount());
        // The same factor of 20 applies to each score here: 4.0 shows as 80 and 3.0 as 60.
        app.find("80");
        app.find("60");
    }

    @Test
    public void rankingsOrderTheUsersByWhatTheyDid() throws Exception {
        MeTest.openMe(app);
        assertTrue(app.signIn("vipuser", "123456"));
        int vip = AccountManager.newInstance().getUserId();
        int xiaoming = Store.userByName("xiaoming").uid;
        // vipuser listens for 5 minutes and xiaoming for 2, vipuser answers right and xiaoming
        // wrong, and only xiaoming has a speaking evaluation. Each ranking therefore has a known
        // order.
        listened(vip, "00:00:00", "00:05:00");
        listened(xiaoming, "00:00:00", "00:02:00");
        answered(vip, "A");
        answered(xiaoming, "B");
        Store.addEvaluation(xiaoming, "jp3", "33330001", 1, 4.0, "wav/1.wav");

        app.click("排行榜");
        assertTrue(app.top() instanceof RankActivity);
        app.waitMs(800);
        // speaking: only xiaoming read; the user's own row (1) has no place among them
        assertEquals("xiaoming", row(2, R.id.text_user_name));

        app.click("text_study");
        app.waitMs(800);
        assertEquals("vipuser", row(0, R.id.text_user_name));
        // Row 1 is the signed-in user's own row, ranked first for listening. The ranked users
        // start at row 2.
        assertEquals("第1名", row(1, R.id.text_info_rank));
        // The 5-minute record shows as 时长：5分0秒 at the head of the ranking, with xiaoming's 2
        // minutes below at row 3.
        assertEquals("时长：5分0秒", row(2, R.id.text_info_two));
        assertEquals("xiaoming", row(3, R.id.text_user_name));

        app.click("text_test");
        app.waitMs(800);
        // The right answer puts 正确数：1 on row 2 and the wrong one puts 正确数：0 on row 3.
        assertEquals("正确数：1", row(2, R.id.text_info_one));
        assertEquals("正确数：0", row(3, R.id.text_info_one));
    }

    @Test
    public void aSpeakersWorksOpenFromTheSpeakingRanking() throws Exception {
        int xiaoming = Store.userByName("xiaoming").uid;
        Store.addEvaluation(xiaoming, "jp3", "33330001", 1, 4.0, "wav/1.wav");
        // Two works with scores 85 and 60 and types 4 and 2. Only the first counts, so the works
        // list below has one row, scored 85.
        Store.addWork(xiaoming, "biaori", "33330001", 0, 4, "wav/1.wav", 85);
        Store.addWork(xiaoming, "biaori", "33330002", 0, 2, "wav/2.wav", 60);
        MeTest.openMe(app);
        // upvoting needs a signed-in user
        assertTrue(app.signIn("vipuser", "123456"));
        app.click("排行榜");
        app.waitMs(800);
        // Row 2 is the first ranked user, xiaoming, the only one with an evaluation. Opening it
        // shows that user's works.
        app.item(2, "recycler_rank");
        assertTrue(app.top() instanceof FragmentHolderActivity);
        app.waitMs(800);
        RecyclerView works = (RecyclerView) app.find("recycler");
        // the ranking opens the merged whole-lesson works (type 4) only
        assertEquals(1, works.getAdapter().getItemCount());
        app.find("85");
        app.find("xiaoming");

        // an upvote (a finger on its button's word 点赞) is counted on the work, and the list
        // opened again shows it
        app.find("点赞");
        app.tap("image_upvote", null);
        // Polls up to 50 times at 100 ms, about five seconds, until the server's answer has
        // redrawn the count.
        for (int i = 0; i < 50 && !"1".equals(text(app.root(), R.id.text_upvote_count)); i++) {
            app.waitMs(100);
        }
        assertEquals("1", text(app.root(), R.id.text_upvote_count));
        // works().get(0) is the 85-point work, added first above. Its agree count shows that the
        // upvote reached the server.
        assertEquals(1, Store.works().get(0).agree);
        app.back();
        app.item(2, "recycler_rank");
        // Opening the same row again loads the works afresh, so the count comes back from the
        // server and not from the old screen.
        assertEquals("1", ((TextView) app.find("text_upvote_count")).getText().toString());
        // a work played to its end, then left: the ranking again, without a crash
        app.tap("image_body", null);
        // Waits 10.5 seconds so playback runs to its end before the screen is left.
        app.waitMs(10500);
        app.back();
        assertTrue(app.top() instanceof RankActivity);
    }

    @Test
    public void sharingARankingNeedsLogin() throws Exception {
        MeTest.openMe(app);
        app.click("排行榜");
        // expectToast matches the exact text. This screen's toast ends in a half-width "!", unlike
        // the full-width "！" of the 我的 tab's own login prompts.
        MeTest.expectToast(app, "请先登录!", () -> app.menu("action_share"));
        assertTrue(app.top() instanceof LoginActivity);
    }
}
