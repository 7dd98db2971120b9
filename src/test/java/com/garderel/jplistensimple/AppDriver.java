package com.garderel.jplistensimple;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a device would inside Robolectric: starts the stand-in server, launches the
 * launcher activity, starts each activity the app asks for, finishes and returns results, and
 * lets time pass on the main looper along with real time (network and timer threads run for
 * real). The host (AppHost) and the tests drive the app through it.
 */
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toastsSeen;

    /** Everything the app finds on a device: the server, the data folder, granted permissions. */
    public static void prepareDevice() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Robolectric's player plays any source as a 10 s clip.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /**
     * The app's singletons that hold the application, its preferences, databases or signed-in
     * user; a new process starts without them. Tests in one JVM share static state, so each test
     * ends by clearing these, as if the process ended.
     */
    private static final String[][] PROCESS_STATE = {
            {"com.garderel.jplistensimple.util.SPUtil", "instance"},
            {"com.garderel.jplistensimple.manager.AccountManager", "instance"},
            {"com.garderel.jplistensimple.manager.AudioManager", "instance"},
            {"com.garderel.jplistensimple.manager.VersionManager", "instance"},
            {"com.garderel.jplistensimple.util.GetLocation", "instance"},
            {"com.garderel.jplistensimple.sqlite.DBOpenHelper", "sInstance"},
            {"personal.zaldenix.personalhomelibrary.data.local.HLDBManager", "sInstance"},
            {"personal.iyuba.personalhomelibrary.helper.PersonalSPHelper", "sInstance"},
            {"com.zaldenix.imooclib.data.local.IMoocDBManager", "sInstance"},
            {"com.zaldenix.headlinelibrary.data.local.HLDBManager", "sInstance"},
            {"com.zaldenix.headlinelibrary.util.VideoDataManager", "manager"},
            {"com.zaldenix.module.favor.data.local.BasicFavorDBManager", "sInstance"},
            {"com.zaldenix.module.favor.data.local.BasicFavorInfoHelper", "sInstance"},
            {"com.zaldenix.sdk.other.ClientMetadata", "sInstance"},
            {"com.zaldenix.sdk.other.NativeAdManager", "sInstance"},
            {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
    };

    /**
     * Ends the app's process: the stand-in server stops, the singletons above are cleared, the
     * library modules forget their user and ButterKnife takes clicks again.
     */
    public static void endProcess() throws Exception {
        StubServer.stop();
        for (String[] state : PROCESS_STATE) {
            try {
                java.lang.reflect.Field field = Class.forName(state[0]).getDeclaredField(state[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ClassNotFoundException e) {
                // not in this build
            }
        }
        java.lang.reflect.Field user = com.zaldenix.module.user.IyuUserManager.class.getDeclaredField("mCurrentUser");
        user.setAccessible(true);
        user.set(com.zaldenix.module.user.IyuUserManager.getInstance(), personal.zaldenix.personalhomelibrary.data.model.User.assembleTempUser(0, ""));
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** The folder where the word database is copied (WordDbManager.DB_PATH). */
    public static void makeDataFolder() {
        new File("/data/data/com.ai.biaori").mkdirs();
    }

    /** Opens the app's login screen over the top activity and signs in; true when it closed. */
    public boolean signIn(String username, String password) throws Exception {
        top().startActivity(new Intent(top(), com.garderel.jplistensimple.activity.LoginActivity.class));
        settle();
        type("editText_userId", username);
        type("editText_userPwd", password);
        click("tv_login");
        waitMs(1000);
        return !(top() instanceof com.garderel.jplistensimple.activity.LoginActivity);
    }

    /** Launches the LAUNCHER activity of the manifest. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        intent.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        start(intent, -1);
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The showing dialog on top of the activity, or null. */
    public Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The root of what the user sees: the showing dialog, else the top activity. */
    public View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Lets ms of real time pass, with the main looper's clock kept in step. */
    public void waitMs(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            Thread.sleep(Math.min(20, ms));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            settle();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs what is due on the main looper and follows activity starts and finishes. */
    public void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Activity top = top();
            if (top == null) {
                return;
            }
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                start(next.intent, next.requestCode);
                continue;
            }
            int finishing = -1;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    finishing = i;
                    break;
                }
            }
            if (finishing < 0) {
                return;
            }
            finish(finishing);
        }
    }

    private void start(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("[app] outside the app: " + intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Activity current = top();
        if (current != null && !current.isFinishing()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void finish(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        Activity finished = controller.get();
        boolean wasTop = index == stack.size();
        if (wasTop && !stack.isEmpty()) {
            Activity back = top();
            if (requestCode >= 0) {
                ShadowActivity shadow = shadowOf(finished);
                shadowOf(back).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            }
            stack.get(stack.size() - 1).restart().start().resume();
        }
        controller.pause().stop().destroy();
    }

    /**
     * The visible view whose id name or exact text is name; waits up to 3 s for it to show, as a
     * user waits for a screen to fill.
     */
    public View find(String name) {
        long end = System.currentTimeMillis() + 3000;
        while (true) {
            View view = find(root(), name);
            if (view == null && dialog() != null) {
                view = find(top().getWindow().getDecorView(), name);
            }
            if (view != null) {
                return view;
            }
            if (System.currentTimeMillis() > end) {
                throw new IllegalArgumentException("no visible view " + name);
            }
            try {
                waitMs(50);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static View find(View view, String name) {
        if (!view.isShown()) {
            return null;
        }
        if (name.equals(idName(view)) || (view instanceof TextView && name.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    public void click(String name) throws Exception {
        View view = find(name);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    public void longClick(String name) throws Exception {
        find(name).performLongClick();
        settle();
    }

    public void type(String name, String text) throws Exception {
        ((EditText) find(name)).setText(text);
        settle();
    }

    /** Clicks row n of the list (by id name, else the first visible list). */
    public void item(int n, String name) throws Exception {
        View list = name != null ? find(name) : firstList(root());
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            View row = adapterView.getChildAt(n - adapterView.getFirstVisiblePosition());
            adapterView.performItemClick(row, n, adapterView.getItemIdAtPosition(n));
        } else {
            android.support.v7.widget.RecyclerView recycler = (android.support.v7.widget.RecyclerView) list;
            recycler.scrollToPosition(n);
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            recycler.layout(0, 0, 1080, 1920);
            recycler.findViewHolderForAdapterPosition(n).itemView.performClick();
        }
        settle();
    }

    private static View firstList(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof AdapterView || view instanceof android.support.v7.widget.RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void menu(String name) throws Exception {
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        shadowOf(top()).clickMenuItem(id);
        settle();
    }

    public void back() throws Exception {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
        settle();
    }

    /** Lines describing each visible view of what the user sees. */
    public String tree() {
        StringBuilder out = new StringBuilder();
        Dialog dialog = dialog();
        out.append(dialog != null ? "dialog over " : "").append(top().getClass().getSimpleName()).append('\n');
        tree(root(), "", out);
        return out.toString();
    }

    private static void tree(View view, String indent, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        boolean shown = id != null || view instanceof TextView || view instanceof Checkable || !(view instanceof ViewGroup);
        if (shown) {
            out.append(indent).append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(" \"").append(((TextView) view).getText()).append('"');
            }
            if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
                Drawable image = ((ImageView) view).getDrawable();
                out.append(" image ").append(image.getIntrinsicWidth()).append('x').append(image.getIntrinsicHeight());
            }
            if (view instanceof Checkable) {
                out.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), shown ? indent + "  " : indent, out);
            }
        }
    }

    /** The latest toast when one was shown since the last call, else null. */
    public String newToast() {
        int shown = ShadowToast.shownToastCount();
        String text = shown > toastsSeen ? ShadowToast.getTextOfLatestToast() : null;
        toastsSeen = shown;
        return text;
    }

    /**
     * The app's latest request to an app outside it (a gallery or a camera, say), which the host
     * does not have.
     */
    public Intent outsideRequest() {
        return shadowOf(top()).peekNextStartedActivity();
    }

    /** Answers the app's latest request to an app outside it as that app would. */
    public void answerOutside(int resultCode, Intent data) throws Exception {
        shadowOf(top()).receiveResult(outsideRequest(), resultCode, data);
        settle();
    }

    /** A picture of what the user sees (needs NATIVE graphics). */
    public void shot(String file) throws Exception {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Pulls the refresh layout (by id name) down, as the user's swipe does. */
    public void pullToRefresh(String name) throws Exception {
        android.support.v4.widget.SwipeRefreshLayout layout = (android.support.v4.widget.SwipeRefreshLayout) find(name);
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        settle();
    }
}
