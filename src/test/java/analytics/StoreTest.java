/*
 * Exercises the SQLite store behind the SDK: trimming of se_track_event past 10000 rows, the
 * store-full path at startup, record logs that go out with uploads, the remote-config and shunt
 * tables, and identity and user properties that persist across new manager instances. Rows are
 * bulk-inserted by a recursive SQL statement and inspected through aggregate queries over the rows
 * named filler.
 */
package analytics;

import static analytics.AnalyticsRig.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import analytics.core.IdentityManager;
import analytics.core.PropertyManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import event.Event;
import event.EventType;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.ReportManager;
import storage.RecordEntry;
import storage.SeDbManager;
import util.ReportLogger;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /** Adds rows named "filler" with ts from..to; those above doneFrom are in state 2 (done). */
    private static void fill(int from, int to, int doneFrom) {
        // One statement inserts to - from + 1 rows: the recursive CTE counts x from "from" to
        // "to", and each row gets eventId filler-x, ts and tms x, and state 2 when x exceeds
        // doneFrom, else 0; for fill(1, 10000, 9950), rows 9951 to 10000 are done.
        SeDbManager.getInstance().dbHelper.getWritableDatabase().execSQL(
                "insert into se_track_event (eventData, eventId, ts, state, tms, trackEventName, importanceLevel) "
                        + "with recursive n(x) as (select ? union all select x + 1 from n where x < ?) "
                        + "select '{}', 'filler-' || x, x, case when x > ? then 2 else 0 end, x, 'filler', 1 from n",
                new Object[] {from, to, doneFrom});
    }

    /**
     * Runs one aggregate over the filler rows and returns its first column; the aggregate is
     * pasted into the SQL, so it must be a valid select expression.
     */
    private static long filler(String aggregate) {
        SQLiteDatabase db = SeDbManager.getInstance().dbHelper.getReadableDatabase();
        try (Cursor c = db.rawQuery("select " + aggregate + " from se_track_event where trackEventName = 'filler'", null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void trimmingDropsTheOldestRowsPastTenThousand() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false).start();
        fill(1, 10000, 9950);
        // With exactly 10000 rows the table is not over the limit, so nothing is dropped, done
        // rows included.
        SeDbManager.getInstance().trimTrackEvents(100);
        assertEquals(10000, filler("count(*)")); // done rows go only when the rest is still over the limit

        // Integer.MAX_VALUE as doneFrom makes all 100 new rows state 0, bringing the table to
        // 10100.
        fill(10001, 10100, Integer.MAX_VALUE);
        SeDbManager.getInstance().trimTrackEvents(100);
        // From 10100 rows, the 50 done rows go and the 100 oldest (ts 1 to 100) follow: 10100 - 50
        // - 100 = 9950, with min ts 101 and no done row left.
        assertEquals(9950, filler("count(*)"));
        assertEquals(101, filler("min(ts)"));
        assertEquals(0, filler("count(case when state = 2 then 1 end)"));
        // The trim also tracks a _delete event; tracked() throws checked exceptions, so the lambda
        // wraps them.
        await("the delete notice", () -> {
            try {
                return rig.tracked("_delete").size() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void storeLimitsSendTheNextEventPastTheStore() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false);
        // Filled before start, so startup already finds 10000 rows.
        fill(1, 10000, 0);
        rig.start();
        // At 10000 rows startup turns storing off; the install event, the first after that, goes
        // straight to the receiver, the 100 oldest rows go and storing is on again.
        assertEquals(9900, filler("count(*)"));
        // 10000 minus the 100 oldest rows (ts 1 to 100) leaves 9900, starting at ts 101.
        assertEquals(101, filler("min(ts)"));
        assertTrue(SdkContext.getInstance().isDbWritable());
        assertEquals(1, rig.received("_appInstall").size());
    }

    @Test
    public void recordLogsAreStoredAndUploadedWithTheEvents() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false).start();
        // Waits up to 15 s for an item on the rig's attribution queue; the result is not checked,
        // so a timeout does not fail the test.
        rig.attribution.poll(15, TimeUnit.SECONDS);
        ReportLogger.report(20005, "boom", null, "StoreTest", "test()", 0);
        // The record log reaches the database asynchronously, so the test waits for the row.
        await("the record log", () -> SeDbManager.getInstance().countRecordLogs() >= 1);

        // upload(false) has finished when it returns: the record-log rows are already gone and the
        // receiver already holds them.
        ReportManager.getInstance().upload(false);
        assertEquals(0, SeDbManager.getInstance().countRecordLogs());
        boolean found = false;
        for (JSONObject log : rig.received(ReportLogger.RECORD_LOG)) {
            // Several record logs may arrive, so any one with code 20005 is enough.
            found |= log.getJSONObject("properties").optInt("code") == 20005;
        }
        assertTrue(found);
    }

    @Test
    public void remoteConfigAndShuntTablesKeepTheirRows() throws Exception {
        // The rig is built but not started; only the database is needed here.
        new AnalyticsRig(false);
        SeDbManager db = SeDbManager.getInstance();
        RecordEntry entry = new RecordEntry();
        entry.name = "color";
        entry.value = "red";
        db.insertRemoteConfig(entry);
        entry.value = "blue";
        // Inserting the same name again replaces the row instead of adding one, so the count stays
        // 1 and the value is the latest.
        db.insertRemoteConfig(entry);
        assertEquals(1, db.queryAllRemoteConfigs().size());
        assertEquals("blue", db.findRemoteConfig("color").value);
        entry.value = "green";
        db.updateRemoteConfig(entry);
        assertEquals("green", db.findRemoteConfig("color").value);
        db.removeAllRemoteConfigs();
        assertNull(db.findRemoteConfig("color"));

        // A shunt matches only on all four fields; a different last field gives no match.
        db.insertShunt("subject", "group", "entity", "key");
        assertTrue(db.hasShunt("subject", "group", "entity", "key"));
        assertFalse(db.hasShunt("subject", "group", "entity", "other"));
    }

    @Test
    public void identityAndUserPropertiesSurviveARestart() throws Exception {
        AnalyticsRig rig = new AnalyticsRig(false).start();
        IdentityManager ids = SdkContext.getInstance().getCustomData();
        ids.setAccountId("acc-9");
        ids.setToken("visitor-9");
        ids.setDeviceId("ad-9");
        // Both PropertyManager instances are built from the application, so the second reads back
        // what the first stored.
        PropertyManager props = new PropertyManager(RuntimeEnvironment.getApplication());
        props.putInt("level", 3);
        props.putString("name", "ann");
        // The removal is stored too, so only level is left after the restart.
        props.removeProperty("name");
        SolarEngine.getInstance().sendEvent(new Event(EventType.TRACK_EVENT_TYPE_CUSTOM_EVENT, "tap", null, null, null));

        // A fresh IdentityManager reads back the three ids stored by the setters above.
        IdentityManager restarted = new IdentityManager();
        assertEquals("acc-9", restarted.getUserId());
        assertEquals("visitor-9", restarted.getDeviceId());
        assertEquals("ad-9", restarted.getToken());
        assertEquals("{\"level\":3}", new PropertyManager(RuntimeEnvironment.getApplication()).properties.toString());
        // The tap, sent after the ids were set, carries them as _account_id, _visitor_id and
        // _gaid.
        await("the tap", () -> AnalyticsRig.stored("tap", false).size() == 1);
        JSONObject tap = rig.tracked("tap").get(0);
        assertEquals("acc-9", tap.getString("_account_id"));
        assertEquals("visitor-9", tap.getString("_visitor_id"));
        assertEquals("ad-9", tap.getString("_gaid"));
    }
}
