package com.garderel.jplistensimple;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Properties;

import stubserver.StubServer;

/**
 * Starts the app (not a test: Surefire's patterns don't match it). Run it with
 * `mvn test -Dtest=AppHost -Dscript=FILE`; it reads UI commands, one a line, from FILE (or stdin):
 * tree | click X [N] | longclick X | type ID TEXT | enter ID | item N [ID] | menu ID | up | back |
 * pull ID | more ID | tap X [WORD] | hold X MS | answer FILE | answer cancel | location LAT LNG ADDRESS |
 * restart | wait MS | shot FILE.png
 * (X is an id name or the exact text of a visible view; see the README for each). After each
 * command it prints the top activity and any new toast. The app runs in NATIVE graphics where
 * Robolectric's native runtime has a library for this OS and arch, else in the default mode, where
 * shot can't draw.
 */
@RunWith(AppHost.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {ShadowMicrophone.class, ShadowDeviceGeocoder.class, ShadowRealTabHost.class, ShadowRealTabHost.Spec.class})
public class AppHost {

    /** Robolectric's runner, in NATIVE graphics where the native runtime can load. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass, defaultInjector().bind(Properties.class, properties()).build());
        }

        private static Properties properties() {
            Properties properties = new Properties();
            properties.putAll(System.getProperties());
            if (nativeRuntimeHere()) {
                properties.setProperty("robolectric.graphicsMode", "NATIVE");
            }
            return properties;
        }

        /**
         * Whether the class path holds the native runtime's library for this OS and arch, where
         * Robolectric's loader looks for it: for Android 15 (robolectric.properties) that is
         * android-all's native/OS/ARCH/libandroid_runtime.
         */
        private static boolean nativeRuntimeHere() {
            String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
            String arch = System.getProperty("os.arch").toLowerCase(Locale.ROOT).replace("amd64", "x86_64");
            os = os.startsWith("linux") ? "linux" : os.startsWith("mac") ? "mac" : os.startsWith("windows") ? "windows" : os;
            String library = System.mapLibraryName(os.equals("windows") ? "libandroid_runtime" : "android_runtime");
            return Runner.class.getClassLoader().getResource("native/" + os + "/" + arch + "/" + library) != null;
        }
    }

    @BeforeClass
    public static void makeDataFolder() {
        AppDriver.makeDataFolder();
    }

    @Test
    public void run() throws Exception {
        AppDriver.prepareDevice();
        AppDriver app = new AppDriver();
        try {
            app.launch();
            report(app, "start");
            String script = System.getProperty("script");
            try (BufferedReader in = new BufferedReader(script != null && !script.isEmpty()
                    ? new FileReader(script) : new InputStreamReader(System.in))) {
                String line;
                while ((line = in.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    try {
                        run(app, line);
                    } catch (Exception e) {
                        System.out.println("[app] " + line + " failed: " + e);
                    }
                    report(app, line);
                }
            }
        } finally {
            StubServer.stop();
        }
    }

    private static void run(AppDriver app, String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        String arg = words.length > 1 ? words[1] : null;
        String rest = words.length > 1 ? line.substring(words[0].length()).trim() : "";
        // the last word of the rest, when it is a number (click X N, hold X MS)
        String last = rest.substring(rest.lastIndexOf(' ') + 1);
        boolean counted = rest.contains(" ") && last.matches("\\d+");
        String named = counted ? rest.substring(0, rest.lastIndexOf(' ')).trim() : rest;
        switch (words[0]) {
            case "tree":
                System.out.print(app.tree().replaceAll("(?m)^", "[app] "));
                break;
            case "click":
                app.click(named, counted ? Integer.parseInt(last) : 0);
                break;
            case "longclick":
                app.longClick(rest);
                break;
            case "type":
                app.type(arg, words.length > 2 ? words[2] : "");
                break;
            case "enter":
                app.enter(arg);
                break;
            case "item":
                app.item(Integer.parseInt(arg), words.length > 2 ? words[2] : null);
                break;
            case "menu":
                app.menu(arg);
                break;
            case "up":
                app.up();
                break;
            case "back":
                app.back();
                break;
            case "pull":
                app.pullToRefresh(arg);
                break;
            case "more":
                app.scrollToEnd(arg);
                break;
            case "tap":
                app.tap(arg, words.length > 2 ? words[2] : null);
                break;
            case "hold":
                app.hold(named, Long.parseLong(last));
                break;
            case "answer":
                if ("cancel".equals(arg)) {
                    app.answerOutside(Activity.RESULT_CANCELED, null);
                } else {
                    app.answer(rest);
                }
                break;
            case "location":
                String[] place = rest.split("\\s+", 3);
                app.location(Double.parseDouble(place[0]), Double.parseDouble(place[1]), place.length > 2 ? place[2] : "");
                break;
            case "restart":
                app.restart();
                break;
            case "wait":
                app.waitMs(Long.parseLong(arg));
                break;
            case "shot":
                app.shot(arg);
                break;
            default:
                System.out.println("[app] unknown command: " + line);
        }
    }

    private static void report(AppDriver app, String line) {
        Activity top = app.top();
        System.out.println("[app] > " + line + " -> " + (top == null ? "(no activity)" : top.getClass().getSimpleName()));
        String toast = app.newToast();
        if (toast != null) {
            System.out.println("[app] toast: " + toast);
        }
    }
}
