/*
 * Drives the whole app through the app harness of AppTestBase against a stub server whose Store
 * records ad hits and favourites. Results arrive asynchronously, so the tests poll with waitUntil
 * and waitToast. Each test begins with start(), which taps the skip button and can sign a user in.
 * The ad tests then open the lesson list or a headline list and count adapter items, where an ad
 * adds one row. Favourites and downloads are written straight into the local databases before
 * their screens open.
 */
package com.garderel.jplistensimple;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaldenix.ad.adblocker.AdBlocker;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.ui.content.VideoContentActivityNew;
import com.zaldenix.module.dl.BasicDLDBManager;
import com.zaldenix.module.dl.BasicDLPart;
import com.zaldenix.module.dl.DLActivity;
import com.zaldenix.module.dl.DLItemChangedEvent;
import com.zaldenix.module.favor.data.local.BasicFavorDBManager;
import com.zaldenix.module.favor.data.model.BasicFavorPart;
import com.zaldenix.module.favor.ui.BasicFavorActivity;
import com.zaldenix.sdk.nativeads.NativeRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ads (stream ads of the lists for non-VIP users), favourites (F1) and downloads (D1), from the
 * app's start. The lists with ads are the lesson list and the headline lists (in their test
 * host, for the ad's tracking and the blocker); the favourites and
 * downloads screens are opened over the top activity as their callers (我的, the headline list)
 * open them, and the app opens a tapped one on its content screen.
 */
public class AdsTest extends AppTestBase {
    /**
     * The stub server's ad title; finding it in a row shows that the row is the ad and not a
     * lesson.
     */
    private static final String AD_TITLE = "标日学习好帮手";

