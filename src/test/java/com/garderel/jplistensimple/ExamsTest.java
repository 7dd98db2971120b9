/*
 * Robolectric UI tests that drive the app's exam tab from launch through the `app` driver of
 * AppTestBase and the static helpers of LessonsTest. They check what the screens show against the
 * app's SQLite data, read through its DAOs, and against the stub server's Store, which holds
 * credits, published works and evaluations. Each test starts from the state that freshApp prepares
 * and opens the tab with openExams. It then taps views by id or by visible text, and waits for
 * activity changes or toasts because loading, syncing and uploads finish later. Some tests edit
 * database rows directly before reopening a screen, to set up a state the UI can't reach by
 * itself.
 */
package com.garderel.jplistensimple;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;

import com.garderel.jplistensimple.activity.FavoriteTitleActivity;
import com.garderel.jplistensimple.activity.MainActivity;
import com.garderel.jplistensimple.activity.ShowAnswerActivity;
import com.garderel.jplistensimple.activity.TitleListActivity;
import com.garderel.jplistensimple.activity.TitleQuestionActivity;
import com.garderel.jplistensimple.fragment.AudioEvaluteFragment;
import com.garderel.jplistensimple.fragment.QuestionFragment;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.rank.evaluteRank.RankFragment;
import com.garderel.jplistensimple.sqlite.DBOpenHelper;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.PackInfoDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import stubserver.Store;

