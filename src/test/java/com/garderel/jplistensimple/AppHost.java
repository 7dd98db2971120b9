package com.garderel.jplistensimple;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

import stubserver.StubServer;

/**
 * Starts the app (not a test: Surefire's patterns don't match it). Run it with
 * `mvn test -Dtest=AppHost -Dscript=FILE`; it reads UI commands, one a line, from FILE (or stdin):
 * tree | click X | longclick X | type ID TEXT | item N [ID] | menu ID | back | wait MS | shot FILE.png
 * (X is an id name or the exact text of a visible view). After each command it prints the top
 * activity and any new toast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {ShadowMicrophone.class, ShadowRealTabHost.class, ShadowRealTabHost.Spec.class})
public class AppHost {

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
        switch (words[0]) {
            case "tree":
                System.out.print(app.tree().replaceAll("(?m)^", "[app] "));
                break;
            case "click":
                app.click(line.substring(6).trim());
                break;
            case "longclick":
                app.longClick(line.substring(10).trim());
                break;
            case "type":
                app.type(arg, words.length > 2 ? words[2] : "");
                break;
            case "item":
                app.item(Integer.parseInt(arg), words.length > 2 ? words[2] : null);
                break;
            case "menu":
                app.menu(arg);
                break;
            case "back":
                app.back();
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