    /** The downloads screen tells the host of a deleted download. */
    public static class Host {
        /**
         * Filled by EventBus on the posting thread; the downloads test reads only the first event.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onEvent(DLItemChangedEvent event) {
            events.add(event);
        }
    }

    // ------------------------------------------------------------------ ads

    @Test
    public void lessonListShowsTheAdToNonVipUsersUntilAVipSignsIn() throws Exception {
        start(null);
        // Four items means three lessons with the ad at position 2. A VIP sign-in swaps in a plain
        // adapter, so the count falls to 3.
        waitUntil(() -> lessons().getAdapter() instanceof NativeRecyclerAdapter && lessons().getAdapter().getItemCount() == 4);
        assertTrue(((NativeRecyclerAdapter) lessons().getAdapter()).isAd(2));
        assertEquals(AD_TITLE, ((TextView) app.find("ad_title")).getText().toString());

        assertTrue(app.signIn("vipuser", "123456"));
        waitUntil(() -> !(lessons().getAdapter() instanceof NativeRecyclerAdapter));
        assertEquals(3, lessons().getAdapter().getItemCount());
    }

    @Test
    public void nonVipListMixesInTheStreamAdAndTracksIt() throws Exception {
        start(null);
        // the lesson list's ad was seen first
        waitUntil(() -> Integer.valueOf(1).equals(Store.adHits.get("imp:1")));
        // openList waits for 2 rows, and loadMore brings the third row plus the ad, giving 4 items
        // with the ad at position 2.
        openList();
        loadMore();
        waitUntil(() -> list().getAdapter().getItemCount() == 4);
        assertEquals(AD_TITLE, ((TextView) list().findViewHolderForAdapterPosition(2).itemView
                .findViewById(com.zaldenix.headlinelibrary.R.id.ad_title)).getText().toString());
        // Showing the list's ad raises the impression count for ad 1 from 1 to 2.
        waitUntil(() -> Integer.valueOf(2).equals(Store.adHits.get("imp:1")));

        list().findViewHolderForAdapterPosition(2).itemView.performClick();
        // Tapping the ad starts an activity for its link, which is read from Robolectric's record
        // of started activities, and counts one click.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://m.example/ad/biaori.html", opened.getDataString());
        waitUntil(() -> Integer.valueOf(1).equals(Store.adHits.get("clk:1")));

        // the rows keep their own positions around the ad
        app.item(3, "recycler_view");
        assertEquals("ラーメンを食べる", ((TextView) app.find("center_title")).getText().toString());
    }

    @Test
    public void noAdsWhileAdsAreBlockedNorForVipUsers() throws Exception {
        start(null);
        // Blocks ads for one hour from now. The finally block resets the block to 0, because the
        // blocker is a shared instance that later tests would otherwise find blocked.
        AdBlocker.getInstance().blockUntil(System.currentTimeMillis() + 3600_000);
        try {
            openList();
            loadMore();
            waitUntil(() -> list().getAdapter().getItemCount() == 3);
            // The extra wait gives a late ad time to arrive before the count is checked again, so
            // a passing 3 means no ad came, not that it had not come yet.
            app.waitMs(1500);
            assertEquals(3, list().getAdapter().getItemCount());
        } finally {
            AdBlocker.getInstance().blockUntil(0);
        }
        app.back();

        // With ads unblocked, the VIP account alone must keep the list at 3 items.
        assertTrue(app.signIn("vipuser", "123456"));
        openList();
        loadMore();
        waitUntil(() -> list().getAdapter().getItemCount() == 3);
        app.waitMs(1500);
        assertEquals(3, list().getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ favourites (F1)

    @Test
    public void favouritesSyncWithTheServerOpenAndDelete() throws Exception {
        start("xiaoming");
        int uid = Store.userByName("xiaoming").uid;
        // collected in a headline list (not yet on the server), which keeps its headlines
        BasicFavorDBManager.getInstance().saveBasicHDsFavorPart(part(uid, "1002"));
        HLDBManager.getInstance().saveHeadline(headline("1002", "駅はどこですか"));
        openFavourites();
        // Before any sync, the row shows the saved part's titleCn.
        assertEquals("车站在哪里", row(0, "text_title"));

        app.pullToRefresh("refresh_container");
        waitToast("收藏同步成功");
        // The server keys favourites by type and id, so the pushed local part appears as
        // japanvideos/1002.
        assertTrue(Store.favorites.get(uid).containsKey("japanvideos/1002"));
        assertEquals(1, favourites().getAdapter().getItemCount());

        app.item(0, "recycler");
        // The content screen shows the title of the headline saved in HLDBManager.
        assertTrue(app.top() instanceof VideoContentActivityNew);
        assertEquals("駅はどこですか", ((TextView) app.find("center_title")).getText().toString());
        backTo(BasicFavorActivity.class);

        // A long-press on the row followed by confirming deletes it locally; only the next pull
        // removes it from the server.
        app.longClick("linear_container");
        app.click("确定");
        assertEquals(0, favourites().getAdapter().getItemCount());
        app.pullToRefresh("refresh_container");
        waitToast("收藏同步成功");
        assertFalse(Store.favorites.get(uid).containsKey("japanvideos/1002"));
    }

    @Test
    public void favouritesOfAnotherDeviceComeBySyncAndAFailedSyncKeepsTheList() throws Exception {
        start("xiaoming");
        int uid = Store.userByName("xiaoming").uid;
        // collected on another device
        new URL("http://apps.zaldenix.cn/favor/updateCollect.jsp?userId=" + uid + "&type=insert&voaId=1003&topic=japanvideos")
                .openStream().close();
        openFavourites();
        // Nothing shows before the pull, since the device's database holds no such favourite.
        assertEquals(0, favourites().getAdapter().getItemCount());
        app.pullToRefresh("refresh_container");
        waitToast("收藏同步成功");
        // The synced row takes its titleCn from the server's record.
        assertEquals("吃拉面", row(0, "text_title"));

        // synchronised once: a second pull does not ask again
        app.pullToRefresh("refresh_container");
        // Read without waiting, so this toast is expected as soon as the pull runs.
        assertEquals("收藏已是最新", app.newToast());

        // a local change with the server down
        app.longClick("linear_container");
        app.click("确定");
        // With the server stopped the sync fails, yet the local delete stands (0 rows) and the
        // server still holds 1003.
        stubserver.StubServer.stop();
        app.pullToRefresh("refresh_container");
        waitToast("收藏同步失败，请稍后再试");
        assertEquals(0, favourites().getAdapter().getItemCount());
        assertTrue(Store.favorites.get(uid).containsKey("japanvideos/1003"));
    }

    // ------------------------------------------------------------------ downloads (D1)

    @Test
    public void downloadsListOpenAndDelete() throws Exception {
        Host host = new Host();
        // Registered before the app starts so no event is missed, and unregistered in finally so
        // it gets no events from later tests.
        EventBus.getDefault().register(host);
        try {
            start(null);
            // downloaded from a headline list
            BasicDLPart part = new BasicDLPart();
            part.setId("1001");
            part.setType("japanvideos");
            part.setTitleCn("初次见面");
            part.setCategoryName("日常会话");
            part.setCreateTime("2024-05-03 09:00:00");
            part.setDownTag("japanvideos1001");
            BasicDLDBManager.getInstance().insertBasicHDsDLPart(part);
            HLDBManager.getInstance().saveHeadline(headline("1001", "はじめまして"));

            app.top().startActivity(DLActivity.buildIntent(app.top()));
            app.settle();
            // The list loads asynchronously, so the test polls for its single row.
            waitUntil(() -> downloads().getAdapter().getItemCount() == 1);
            assertEquals("初次见面", row(0, "text_title"));
            // The row shows only the date part of createTime, the text before the space.
            assertEquals("2024-05-03", row(0, "text_datetime"));

            app.item(0, "recycler_view");
            assertTrue(app.top() instanceof VideoContentActivityNew);
            assertEquals("はじめまして", ((TextView) app.find("center_title")).getText().toString());
            backTo(DLActivity.class);

            app.longClick("linear_container");
            app.click("确定");
            assertEquals(0, downloads().getAdapter().getItemCount());
            // Leaving the downloads screen after a delete posts a DLItemChangedEvent, which Host
            // records.
            app.top().onBackPressed();
            app.settle();
            assertTrue(host.events.get(0) instanceof DLItemChangedEvent);
            app.top().startActivity(DLActivity.buildIntent(app.top()));
            app.settle();
            // Reopened after a pause, the list stays empty, which shows the delete reached the
            // database and not only the adapter.
            app.waitMs(300);
            assertEquals(0, downloads().getAdapter().getItemCount());
        } finally {
            EventBus.getDefault().unregister(host);
        }
    }

    // ------------------------------------------------------------------ helpers

    private void start(String user) throws Exception {
        app.launch();
        // app.find throws IllegalArgumentException while the view does not exist yet, and that
        // counts as not ready.
        waitUntil(() -> {
            try {
                return app.find("btn_skip") != null;
            } catch (IllegalArgumentException e) {
                return false;
            }
        });
        app.click("btn_skip");
        if (user != null) {
            // Signing in must succeed, or the test stops here.
            assertTrue(app.signIn(user, "123456"));
        }
    }

    private void openList() throws Exception {
        // Opens the japanvideos headline list and waits until its first two rows are in.
        app.top().startActivity(HeadlineListHost.of(app.top(), "japanvideos", 0));
        app.settle();
        waitUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 2);
    }

    private void loadMore() throws Exception {
        // the strategy's adapter replaces the list's adapter a moment after the stream types come
        app.waitMs(800);
        // Calling onScrolled with a 10-pixel downward step makes the list ask for its next page;
        // settle then lets the load run.
        list().onScrolled(0, 10);
        app.settle();
    }

    private void openFavourites() throws Exception {
        app.top().startActivity(BasicFavorActivity.buildIntent(app.top()));
        app.settle();
        app.waitMs(300);
    }

    /** Back until the screen of this class is on top. */
    private void backTo(Class<?> screen) throws Exception {
        // Gives up after four backs and then asserts, so a screen that is never reached fails here
        // instead of looping.
        for (int i = 0; i < 4 && !screen.isInstance(app.top()); i++) {
            app.back();
        }
        assertTrue(screen.isInstance(app.top()));
    }

