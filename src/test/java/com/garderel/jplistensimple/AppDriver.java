package com.garderel.jplistensimple;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Layout;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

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
    private Intent outside;
    private Activity outsideFrom;

    /** Everything the app finds on a device: the server, the data folder, granted permissions. */
    public static void prepareDevice() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Robolectric's player plays any source as a 10 s clip, and a call in the wrong state is
        // an error as on a device (not a seek that completes on a player without a source).
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ShadowDeviceGeocoder.forget();
    }

    /**
     * Gives the device a position, as a fix of its GPS and of its network leaves one, and the
     * address its geocoder names for that point.
     */
    public void location(double latitude, double longitude, String address) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).setLastKnownLocation(provider, fix);
        }
        ShadowDeviceGeocoder.name(latitude, longitude, address);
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
     * library modules forget their user, ButterKnife takes clicks again and FileProvider forgets
     * the storage folders of the test before.
     */
    public static void endProcess() throws Exception {
        StubServer.stop();
        clearProcess();
    }

    private static void clearProcess() throws Exception {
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
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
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

    /**
     * Ends the app's process as a device does and launches the app again: its activities, windows
     * and singletons are gone; its files, preferences and databases stay, and so does the stand-in
     * server with what it stores. The application starts anew (its onCreate runs again).
     */
    public Activity restart() throws Exception {
        if (top() != null && !top().isFinishing()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.clear();
        requestCodes.clear();
        outside = null;
        ShadowDialog.reset();
        clearProcess();
        RuntimeEnvironment.getApplication().onCreate();
        return launch();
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

    /** The showing dialog on top of the activity (of the top activity or of none), or null. */
    public Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && ownedByTop(dialogs.get(i).getContext())) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The popup window showing over the top activity (a spinner's drop-down too), or null. */
    public PopupWindow popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing() && ownedByTop(window.getContentView().getContext()) ? window : null;
    }

    /** Whether a window of this context shows with the top activity: the context is that activity's, or no activity's. */
    private boolean ownedByTop(android.content.Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == top();
    }

    /** The root of what the user sees: the showing popup window, else dialog, else the top activity. */
    public View root() {
        return roots().get(0);
    }

    /** The roots of the windows shown, topmost first: popup window, dialog, top activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (popup() != null) {
            roots.add(popup().getContentView().getRootView());
        }
        if (dialog() != null) {
            roots.add(dialog().getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /**
     * Lets ms of real time pass, with the main looper's clock kept in step: what falls due
     * meanwhile runs at its time.
     */
    public void waitMs(long ms) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + ms;
        do {
            Thread.sleep(Math.min(20, ms));
            long to = SystemClock.uptimeMillis() + Math.min(20, ms);
            for (long next = looper.getNextScheduledTaskTime().toMillis(); next > SystemClock.uptimeMillis() && next <= to;
                 next = looper.getNextScheduledTaskTime().toMillis()) {
                SystemClock.setCurrentTimeMillis(next);
                settle(0);
            }
            if (SystemClock.uptimeMillis() < to) {
                SystemClock.setCurrentTimeMillis(to);
            }
            settle(0);
        } while (SystemClock.uptimeMillis() < end);
        // a frame asked for meanwhile comes at its vsync, as a device draws it
        settle(17);
    }

    /**
     * Runs what is due on the main looper, draws the frames a device would draw, and follows
     * activity starts and finishes. Animations that ask for frame after frame (a turning spinner)
     * run for 1 s of the looper's clock at most.
     */
    public void settle() throws Exception {
        settle(1000);
    }

    /** settle, with frames run for at most ms of the looper's clock. */
    private void settle(long ms) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long until = SystemClock.uptimeMillis() + ms;
        for (int round = 0; round < 20; round++) {
            do {
                // each frame moves the looper's clock on; a frame asked for comes at its vsync
                while (SystemClock.uptimeMillis() <= until && (!looper.isIdle() || vsyncBy(until))) {
                    if (looper.isIdle()) {
                        SystemClock.setCurrentTimeMillis(ShadowChoreographer.getNextVsyncTime());
                    } else {
                        looper.runOneTask();
                    }
                }
            } while (drawFrame() && (!looper.isIdle() || vsyncBy(until)) && SystemClock.uptimeMillis() <= until);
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

    /** Whether a frame was asked for whose vsync comes later, by the time until. */
    private static boolean vsyncBy(long until) {
        long vsync = ShadowChoreographer.getNextVsyncTime();
        return vsync > SystemClock.uptimeMillis() && vsync <= until;
    }

    /**
     * Draws each shown window that asked for a new frame, as a device does (here a window has no
     * surface and draws nothing itself): drawing runs the views' computeScroll, which moves a
     * ViewPager on to the page of a tab clicked and asks for the next frame, and their animations
     * (a picture fading in), at the frame's time a window gives its views. True when one was drawn.
     */
    private boolean drawFrame() {
        if (top() == null) {
            return false;
        }
        boolean drawn = false;
        for (View root : roots()) {
            if (root.isDirty() && root.isAttachedToWindow()) {
                ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                Picture frame = new Picture();
                root.draw(frame.beginRecording(Math.max(1, root.getWidth()), Math.max(1, root.getHeight())));
                frame.endRecording();
                drawn = true;
            }
        }
        return drawn;
    }

    private void start(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("[app] outside the app: " + intent);
                if (requestCode >= 0 && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    outside = intent;
                    outsideFrom = top();
                }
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
        // as a device does, the windows of the activity that ends go with it: its dialogs, and the
        // popup windows over its window
        IBinder[] tokens = {finished.getWindow().getAttributes().token, finished.getWindow().getDecorView().getWindowToken()};
        controller.pause().stop().destroy();
        for (IBinder token : tokens) {
            if (token != null) {
                WindowManagerGlobal.getInstance().closeAll(token, null, null);
            }
        }
    }

    /**
     * The visible view whose id name or exact text is name; waits up to 3 s for it to show, as a
     * user waits for a screen to fill.
     */
    public View find(String name) {
        return find(name, 0);
    }

    /**
     * The nth (from 0) visible view whose id name or exact text is name, in the topmost window
     * first; waits up to 3 s for it to show.
     */
    public View find(String name, int n) {
        long end = System.currentTimeMillis() + 3000;
        while (true) {
            List<View> found = new ArrayList<>();
            for (View root : roots()) {
                collect(root, view -> name.equals(idName(view))
                        || (view instanceof TextView && name.contentEquals(((TextView) view).getText())), found);
            }
            if (found.size() > n) {
                return found.get(n);
            }
            if (System.currentTimeMillis() > end) {
                throw new IllegalArgumentException("no visible view " + name + (n > 0 ? " " + n : ""));
            }
            try {
                waitMs(50);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The shown views on screen under view (itself too) that match, in the tree's order. */
    private static void collect(View view, Predicate<View> match, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (match.test(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (onScreen(group, group.getChildAt(i))) {
                    collect(group.getChildAt(i), match, out);
                }
            }
        }
    }

    /** Whether the child shows on screen: of a ViewPager's pages only the current one does. */
    private static boolean onScreen(ViewGroup parent, View child) {
        if (!(parent instanceof ViewPager) || ((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) {
            return true;
        }
        try {
            java.lang.reflect.Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(child.getLayoutParams()) == ((ViewPager) parent).getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View first(View view, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        collect(view, match, found);
        return found.isEmpty() ? null : found.get(0);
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
        click(name, 0);
    }

    /** Clicks the nth (from 0) visible view of that name; a disabled one does nothing, as on a device. */
    public void click(String name, int n) throws Exception {
        View view = find(name, n);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isEnabled()) {
            System.out.println("[app] " + name + " is disabled");
            return;
        }
        view.performClick();
        settle();
    }

    public void longClick(String name) throws Exception {
        find(name).performLongClick();
        settle();
    }

    public void type(String name, String text) throws Exception {
        field(name).setText(text);
        settle();
    }

    /** The text field of that name, or the one inside it (a SearchView's). */
    private EditText field(String name) {
        View view = find(name);
        View field = view instanceof EditText ? view : first(view, inside -> inside instanceof EditText);
        if (field == null) {
            throw new IllegalArgumentException("no text field in " + name);
        }
        return (EditText) field;
    }

    /** Presses the keyboard's action key (search, send, done...) on the text field of that name. */
    public void enter(String name) throws Exception {
        EditText field = field(name);
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        settle();
    }

    /** Clicks the navigation button (the up or back arrow) of the topmost toolbar. */
    public void up() throws Exception {
        View toolbar = first(root(), view -> view instanceof android.support.v7.widget.Toolbar || view instanceof android.widget.Toolbar);
        if (toolbar == null) {
            throw new IllegalArgumentException("no toolbar");
        }
        View button = first(toolbar, view -> view instanceof ImageButton && view.getParent() == toolbar);
        if (button == null) {
            throw new IllegalArgumentException("no navigation button");
        }
        button.performClick();
        settle();
    }

    /** Clicks row n of the list (by id name, else the first visible list), as a finger on the row does. */
    public void item(int n, String name) throws Exception {
        View list = name != null ? find(name) : first(root(), view -> view instanceof AdapterView || view instanceof android.support.v7.widget.RecyclerView);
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
            View row = recycler.findViewHolderForAdapterPosition(n).itemView;
            // a row without a click handler of its own passes the touch to the child that has one
            View target = row.hasOnClickListeners() ? row : first(row, View::hasOnClickListeners);
            (target != null ? target : row).performClick();
        }
        settle();
    }

    public void menu(String name) throws Exception {
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        shadowOf(top()).clickMenuItem(id);
        settle();
    }

    /** Presses back: a showing popup window that takes keys closes, else the dialog or the activity gets it. */
    public void back() throws Exception {
        Dialog dialog = dialog();
        if (popup() != null && popup().isFocusable()) {
            popup().dismiss();
        } else if (dialog != null) {
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
        settle();
    }

    /** Lines describing each visible view of what the user sees. */
    public String tree() {
        StringBuilder out = new StringBuilder();
        out.append(popup() != null ? "popup over " : dialog() != null ? "dialog over " : "").append(top().getClass().getSimpleName()).append('\n');
        tree(root(), "", out);
        return out.toString();
    }

    private static void tree(View view, String indent, StringBuilder out) {
        if (!view.isShown() || view.getParent() instanceof ViewGroup && !onScreen((ViewGroup) view.getParent(), view)) {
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
     * The app's latest request for a result from an app outside it (a gallery or a camera, say),
     * which the host does not have; null when it has been answered.
     */
    public Intent outsideRequest() {
        return outside;
    }

    /** Answers the app's latest request to an app outside it as that app would. */
    public void answerOutside(int resultCode, Intent data) throws Exception {
        if (outside == null) {
            throw new IllegalStateException("no request to an app outside");
        }
        Intent request = outside;
        outside = null;
        shadowOf(outsideFrom).receiveResult(request, resultCode, data);
        settle();
    }

    /**
     * Answers the app's latest request to an app outside it with RESULT_OK and the picture or
     * video file, as a gallery, camera or cropper does: the file is written to the request's
     * EXTRA_OUTPUT address when it names one, else the result's data is the file's address (and,
     * for a camera or a crop that asks for it, "data" holds the picture).
     */
    public void answer(String file) throws Exception {
        Intent request = outsideRequest();
        if (request == null) {
            throw new IllegalStateException("no request to an app outside");
        }
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = new Intent();
        if (output != null) {
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                in.transferTo(out);
            }
        } else {
            data.setData(Uri.fromFile(new File(file)));
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction()) || request.getBooleanExtra("return-data", false)) {
                data.putExtra("data", BitmapFactory.decodeFile(file));
            }
        }
        answerOutside(Activity.RESULT_OK, data);
    }

    /** A picture of what the user sees (needs NATIVE graphics). */
    public void shot(String file) throws Exception {
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            throw new IllegalStateException("can't draw here: Robolectric's native graphics don't run on "
                    + System.getProperty("os.name") + " " + System.getProperty("os.arch"));
        }
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Pulls the refresh layout (by id name) down, as the user's swipe does. */
    public void pullToRefresh(String name) throws Exception {
        View layout = find(name);
        drag(layout, 0.1f, dp(300));
        if (layout instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) layout).isRefreshing()) {
            // its spinner's move into place ends in the spinner view's onAnimationEnd, which
            // Robolectric's view animations don't call
            java.lang.reflect.Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            circle.setAccessible(true);
            java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(circle.get(layout));
            settle();
        }
    }

    /**
     * Scrolls the list (by id name) to its end, swipe after swipe as the user does, and swipes up
     * once more there, so that its load-more runs; it stops where rows were added (one page).
     */
    public void scrollToEnd(String name) throws Exception {
        View list = find(name);
        int rows = rows(list);
        for (int i = 0; i < 20 && list.canScrollVertically(1) && rows(list) == rows; i++) {
            drag(list, 0.9f, -dp(300));
        }
        if (rows(list) == rows) {
            drag(list, 0.9f, -dp(300));
        }
    }

    private static int rows(View list) {
        return list instanceof AdapterView ? ((AdapterView<?>) list).getCount()
                : ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount();
    }

    /** A finger goes down on the view's centre, stays ms while time passes, and lifts. */
    public void hold(String name, long ms) throws Exception {
        View view = find(name);
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, down, view.getWidth() / 2f, view.getHeight() / 2f);
        waitMs(ms);
        touch(view, MotionEvent.ACTION_UP, down, view.getWidth() / 2f, view.getHeight() / 2f);
        settle();
    }

    /**
     * A finger taps the view's centre, or, given a word, the word where it stands in the view's
     * text (or in the text of a text view inside it).
     */
    public void tap(String name, String word) throws Exception {
        View view = find(name);
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        if (word != null) {
            TextView text = (TextView) first(view, inside -> inside instanceof TextView && ((TextView) inside).getText().toString().contains(word));
            if (text == null) {
                throw new IllegalArgumentException("no " + word + " in " + name);
            }
            Layout layout = text.getLayout();
            int offset = text.getText().toString().indexOf(word);
            int line = layout.getLineForOffset(offset);
            int[] at = new int[2];
            int[] textAt = new int[2];
            view.getLocationInWindow(at);
            text.getLocationInWindow(textAt);
            x = textAt[0] - at[0] + text.getTotalPaddingLeft() - text.getScrollX()
                    + (layout.getPrimaryHorizontal(offset) + layout.getPrimaryHorizontal(offset + 1)) / 2;
            y = textAt[1] - at[1] + text.getTotalPaddingTop() - text.getScrollY()
                    + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        }
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, down, x, y);
        waitMs(50);
        touch(view, MotionEvent.ACTION_UP, down, x, y);
        settle();
    }

    /**
     * A finger's swipe on the part of the view on screen (of a list in a scroll view, the part
     * that view shows): down on that part's middle at the fraction from of its height, moving by
     * dy, at most 8/10 of that height so it stays on that part, in steps as time passes, then up.
     */
    private void drag(View view, float from, float dy) throws Exception {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        shown.offset(-at[0], -at[1]);
        float x = shown.exactCenterX();
        float y = shown.top + shown.height() * from;
        dy = Math.signum(dy) * Math.min(Math.abs(dy), shown.height() * 0.8f);
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, down, x, y);
        for (int step = 1; step <= 10; step++) {
            waitMs(16);
            touch(view, MotionEvent.ACTION_MOVE, down, x, y + dy * step / 10);
        }
        touch(view, MotionEvent.ACTION_UP, down, x, y + dy);
        settle();
    }

    /** A touch at (x, y) of the view, given to its window as the screen gives it. */
    private static void touch(View view, int action, long downTime, float x, float y) {
        // the point through each view's own transform (a rotated icon) up to the window
        float[] at = {x, y};
        for (View inner = view; inner != null; inner = inner.getParent() instanceof View ? (View) inner.getParent() : null) {
            inner.getMatrix().mapPoints(at);
            at[0] += inner.getLeft() - (inner.getParent() instanceof View ? ((View) inner.getParent()).getScrollX() : 0);
            at[1] += inner.getTop() - (inner.getParent() instanceof View ? ((View) inner.getParent()).getScrollY() : 0);
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0], at[1], 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    private static float dp(int dp) {
        return dp * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
    }
}