import static com.garderel.jplistensimple.LessonsTest.clickIn;
import static com.garderel.jplistensimple.LessonsTest.fragment;
import static com.garderel.jplistensimple.LessonsTest.inside;
import static com.garderel.jplistensimple.LessonsTest.record;
import static com.garderel.jplistensimple.LessonsTest.text;
import static com.garderel.jplistensimple.LessonsTest.waitToast;
import static com.garderel.jplistensimple.LessonsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The 真题 tab: exam packs and their titles, practising a title (question, text, answers),
 * evaluating its sentences, its rank, favourite titles, and the VIP gates on packs, explanations
 * and speed.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class ExamsTest extends AppTestBase {

    /**
     * Runs before every test, so each test starts from the state that LessonsTest.freshApp
     * prepares for `app` and depends on no other test having run first.
     */
    @Before
    public void freshApp() throws Exception {
        LessonsTest.freshApp(app);
    }

    // ---- jobs ----

    @Test
    public void examPacksOpenTheirTitleLists() throws Exception {
        openExams();
        // Finding the older pack's label first makes sure both packs are listed. The June 2019 row
        // then shows its five question types, the same five that the next test opens one by one.
        app.find("2018年12月");
        assertEquals(5, typesOf("2019年06月").getAdapter().getItemCount());

        app.click("2019年06月");
        // The title list opens asynchronously after the tap, so the test polls the top activity
        // instead of checking it at once.
        waitUntil(app, () -> app.top() instanceof TitleListActivity);
        RecyclerView titles = (RecyclerView) app.find("expandListView");
        assertEquals(5, titles.getAdapter().getItemCount());
        assertEquals("1番 課題理解", text(app.find("txt_name")));
        // A title nobody has practised shows no progress in its third counter: 0 of 3.
        assertEquals("0/3", text(app.find("txtProgress3")));
        app.back();
        // Going back must leave the pack row as it was, with all five types still listed.
        assertEquals(5, typesOf("2019年06月").getAdapter().getItemCount());

        // downloaded at an older version: the server's newer one is fetched at the next tap
        DBOpenHelper.getInstance(app.top()).getWritableDatabase().execSQL("update PackageInfo set version = 0 where id = '201906'");
        // The restart and the skip past the splash screen open the tab again, so the next tap on
        // the pack compares the edited local version, 0, with the server's. The stored version
        // read back at the end is 1.
        app.restart();
        app.click("btn_skip");
        app.click("真题");
        app.click("2019年06月");
        waitUntil(app, () -> app.top() instanceof TitleListActivity);
        assertEquals(1, new PackInfoDao(app.top()).queryById("201906").get(0).getVersion());
    }

    @Test
    public void everyQuestionTypeOfBothPacksOpensItsTitles() throws Exception {
        openExams();
        for (String year : new String[]{"2019年06月", "2018年12月"}) {
            for (String type : new String[]{"課題理解", "ポイント", "概要理解", "応答問題", "総合理解"}) {
                RecyclerView types = typesOf(year);
                // Only rows currently attached to the types list are searched. A type that is not
                // laid out would get no click, and the wait below would time out.
                for (int i = 0; i < types.getChildCount(); i++) {
                    if (type.equals(text(types.getChildAt(i)))) {
                        types.getChildAt(i).performClick();
                    }
                }
                waitUntil(app, () -> app.top() instanceof TitleQuestionActivity);
                // The screen title holds the type's name, e.g. "1番 課題理解" contains "課題理解".
                assertTrue(text(app.find("title")).contains(type));
                app.back();
            }
        }
    }

    @Test
    public void aTitleIsPractisedAndItsAnswersSynced() throws Exception {
        openExams();
        LessonsTest.signIn(app, "vipuser");
        // The credits are read before practising, so the upload check further down can expect
        // exactly two more.
        int credits = Store.userByName("vipuser").credits;
        app.click("課題理解");
        waitUntil(app, () -> app.top() instanceof TitleQuestionActivity);
        assertEquals("1番 課題理解", text(app.find("title")));
        View question = fragment(app, QuestionFragment.class).getView();
        // Option B stands for answer "2", which is both the answer shown here and the value stored
        // for title 20190601.
        clickIn(app, question, "btn_B");
        assertEquals("正确答案：2", text(inside(question, "txt_answer")));
        // the card keeps the list's width and shows all four options
        RecyclerView card = (RecyclerView) inside(question, "recycleQestion");
        assertEquals(card.getWidth(), card.getChildAt(0).getWidth());
        assertTrue(inside(question, "btn_D").getGlobalVisibleRect(new Rect()));
        assertEquals("2", new AnswerDao(app.top()).queryByTitleNum(20190601).get(0).getUserAnswer());
        // The pause lets the stored answer settle before the test moves on to the results page.
        app.waitMs(1200);

        app.click("forward");
        assertTrue(app.top() instanceof ShowAnswerActivity);
        // One question answered and answered right gives the ratio 1/1.
        assertEquals("答对 1/1", text(app.find("txt_ratio")));
        app.back();
        // Starting playback and waiting gives the title some listening time. Leaving the screen
        // afterwards starts the uploads that the next comment describes.
        app.click("iv_playcontrol");
        app.waitMs(1200);
        app.back();
        // the answer (right: one credit) and the listening (one credit) are uploaded on leaving
        waitUntil(app, () -> Store.userByName("vipuser").credits == credits + 2);
        int uid = Store.userByName("vipuser").uid;
        // The server's record detail for this uid must name lesson 20190601, which shows that the
        // answer record reached the stub server.
        assertTrue(LessonsTest.get("http://daxue.jpapp.example/ecollege/getTestRecordDetail.jsp?uid=" + uid)
                .contains("\"LessonId\":\"20190601\",\"TestTime\""));
        assertTrue(new TitleInfoDao(app.top()).queryTitleInfo("201906", 306).get(0).getProgressListen() > 0);
    }

    @Test
    public void examSentencesAreEvaluatedMergedPublishedAndRanked() throws Exception {
        openExams();
        LessonsTest.signIn(app, "vipuser");
        app.click("2019年06月");
        waitUntil(app, () -> app.top() instanceof TitleListActivity);
        // a title whose sentences are numbered on from 11
        DBOpenHelper.getInstance(app.top()).getWritableDatabase().execSQL("update Text set senIndex = senIndex + 10 where titleNum = 20190601");
        // Opening the first title and then consuming its pending toast means waitToast below sees
        // only the evaluation toasts.
        app.item(0, "expandListView");
        app.waitMs(500);
        app.newToast();
        View page = fragment(app, AudioEvaluteFragment.class).getView();
        // Sentence row 0 is recorded first. After the index shift, its stored senIndex is 11, so
        // the value before the shift was 1.
        record(app, page, 0, 1500);
        assertEquals("评测成功", waitToast(app));
        DetailInfoBean.ItemListBean.TextListBean first = new TextDao(app.top()).queryByTitleNum(20190601).get(0);
        assertEquals(11, first.getSenIndex());
        assertEquals(1, first.getIsRecord());
        // A second sentence is recorded before merging, so the merge has two evaluated sentences
        // to join.
        record(app, page, 1, 1500);
        assertEquals("评测成功", waitToast(app));
        clickIn(app, page, "text_merge");
        assertEquals("合成成功", waitToast(app));
        clickIn(app, page, "text_publish");
        // Publishing earns 5 credits, and the server's first work carries the title number as its
        // voaId.
        assertEquals("发布排行榜成功！获取5积分", waitToast(app));
        assertEquals("20190601", Store.works().get(0).voaId);

        app.click("排行");
        app.waitMs(800);
        View rank = fragment(app, RankFragment.class).getView();
        RecyclerView list = (RecyclerView) inside(rank, "recycler_rank");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("vipuser", text(inside(list.getChildAt(0), "text_user_name")));
        // The rank line places the user first and counts the two sentences that were recorded
        // above.
        assertTrue(text(inside(rank, "text_info_rank")).startsWith("我的排名：第1名  句子数：2"));
    }

    @Test
    public void favouriteTitlesOpenAndAreRemoved() throws Exception {
        openExams();
        app.click("2019年06月");
        waitUntil(app, () -> app.top() instanceof TitleListActivity);
        // The second title, "2番 ポイント理解", is opened and marked as a favourite with the right-hand
        // title-bar button. The two backs then return to the main screen.
        app.item(1, "expandListView");
        app.click("iv_right");
        app.back();
        app.back();

        // as 我的 → 收藏试题 opens it
        app.top().startActivity(new Intent(app.top(), FavoriteTitleActivity.class));
        app.settle();
        assertEquals("2番 ポイント理解", text(app.find("test_tv")));
        app.click("test_tv");
        assertTrue(app.top() instanceof TitleQuestionActivity);
        assertEquals("2番 ポイント理解", text(app.find("title")));
        app.back();

        // A long press on the favourite's row asks for confirmation. Confirming empties both the
        // on-screen list and the database's favourites.
        app.longClick("ll_item");
        assertEquals("确定删除该收藏吗？", text(app.find("tv_dialog_content")));
        app.click("btn_dialog_yes");
        assertEquals(0, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());
        assertEquals(0, new TitleInfoDao(app.top()).queryCollectTitleInfo().size());
    }

    @Test
    public void evaluationProgressOfTheAccountIsSyncedAtSignIn() throws Exception {
        // The server is seeded with one evaluated sentence of title 20190601 for this account
        // before the app starts, so only the sign-in sync can bring it into the app.
        Store.addEvaluation(Store.userByName("xiaoming").uid, "jlpt6", "20190601", 1, 4.0, "wav/1.wav");
        openExams();
        // The pack is opened once and left before sign-in, so the progress read afterwards
        // reflects the evaluation synced at sign-in.
        app.click("2019年06月");
        waitUntil(app, () -> app.top() instanceof TitleListActivity);
        app.back();
        LessonsTest.signIn(app, "xiaoming");
        assertEquals("1/10", text(app.find("txtProgress2")));
    }

    // ---- rules ----

    @Test
    public void nonVipGetsOnlyTheFirstPackAndNeitherExplanationsNorSpeed() throws Exception {
        openExams();
        LessonsTest.signIn(app, "xiaoming");
        // Without VIP, the later pack is refused with a toast, and the main screen stays on top.
        app.click("2018年12月");
        assertEquals("请到会员中心开通VIP功能，才可继续练习哦！", app.newToast());
        assertTrue(app.top() instanceof MainActivity);

        openFirstTitle();
        app.click("txt_explain");
        assertEquals("请购买会员，会员可查看题目解析！", app.newToast());
        // The explanation panel stays hidden after the refused tap.
        assertEquals(View.GONE, app.top().findViewById(R.id.scrollViewExplain).getVisibility());
        app.click("tv_speed");
        assertEquals("VIP用户才可享有调速功能，快到个人中心开通VIP啦！", app.newToast());
        // The speed label stays at its default after the refused tap.
        assertEquals("1.0x", text(app.find("tv_speed")));

        // the word 上一题 lies on its button, and a finger there still reaches it
        app.find("上一题");
        // Tapping backward on the first title is refused with the toast checked below.
        app.tap("backward", null);
        assertEquals("已经是第一题了", app.newToast());
        // a transcript row starts with its text: no speaker, no lone "："
        app.click("原文");
        View row = ((RecyclerView) app.find("recycleText")).getChildAt(0);
        assertEquals(View.GONE, inside(row, "tv_announcer").getVisibility());
        assertEquals(View.GONE, inside(row, "tv_sign").getVisibility());
        // paused, 下一句 twice reaches the third sentence (00:06) and 上一句 steps back one (00:03)
        app.click("iv_playcontrol");
        app.click("nextSentence");
        app.click("nextSentence");
        // Resuming play for a moment lets the time label refresh from the position the sentence
        // buttons sought, before the label is read.
        app.click("iv_playcontrol");
        app.waitMs(400);
        assertEquals("00:06", text(app.find("tv_current_time")));
        app.click("iv_playcontrol");
        app.click("lastSentence");
        app.click("iv_playcontrol");
        app.waitMs(400);
        assertEquals("00:03", text(app.find("tv_current_time")));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void vipGetsLaterPacksExplanationsAndSpeed() throws Exception {
        openExams();
        LessonsTest.signIn(app, "vipuser");
        app.click("2018年12月");
        waitUntil(app, () -> app.top() instanceof TitleListActivity);
        app.item(0, "expandListView");
        ViewGroup images = (ViewGroup) app.find("question_content_image");
        assertTrue(images.getChildAt(0) instanceof ImageView);

        app.click("txt_explain");
        assertEquals(View.VISIBLE, app.find("scrollViewExplain").getVisibility());
        assertTrue(text(app.find("txt_explain_detail")).startsWith("黒くて大きいかばん"));
        // The question card fills the whole width of the root view.
        assertEquals(app.root().getWidth(), ((ViewGroup) app.find("recycleQestion")).getChildAt(0).getWidth());
        // every option of the picture question can be scrolled to and chosen with the explanation
        // open; the mark (right for 4, else wrong) stands beside the chosen option
        String[] options = {"btn_A", "btn_B", "btn_C", "btn_D"};
        for (int i = 0; i < options.length; i++) {
            View button = app.find(options[i]);
            // Asking for the button's rectangle on screen scrolls it into view, so the visibility
            // check and the tap reach it. Tapping then checks the button. Its mark image is
            // numbered from 1, e.g. btn_C pairs with img_answer_hint3, and must sit at the same
            // vertical position in the window.
            button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
            assertTrue(options[i], button.getGlobalVisibleRect(new Rect()));
            app.tap(options[i], null);
            assertTrue(options[i], ((Checkable) button).isChecked());
            int[] at = new int[2];
            int[] markAt = new int[2];
            button.getLocationInWindow(at);
            app.find("img_answer_hint" + (i + 1)).getLocationInWindow(markAt);
            assertEquals(options[i], at[1], markAt[1]);
        }
        assertEquals(View.VISIBLE, app.find("scrollViewExplain").getVisibility());
        app.click("tv_speed");
        // For a VIP, one tap raises the speed from 1.0x to 1.2x.
        assertEquals("1.2x", text(app.find("tv_speed")));
    }

    // ---- helpers ----

    private void openExams() throws Exception {
        LessonsTest.start(app);
        app.click("真题");
        // The tab counts as open once a year label is shown, which means the pack list has loaded.
        waitUntil(app, () -> LessonsTest.shown(app.root(), "txt_year") != null);
    }

    /** Opens the first title of the first pack; what the download syncs then says is left behind. */
    private void openFirstTitle() throws Exception {
        app.click("2019年06月");
        waitUntil(app, () -> app.top() instanceof TitleListActivity);
        app.item(0, "expandListView");
        assertTrue(app.top() instanceof TitleQuestionActivity);
        app.waitMs(500);
        app.newToast();
    }

    /** The question types of the pack row with this year. */
    private RecyclerView typesOf(String year) {
        View view = app.find(year);
        // Walks up from the year label to its nearest ancestor that contains a question-type list.
        // That ancestor is the pack row holding this year, so the list returned belongs to this
        // pack and not to another.
        while (view.findViewById(R.id.recycleView_question_type) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(R.id.recycleView_question_type);
    }
}
