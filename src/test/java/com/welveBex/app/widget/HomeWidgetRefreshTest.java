/*
 * Runs the widget refresh end to end: a test seeds the shared preferences with a token and stored
 * data, then sends the monthly receiver the launcher's update. A worker then fetches from a local
 * server, rewrites the stored JSON and re-renders the placed widgets. The work finishes off the
 * test thread, so each check polls with await instead of asserting at once.
 */
package com.welveBex.app.widget;

import static com.welveBex.app.widget.WidgetReceiversTest.day;
import static com.welveBex.app.widget.WidgetReceiversTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import attendance.AttendanceServer;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.WidgetHost;

/** The refresh through the receivers, the worker and the stand-in attendance server. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetRefreshTest {
    /**
     * Preference key of the stored widget data, which the refresh rewrites and the stored helper
     * builds in the same field order, so exact string comparison works.
     */
    private static final String DATA = "welvebex_home_widget_study_record_data";
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE);

    @Before
    public void placeWidgets() {
        // Places widget ids 1 to 4, one per receiver index 0 to 3, which the tree calls below
        // read.
        WidgetHost.placeAll(context);
    }

    /**
     * Polls every 20 ms for up to 10 s; the last assertTrue evaluates the condition again, so a
     * timeout fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * String.valueOf gives "null" for a missing tree, so contains checks keep polling instead of
     * throwing.
     */
    private static String tree(int appWidgetId) {
        return String.valueOf(WidgetHost.tree(appWidgetId));
    }

    /** The launcher's update of the monthly widget, which asks for a refresh now. */
    private void refresh(String baseUrl) throws Exception {
        // Set before the send so the fetch this update starts goes to the given base URL.
        System.setProperty("welvebex.widget.api_base_url", baseUrl);
        WidgetHost.send(context, WidgetHost.RECEIVERS[3], WidgetHost.update(false, 4));
    }

    @Test
    public void refreshStoresTheFetchedRecordsAndRerendersEveryWidget() throws Exception {
        preferences.edit().putString("welvebex_home_widget_locale", "EN").putString("welvebex_home_widget_token", "t").commit();
        JSONArray records = new JSONArray("[{\"broadcastYmd\":\"" + day(-10) + "\",\"playTime\":600},"
                + "{\"broadcastYmd\":\"" + day(0) + "\",\"playTime\":1500,\"studyGoals\":600}]");
        try (AttendanceServer server = new AttendanceServer(Map.of("t", records))) {
            refresh(server.baseUrl());
            // Today's 1500 s against a goal of 600 checks in, and the weekly total is 25 because
            // 1500 s is 25 minutes and a day ten back always lies outside the Monday-to-Sunday
            // week.
            await(() -> tree(1).contains("@drawable/icon_checked_in_")
                    && tree(2).contains("_with_text") && tree(3).contains("\"25\""));
            // The records are stored as the server listed them, under token t and today's synced
            // date.
            assertEquals(stored("t", day(0), "[{\"broadcastYmd\":\"" + day(-10) + "\",\"playTime\":600},{\"broadcastYmd\":\"" + day(0)
                    + "\",\"playTime\":1500,\"studyGoals\":600}]"), preferences.getString(DATA, null));
            await(() -> tree(4).contains("size=14dp background=#FFA19CF5"));
            assertTrue(server.log.contains("t -> 200"));
        }
    }

    @Test
    public void refusedTokenKeepsTheRecordsAndAsksForSync() throws Exception {
        String records = "[{\"broadcastYmd\":\"" + day(0) + "\",\"playTime\":1500}]";
        preferences.edit().putString("welvebex_home_widget_locale", "EN").putString("welvebex_home_widget_token", "t")
                .putString(DATA, stored("t", day(0), records)).commit();
        // The server knows only the token other, so t is refused with 401.
        try (AttendanceServer server = new AttendanceServer(Map.of("other", new JSONArray()))) {
            refresh(server.baseUrl());
            // The refusal keeps the token and records but clears the synced date, which makes the
            // status sync_required.
            await(() -> stored("t", "", records).equals(preferences.getString(DATA, null)));
            await(() -> tree(1).contains("Text \"See you today?\"") && tree(3).contains("Text \"See you today?\""));
            assertTrue(server.log.contains("t -> 401"));
        }
    }

    @Test
    public void removedTokenStoresEmptyDataSoEveryWidgetShowsLoggedOut() throws Exception {
        preferences.edit().putString("welvebex_home_widget_locale", "EN").putString("welvebex_home_widget_token", "")
                .putString(DATA, stored("t", day(0), "[{\"broadcastYmd\":\"" + day(0) + "\",\"playTime\":1500}]")).commit();
        // No server listens on this port; with an empty current token the stored data is still
        // replaced by the empty, logged-out form.
        refresh("http://127.0.0.1:1/front-api");
        await(() -> stored("", "", "[]").equals(preferences.getString(DATA, null)));
        await(() -> tree(3).contains("Text \"I'm waiting.\"") && tree(4).contains("Text \"I'm waiting.\""));
    }

    @Test
    public void failedFetchKeepsTheStoredData() throws Exception {
        String data = stored("t", day(-1), "[]");
        preferences.edit().putString("welvebex_home_widget_token", "t").putString(DATA, data).commit();
        try (ScriptedServer server = new ScriptedServer(500, "{}")) {
            refresh(server.baseUrl);
            // Waits for two requests, then half a second more so a late write would show up before
            // the data is checked unchanged.
            await(() -> server.requests.size() == 2);
            Thread.sleep(500);
            assertEquals(data, preferences.getString(DATA, null));
        }
    }
}
