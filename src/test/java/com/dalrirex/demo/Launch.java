/*
 * Runs the app from its launcher intent, following each activity it starts until one starts none,
 * then replays the Lua calls named in the lua system property. After each stage, step idles the
 * main looper and prints the top activity, its view and any started intents.
 */
package com.dalrirex.demo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Starts the app as Android would; -Dlua=name[:para],... gives the Lua scripts' calls. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    ActivityController<? extends Activity> top;

    @Test
    public void start() throws Exception {
        // Echoes every Log call to stdout.
        ShadowLog.stream = System.out;
        MobclickAgent.setDebugMode(true);
        Context app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (next != null) {
            top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            next = step("start");
        }
        // An unset property yields one empty call, which is skipped but still stepped; the split
        // limit of 2 lets para hold colons.
        for (String call : System.getProperty("lua", "").split(",")) {
            String[] a = call.split(":", 2);
            if (!call.isEmpty()) HelloLua.commonCall(a[0], a.length > 1 ? a[1] : "");
            step("lua " + call);
        }
        top.pause().resume();
        // Keeps the JVM alive 2 s so that later log lines still print.
        Thread.sleep(2000);
    }

    Intent step(String what) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("== " + what + ": " + top.get().getLocalClassName() + " shows " + shadowOf(top.get()).getContentView());
        Intent next = shadowOf(top.get()).getNextStartedActivity();
        // Follows the EXTRA_INTENT nesting to print the intents a chooser wraps.
        for (Intent i = next; i != null; i = i.getParcelableExtra(Intent.EXTRA_INTENT)) System.out.println("== started " + i + " " + i.getExtras());
        return next;
    }
}
