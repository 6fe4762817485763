/*
 * Renders each home widget through its receiver with Robolectric and checks the dumped view tree
 * as text. It then checks how the shared base receiver picks widget ids and schedules, runs or
 * cancels the background refresh. The static helpers build dates, stored JSON and preference
 * writes that HomeWidgetRefreshTest reuses. Whether a widget rendered is judged by its tree string
 * becoming a new object.
 */
package com.welveBex.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import attendance.AttendanceServer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowConnectivityManager;
import start.WidgetHost;

/** Each widget through its receiver, and the base receiver's ids and broadcast rules. */
@RunWith(RobolectricTestRunner.class)
public class WidgetReceiversTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Today in the default time zone shifted by offset days, as yyyy-MM-dd with US digits;
     * Calendar.add carries across month and year ends.
     */
    static String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /**
     * Builds the stored data JSON by concatenation in token, syncedDate, records order, so values
     * must hold no quote or backslash, and string comparisons depend on that order.
     */
    static String stored(String token, String syncedDate, String records) {
        return "{\"token\":\"" + token + "\",\"syncedDate\":\"" + syncedDate + "\",\"records\":" + records + "}";
    }

    /**
     * Writes locale EN, the current token and the stored data in one synchronous commit; the
     * current token is compared with the token inside the data.
     */
    static void write(Context context, String token, String data) {
        context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE).edit().putString("welvebex_home_widget_locale", "EN")
                .putString("welvebex_home_widget_token", token).putString("welvebex_home_widget_study_record_data", data).commit();
    }

    @Before
    public void placeWidgets() {
        // No server answers here, so a refresh that an update asks for fails and changes nothing.
        System.setProperty("welvebex.widget.api_base_url", "http://127.0.0.1:1/front-api");
        // Places the widgets the receivers render, ids 1 to 4 for receiver indices 0 to 3.
        WidgetHost.placeAll(context);
    }

    /** Updates widget id (index + 1) through its receiver and returns the new tree. */
    private String render(int index) throws Exception {
        String before = WidgetHost.tree(index + 1);
        WidgetHost.send(context, WidgetHost.RECEIVERS[index], WidgetHost.update(true, index + 1));
        String tree = WidgetHost.tree(index + 1);
        // assertNotSame compares references, so this passes whenever the host produced a new tree
        // string, even one with equal text.
        assertNotSame(before, tree);
        return tree;
    }

    @Test
    public void checkinWidgetsShowStatusStreakAndMessage() throws Exception {
        // Today's 660 s beats its 600 goal, and yesterday's 50 s and the day before's 1260 s pass
        // the default 42, which gives the streak of 3 days.
        write(context, "t", stored("t", day(0), "[{\"broadcastYmd\":\"" + day(0) + "\",\"playTime\":660,\"studyGoals\":600},"
                + "{\"broadcastYmd\":\"" + day(-1) + "\",\"playTime\":50},{\"broadcastYmd\":\"" + day(-2) + "\",\"playTime\":1260}]"));
        String small = render(0);
        assertTrue(small, small.startsWith("CheckinWidget #1 110x160dp\n  Box align=Center fillMaxSize background=#FFFF4C65"));
        // The click launches the main activity with the widget launch action, which
        // WelveBexMainActivityTest shows resolves there, and a URI naming the widget and its
        // target.
        assertTrue(small, small.contains("click=startActivity(com.welveBex.app.WelveBexMainActivity es.antonborri.home_widget.action.LAUNCH "
                + "com.welveBex.app://widget/checkin?widget_type=checkin_small&target=home)"));
        assertTrue(small, small.matches("(?s).*Image @drawable/icon_checked_in_[1-5] Fit width=48dp.*"));
        assertTrue(small, small.contains("Image @drawable/label_checked_in"));
        assertTrue(small, small.contains("Text \"3 days\" 22sp Bold #FFD7F5E9"));

        // An empty current token against a stored t reads as logged out, so the medium widget
        // shows the logged-out image and line and no streak.
        write(context, "", stored("t", day(0), "[]"));
        String medium = render(1);
        assertTrue(medium, medium.contains("background=#CCFFFFFF"));
        assertTrue(medium, medium.contains("Image @drawable/icon_logged_out_with_text Fit width=96dp"));
        assertTrue(medium, medium.contains("Text \"I'm waiting.\" 12sp Medium #FF8E95A3 maxLines=2"));
        assertFalse(medium, medium.contains("days"));
    }

    @Test
    public void uncheckedSmallWidgetShowsTheTimeOfDaysIconAndMessage() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is 19:xx now, the evening slot (18:00 to 20:59).
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (31 - hour) % 24 - 12)));
        try {
            // day is computed after the zone change, so yesterday's 42 s meets the default on the
            // widget's own yesterday, and today is still unchecked.
            write(context, "t", stored("t", day(0), "[{\"broadcastYmd\":\"" + day(-1) + "\",\"playTime\":42}]"));
            String small = render(0);
            assertTrue(small, small.contains("Image @drawable/icon_unchecked_3 Fit width=48dp"));
            assertTrue(small, small.contains("Text \"Come on, no excuses!\""));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void weeklyWidgetShowsTheWeekTotalAndToday() throws Exception {
        // Eight days back is never in this Monday-to-Sunday week, so only today's 1500 s counts:
        // 25 minutes.
        write(context, "t", stored("t", day(0), "[{\"broadcastYmd\":\"" + day(0) + "\",\"playTime\":1500},"
                + "{\"broadcastYmd\":\"" + day(-8) + "\",\"playTime\":3000}]"));
        String tree = render(2);
        assertTrue(tree, tree.contains("click=startActivity(com.welveBex.app.WelveBexMainActivity es.antonborri.home_widget.action.LAUNCH "
                + "com.welveBex.app://widget/listening?widget_type=weekly_listening&target=home)"));
        assertTrue(tree, tree.contains("background=@drawable/widget_background/FillBounds cornerRadius=18dp"));
        assertTrue(tree, tree.contains("Text \"This Week\" 11sp Medium #FF8E95AB"));
        assertTrue(tree, tree.contains("Text \"25\" 28sp Bold #FF0A142E maxLines=1\n              Spacer width=4dp\n              Text \"min\""));
        assertTrue(tree, tree.contains("Image @drawable/app_logo Fit size=28dp"));
        // Splitting on the bar text gives one more part than there are matches, so exactly one bar
        // has that size and colour.
        assertEquals(1, tree.split("width=8dp height=40dp background=#FF5858F5").length - 1);
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Today's label is the day of the month without padding, in the highlight colour.
        assertTrue(tree, tree.contains("Text \"" + today + "\" 8sp Bold #FF5858F5"));

        // An empty stored token shows the logged-out line and hides the minute total, even though
        // the current token is t.
        write(context, "t", stored("", day(0), "[]"));
        tree = render(2);
        assertTrue(tree, tree.contains("Text \"I'm waiting.\" 11sp Bold #FF8E95AB"));
        assertFalse(tree, tree.contains("\"min\""));
    }

    @Test
    public void monthlyWidgetShowsSummaryAndGrid() throws Exception {
        // A month with no missed day: each earlier day of it is checked in (42 s).
        Calendar now = Calendar.getInstance();
        // Today's 1800 s adds a checked-in today; on the 1st the loop adds nothing and the broken
        // count is still 0.
        StringBuilder records = new StringBuilder("[{\"broadcastYmd\":\"" + day(0) + "\",\"playTime\":1800}");
        for (int past = 1; past < now.get(Calendar.DAY_OF_MONTH); past++) {
            records.append(",{\"broadcastYmd\":\"").append(day(-past)).append("\",\"playTime\":42}");
        }
        write(context, "t", stored("t", day(0), records + "]"));
        String tree = render(3);
        // The month heading is the US short month name.
        assertTrue(tree, tree.contains("Text \"" + new SimpleDateFormat("MMM", Locale.US).format(now.getTime()) + "\" 18sp Bold"));
        assertTrue(tree, tree.contains("Text \"This Month\" 11sp Bold #FF8C94A3"));
        assertTrue(tree, tree.contains("Text \"0\" 28sp Bold #FF1A1F2E maxLines=1\n          Spacer width=4dp\n          Text \"days\""));
        // The left summary and the grid are separate click areas with their own area and target
        // parameters.
        assertTrue(tree, tree.contains("width=120dp click=startActivity(com.welveBex.app.WelveBexMainActivity es.antonborri.home_widget.action.LAUNCH "
                + "com.welveBex.app://widget/monthly-checkin?widget_type=checkin_wall&area=left&target=study_record)"));
        assertTrue(tree, tree.contains("Box align=CenterEnd defaultWeight click=startActivity(com.welveBex.app.WelveBexMainActivity "
                + "es.antonborri.home_widget.action.LAUNCH com.welveBex.app://widget/monthly-checkin?widget_type=checkin_wall&area=grid&target=home)"));
        // Today's cell is matched by its nesting and indentation in the tree dump, so a layout
        // change alters this string.
        assertTrue(tree, tree.contains("Box align=Center size=16dp background=#FF5858F5 cornerRadius=3dp\n"
                + "                Box align=TopStart size=14dp background=#FF5858F5 cornerRadius=3dp"));
    }

    @Test
    public void idsComeFromTheArrayThenTheSingleIdThenAllPlacedAndInvalidOnesAreDropped() throws Exception {
        write(context, "t", stored("t", day(0), "[]"));
        ShadowAppWidgetManager manager = Shadow.extract(AppWidgetManager.getInstance(context));
        // Widget 3 is placed by WidgetHost, and 31 and 32 are bound here, all to the weekly
        // receiver that each case sends to.
        manager.bindAppWidgetId(31, new ComponentName(context, WeeklyListeningWidgetReceiver.class));
        manager.bindAppWidgetId(32, new ComponentName(context, WeeklyListeningWidgetReceiver.class));
        // {EXTRA_APPWIDGET_IDS (-1: empty), EXTRA_APPWIDGET_ID}, and which of 3, 31, 32 render.
        int[][] cases = {{32, 31}, {-1, 31}, {-1, 0}, {0, 0}};
        // Read by row: a non-empty array wins over the single id, and an empty array falls back to
        // the single id. When the single id is also 0, every placed id of this receiver renders.
        // An array holding only 0, the invalid id, renders nothing.
        boolean[][] rendered = {{false, false, true}, {false, true, false}, {true, true, true}, {false, false, false}};
        for (int c = 0; c < cases.length; c++) {
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra("triggeredFromHomeWidget", true)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, cases[c][0] < 0 ? new int[0] : new int[] {cases[c][0]})
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, cases[c][1]);
            String[] before = {WidgetHost.tree(3), WidgetHost.tree(31), WidgetHost.tree(32)};
            WidgetHost.send(context, WidgetHost.RECEIVERS[2], intent);
            for (int i = 0; i < 3; i++) {
                assertEquals("case " + c + " widget " + i, rendered[c][i], before[i] != WidgetHost.tree(new int[] {3, 31, 32}[i]));
            }
        }
    }

    /**
     * Polls up to 10 s for the expected count, then waits a fixed 2.5 s so any extra request shows
     * up before the exact count is asserted.
     */
    private static void await(AttendanceServer server, int requests) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (server.log.size() < requests && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // Long enough for the stand-in WorkManager to start anything else that is due.
        Thread.sleep(2500);
        assertEquals(server.log.toString(), requests, server.log.size());
    }

    @Test
    public void updatesScheduleTheRefreshAndOnlyTheLauncherUpdateAsksForOneNow() throws Exception {
        write(context, "t", stored("t", day(0), "[]"));
        try (AttendanceServer server = new AttendanceServer(Map.of("t", new JSONArray()))) {
            System.setProperty("welvebex.widget.api_base_url", server.baseUrl());
            // This update yields one request and the launcher update one more; the deleted
            // broadcast adds none within the wait.
            WidgetHost.send(context, WidgetHost.RECEIVERS[3], WidgetHost.update(true, 4));
            await(server, 1);
            WidgetHost.send(context, WidgetHost.RECEIVERS[3], WidgetHost.update(false, 4));
            await(server, 2);
            WidgetHost.send(context, WidgetHost.RECEIVERS[3], new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED));
            await(server, 2);
        }
    }

    @Test
    public void disabledCancelsTheRefreshWork() throws Exception {
        write(context, "t", stored("t", day(0), "[]"));
        ShadowConnectivityManager connectivity = Shadow.extract(context.getSystemService(ConnectivityManager.class));
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        try (AttendanceServer server = new AttendanceServer(Map.of("t", new JSONArray()))) {
            System.setProperty("welvebex.widget.api_base_url", server.baseUrl());
            // With no active network the requested refresh does not run yet, so the disabled
            // broadcast can cancel it before the network is restored.
            connectivity.setActiveNetworkInfo(null);
            WidgetHost.send(context, WidgetHost.RECEIVERS[0], WidgetHost.update(false, 1));
            WidgetHost.send(context, WidgetHost.RECEIVERS[0], new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
            connectivity.setActiveNetworkInfo(network);
            // No request arrives after the network is back, so the cancelled work does not run.
            await(server, 0);
            // Any other action schedules the periodic refresh again; its first run is now.
            WidgetHost.send(context, WidgetHost.RECEIVERS[0], new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED));
            await(server, 1);
        }
    }
}