    /** A Japanese video as a headline list keeps it. */
    private static Headline headline(String id, String title) {
        Headline headline = new Headline();
        headline.id = id;
        headline.type = "japanvideos";
        headline.title = title;
        return headline;
    }

    private static BasicFavorPart part(int uid, String id) {
        BasicFavorPart part = new BasicFavorPart();
        part.setId(id);
        part.setUserId(String.valueOf(uid));
        part.setType("japanvideos");
        part.setTitle("駅はどこですか");
        part.setTitleCn("车站在哪里");
        part.setCategoryName("日常会话");
        part.setCreateTime("2024-05-02 09:00:00");
        part.setCollectTime("2024-06-01 10:00:00");
        part.setFlag("1");
        part.setSynflg("0");
        return part;
    }

    private RecyclerView lessons() {
        // The lesson list uses the id recyclerView, unlike the headline and download lists, which
        // use recycler_view.
        return (RecyclerView) app.find("recyclerView");
    }

    private RecyclerView list() {
        return (RecyclerView) app.find("recycler_view");
    }

    private RecyclerView favourites() {
        return (RecyclerView) app.find("recycler");
    }

    private RecyclerView downloads() {
        // Same id as list(), so it reads whichever of the two screens is on top.
        return (RecyclerView) app.find("recycler_view");
    }

    private String row(int position, String name) {
        View root = app.top().getWindow().getDecorView();
        // Works for both screens: favourites use the id recycler and downloads use recycler_view,
        // so whichever exists on the top screen is read.
        RecyclerView list = root.findViewById(com.zaldenix.module.favor.R.id.recycler) != null
                ? (RecyclerView) root.findViewById(com.zaldenix.module.favor.R.id.recycler)
                : (RecyclerView) root.findViewById(com.zaldenix.module.favor.R.id.recycler_view);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The text view's id is looked up by name at run time in the app's package, so callers
        // pass ids as strings.
        return ((TextView) row.findViewById(row.getResources().getIdentifier(name, "id", row.getContext().getPackageName())))
                .getText().toString();
    }

    private void waitToast(String text) throws Exception {
        List<String> seen = new ArrayList<>();
        // Polls every 40 ms up to 150 times, about 6 seconds, keeping every toast seen, since
        // newToast may return other toasts first; the failure message lists them all.
        for (int i = 0; i < 150 && !seen.contains(text); i++) {
            app.waitMs(40);
            String toast = app.newToast();
            if (toast != null) {
                seen.add(toast);
            }
        }
        assertTrue("toasts: " + seen, seen.contains(text));
    }

    private void waitUntil(BooleanSupplier condition) throws Exception {
        // Uses the same 150 × 40 ms budget as waitToast. The condition is checked once more in the
        // assert, so a timeout fails with a plain assertion error.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            app.waitMs(40);
        }
        assertTrue(condition.getAsBoolean());
    }
}
