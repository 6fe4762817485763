/*
 * Drives activities through Robolectric lifecycles to check what automatic tracking records. It
 * covers page views with their referrer, clicks, app starts after time in the background, and quit
 * events with their duration. Clock jumps go through ShadowSystemClock. Counts include events both
 * received and still stored, because the regular uploads are not awaited. quitNow forces the
 * session's exit countdown so that a quit event is produced without waiting.
 */
package analytics;

import static analytics.AnalyticsRig.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import java.lang.ref.WeakReference;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import start.AnalyticsExample.ShopActivity;
import storage.SpManager;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    /**
     * A page titled Home, which the shop page's view must name as its referrer.
     */
    public static class Home extends Activity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            setTitle("Home");
        }
    }

    @Test
    public void pageViewsAndClicksAreTracked() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false).start();
        Robolectric.buildActivity(Home.class).setup();
        await("the home page view", () -> tracked(rig, "_appViewScreen") == 1);
        ActivityController<ShopActivity> shop = Robolectric.buildActivity(ShopActivity.class).setup();
        await("the shop page view", () -> tracked(rig, "_appViewScreen") == 2);

        // tracked lists received events before stored ones, so the Shop view may be either entry.
        JSONObject view = rig.tracked("_appViewScreen").get(0);
        if (!view.getJSONObject("properties").getString("_page_title").equals("Shop")) {
            view = rig.tracked("_appViewScreen").get(1);
        }
        JSONObject props = view.getJSONObject("properties");
        assertEquals("Shop", props.getString("_page_title"));
        assertEquals(ShopActivity.class.getCanonicalName(), props.getString("_page_name"));
        assertEquals("Home", props.getString("_referrer_title"));
        assertEquals("deals", view.getJSONObject("custom_properties").getString("section"));

        ((ViewGroup) shop.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
        await("the click", () -> tracked(rig, "_applicationClick") == 1);
        assertEquals("Buy", rig.tracked("_applicationClick").get(0).getJSONObject("properties").getString("_element_content"));
    }

    @Test
    public void aStoppedPageStopsWatchingItsLayoutUntilItIsBack() throws Exception {
        new AnalyticsRig(false).start();
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        ActivityController<ShopActivity> shop = Robolectric.buildActivity(ShopActivity.class).setup();
        // Stopping the home page must leave the shop page watched, stopping the shop page ends
        // that, and bringing the shop page back renews it.
        home.pause().stop();
        assertTrue("another page's stop leaves the shown page's listener", clicksOfANewButtonTracked(shop.get()));
        shop.pause().stop();
        assertFalse(clicksOfANewButtonTracked(shop.get()));
        shop.restart().start().resume();
        assertTrue(clicksOfANewButtonTracked(shop.get()));
    }

    /** Adds a button to the page and lays the page out. */
    private static boolean clicksOfANewButtonTracked(Activity page) {
        ViewGroup content = page.findViewById(android.R.id.content);
        Button button = new Button(page);
        content.addView(button);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        // A delegate set on the new button is taken as proof that the page's layout is still
        // watched.
        return button.getAccessibilityDelegate() != null;
    }

    @Test
    public void appStartsAgainOnlyAfterThirtySecondsInTheBackground() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false).start();
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();

        home.pause().stop();
        // After 29 seconds in the background no new start event is made; 30 seconds makes one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(29));
        home.restart().start().resume();
        // Gives an unwanted start event time to be recorded before the count is checked.
        Thread.sleep(300);
        assertEquals(1, tracked(rig, "_appStart"));

        home.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        home.restart().start().resume();
        await("the second start", () -> tracked(rig, "_appStart") == 2);
    }

    @Test
    public void quitEventCarriesItsDuration() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false).start();
        // The callbacks' handler and exit timer are reached directly so that quitNow can drive
        // them.
        AppLifecycleCallbacks callbacks = SdkContext.getInstance().lifecycleCallbacks;
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup().pause().stop();
        // Seven seconds pass between stopping the page and the quit, so the duration must be at
        // least 7000 ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(7));
        quitNow(callbacks);

        await("the quit event", () -> rig.received("_appEnd").size() == 1);
        assertTrue(rig.received("_appEnd").get(0).getLong("_duration") >= 7000);
        assertEquals(0, callbacks.lastPauseTime);

        // An hour away, then a 10-second session: its quit event counts that session only.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        home.restart().start().resume();
        // An hour in the background is past the 30-second limit, so returning sends a second
        // start.
        await("the start after the return", () -> tracked(rig, "_appStart") == 2);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        home.pause().stop();
        quitNow(callbacks);
        await("the second quit event", () -> rig.received("_appEnd").size() == 2);
        // Both durations staying under a minute shows that the hour away counted toward neither
        // session.
        long longest = Math.max(rig.received("_appEnd").get(0).getLong("_duration"), rig.received("_appEnd").get(1).getLong("_duration"));
        assertTrue(String.valueOf(longest), longest < 60_000);
    }

    /**
     * The session's handler thread first runs what is due, so that the quit cancels its pending
     * refresh; then the running countdown stops and one at its last second takes over.
     */
    private static void quitNow(AppLifecycleCallbacks callbacks) {
        shadowOf(callbacks.handler.getLooper()).idle();
        callbacks.exitTimer.stopTimer();
        callbacks.exitTimer = new AppLifecycleCallbacks.ExitTimer(new WeakReference<>(callbacks));
        callbacks.exitTimer.remainingSeconds = 0;
        callbacks.exitTimer.startTimer();
    }

    @Test
    public void appEndSavedByAnEarlierRunIsReportedOnTheNextStart() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false);
        // Before start, the preferences hold an earlier run's exit time and its saved _appEnd, as
        // that run would have left them.
        SpManager.getInstance().putLong("exit_app_time", 5000);
        SpManager.getInstance().putString("se_appEnd_data", new JSONObject().put("_event_name", "_appEnd")
                .put("_event_id", "earlier-end").put("_ts", 1).put("_duration", 4321).toString());
        rig.start();

        await("the earlier run's quit event", () -> rig.received("_appEnd").size() == 1);
        // The saved event is sent as stored, keeping its own event id and duration.
        assertEquals("earlier-end", rig.received("_appEnd").get(0).getString("_event_id"));
        assertEquals(4321, rig.received("_appEnd").get(0).getLong("_duration"));
        // This run's own quit event is saved in turn.
        await("this run's saved quit event", () -> SpManager.getInstance().getString("se_appEnd_data", "")
                .matches(".*\"_event_name\":\"_appEnd\".*") && SpManager.getInstance().getLong("exit_app_time", 0) > 0
                && !SpManager.getInstance().getString("se_appEnd_data", "").contains("earlier-end"));
    }

    /**
     * Wraps the checked exception so the count can be used inside BooleanSupplier lambdas.
     */
    private static int tracked(AnalyticsRig rig, String name) {
        try {
            return rig.tracked(name).size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
