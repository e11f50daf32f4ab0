/*
 * Robolectric tests that start the splash screen, follow it into HelloLua, and check the log and
 * the started intents. Each test gets its own splash from the field, game() runs the intent that
 * splash started, and log() flattens one log tag into a string for comparison.
 */
package com.dalrirex.demo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit makes a fresh instance for each test method, so each test builds its own splash here.
     */
    SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

    ActivityController<HelloLua> game() {
        // Pops the intent the splash queued, so a test can call this only once.
        return Robolectric.buildActivity(HelloLua.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    String log(String tag) {
        // Joins the messages with List.toString, giving e.g. "[showb top, hideb ]", since
        // FilterMgr logs the name, a space and then the para.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).toList().toString();
    }

    @Test
    public void launchStartsGameAndSwallowsBack() {
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(HelloLua.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameShowsViewAndInitsFilter() {
        assertTrue(shadowOf(game().get()).getContentView() instanceof LuaGLSurfaceView);
        assertEquals("[initbdkey1 YOUR_BAIDU_APP_KEY, initbdkey2 YOUR_BAIDU_APP_KEY, initload ]", log("FilterMgr"));
    }

    @Test
    public void luaAdCallsReachFilter() {
        game();
        // Drops the init entries that game() logged, so only the calls below are compared.
        ShadowLog.clear();
        for (String n : new String[] {"1", "2", "3", "6", "11"}) HelloLua.commonCall(n, "x");
        // Five calls but four entries, so one of the codes must leave no FilterMgr line.
        assertEquals("[showb top, showb top, hideb , hideb ]", log("FilterMgr"));
    }

    @Test
    public void shareOpensChooserAfterDelay() {
        HelloLua g = game().get();
        HelloLua.commonCall("7", "");
        HelloLua.commonCall("5", "");
        // Nothing starts until the main looper runs its delayed work.
        assertNull(shadowOf(g).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // The started intent wraps the send intent under EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(g).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + "text/plain", send.getAction() + send.getType());
        assertEquals("分享 http://zhushou.360.cn/detail/index/soft_id/939756", send.getStringExtra(Intent.EXTRA_SUBJECT) + " " + send.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(shadowOf(g).getNextStartedActivity());
    }

    @Test
    public void analyticsStartsSession() throws Exception {
        MobclickAgent.setDebugMode(true);
        game().pause();
        // Polls up to 100 times at 100 ms each, about 10 s in all, since the session line may be
        // logged after pause returns.
        for (int i = 0; i < 100 && !log("MobclickAgent").contains("Start new session"); i++) Thread.sleep(100);
        assertTrue(log("MobclickAgent").contains("Start new session"));
    }
}
