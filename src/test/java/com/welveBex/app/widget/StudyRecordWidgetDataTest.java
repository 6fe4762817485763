/*
 * Checks the widget data model on its own against a fixed Wednesday. It covers the check-in
 * status, taken from the current token, the stored token, the synced date and the last two days.
 * It also covers the month grid with its shading, broken-day count and row count, the
 * Monday-to-Sunday week with its progress and total, the summary message and the JSON round trip.
 */
package com.welveBex.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.widget.HomeWidgetCopy;
import app.widget.HomeWidgetCopyKt;
import app.widget.MonthCheckinItem;
import app.widget.WeekProgressItem;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StudyRecordWidgetDataTest {
    // Wednesday, 11 February 2026; the 1st is a Sunday.
    private final Calendar now = new GregorianCalendar(2026, Calendar.FEBRUARY, 11, 19, 30);
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Copy in English, chosen by passing EN as the stored locale.
     */
    private final HomeWidgetCopy copy = HomeWidgetCopyKt.getHomeWidgetCopy(context, "EN");

    private static StudyRecordWidgetData data(String token, String syncedDate, StudyRecordItem... records) {
        return new StudyRecordWidgetData(token, syncedDate, List.of(records));
    }

    /**
     * A null goal means the record uses the default threshold.
     */
    private static StudyRecordItem record(String ymd, int playTime, Integer goal) {
        return new StudyRecordItem(ymd, playTime, goal);
    }

    @Test
    public void statusComesFromTokenSyncDateAndTodayAndYesterday() {
        // A sync date before today still shows the records.
        StudyRecordWidgetData checkedIn = data("t", "2026-02-10", record("2026-02-11", 600, 600));
        // A null or blank current token means logged_out even when the stored data holds records.
        assertEquals("logged_out", checkedIn.checkinStatus(null, now));
        assertEquals("logged_out", checkedIn.checkinStatus(" ", now));
        // A current token other than the stored one, or an empty synced date, needs a sync.
        assertEquals("sync_required", checkedIn.checkinStatus("other", now));
        assertEquals("sync_required", data("t", "", record("2026-02-11", 600, 600)).checkinStatus("t", now));
        assertEquals("checked_in", checkedIn.checkinStatus("t", now));
        // A record's goal is its threshold; without one it is DEFAULT_THRESHOLD (42).
        assertEquals("broken", data("t", "2026-02-11", record("2026-02-11", 599, 600), record("2026-02-10", 41, null)).checkinStatus("t", now));
        // Yesterday's 42 s meets the default and today has no record, which reads as unchecked; in
        // the broken case above, today's 599 s misses its 600 goal and yesterday's 41 s misses 42.
        assertEquals("unchecked", data("t", "2026-02-11", record("2026-02-10", 42, null)).checkinStatus("t", now));
    }

    @Test
    public void monthGridShadesDaysAndCountsBrokenOnes() {
        // The 6th has two records, 1200 s with goal 9999 and 5 s without one, which count as 1205
        // s under the 9999 goal.
        StudyRecordWidgetData data = data("t", "2026-02-11", record("2026-02-02", 59, null), record("2026-02-03", 299, null),
                record("2026-02-04", 300, null), record("2026-02-05", 1199, null), record("2026-02-06", 1200, 9999),
                record("2026-02-06", 5, null), record("2026-02-11", 1800, null));
        List<MonthCheckinItem> days = data.buildMonthDays(now);
        // Six blanks (Monday to Saturday) before Sunday the 1st, then 28 days.
        assertEquals(34, days.size());
        // Blanks sit at indices 0 to 5, so date d is at index 5 + d and today is at 16.
        assertNull(days.get(5).getDay());
        assertEquals(Integer.valueOf(1), days.get(6).getDay());
        MonthCheckinItem today = days.get(6 + 10);
        assertTrue(today.isToday() && today.isCheckedIn() && !today.isFuture());
        assertTrue(days.get(6 + 11).isFuture());
        // Same-day records add up; 59 s is under a minute.
        long[] shades = {MonthlyCheckinWidgetKt.EMPTY_CELL_COLOR, MonthlyCheckinWidgetKt.EMPTY_CELL_COLOR, MonthlyCheckinWidgetKt.LEVEL_1_COLOR,
                MonthlyCheckinWidgetKt.LEVEL_2_COLOR, MonthlyCheckinWidgetKt.LEVEL_3_COLOR, MonthlyCheckinWidgetKt.LEVEL_4_COLOR};
        for (int date = 1; date <= 6; date++) {
            // From the shades: 59 s gives no colour, 299 s gives level 1 and 300 s level 2, so
            // level 2 starts at 300 s; 1199 s is level 3 and the 6th's 1205 s is level 4.
            assertEquals("day " + date, shades[date - 1], MonthlyCheckinWidgetKt.cellColor(days.get(5 + date)));
        }
        assertEquals(MonthlyCheckinWidgetKt.LEVEL_5_COLOR, MonthlyCheckinWidgetKt.cellColor(today));
        // Before the 11th: the 2nd to 5th pass the default threshold, the 6th misses its goal.
        assertEquals(6, data.countBrokenDays(days));
        // The six broken days above are the 1st and the 6th to 10th; for rows, 34 cells need five
        // rows of seven, since four full rows hold only 28.
        assertEquals(5, MonthlyCheckinWidgetKt.rowCount(days));
        assertEquals("Feb", data.headline(now));
    }

    @Test
    public void rowCountIgnoresTrailingBlanksAndStopsAtSix() {
        List<MonthCheckinItem> days = new ArrayList<>();
        // An empty list still takes one row.
        assertEquals(1, MonthlyCheckinWidgetKt.rowCount(days));
        for (int i = 0; i < 50; i++) {
            days.add(new MonthCheckinItem(i < 14 ? i + 1 : null, false, false, false, 0));
        }
        // Fourteen dated cells fill two rows, and the 36 blanks after them add none.
        assertEquals(2, MonthlyCheckinWidgetKt.rowCount(days));
        days.set(49, new MonthCheckinItem(1, false, false, false, 0));
        // A dated last cell makes all 50 cells count, eight rows by size, capped at six.
        assertEquals(6, MonthlyCheckinWidgetKt.rowCount(days));
    }

    @Test
    public void weekRunsMondayToSundayWithTotalInMinutes() {
        StudyRecordWidgetData data = data("t", "2026-02-11", record("2026-02-08", 6000, null), record("2026-02-09", 600, null),
                record("2026-02-11", 1200, null), record("2026-02-11", 600, null));
        List<WeekProgressItem> week = data.buildWeekStudyDays(now);
        assertEquals(7, week.size());
        // Labels are days of the month from Monday the 9th to Sunday the 15th; the Sunday before,
        // with 6000 s, lies outside the week.
        assertEquals("9", week.get(0).getLabel());
        assertEquals("15", week.get(6).getLabel());
        // 600 s gives a third of a bar, and today's 1200 s plus 600 s gives a full one.
        assertEquals(1.0 / 3, week.get(0).getProgress(), 1e-9);
        assertEquals(1.0, week.get(2).getProgress(), 1e-9);
        assertTrue(week.get(2).isToday());
        // The total is the week's 2400 s, returned as 40 minutes.
        assertEquals(40, data.totalStudyHours(week));
        List<WeekProgressItem> empty = data.buildEmptyWeekDays(now);
        assertEquals(0, data.totalStudyHours(empty));
        assertTrue(empty.get(2).isToday());
    }

    @Test
    public void summaryMessageOnlyWhenRecordsCannotBeShown() {
        // Null means the records can be shown; an empty stored token gives the logged-out line and
        // an empty synced date gives the sync line.
        assertNull(data("t", "2026-02-11").formatSummaryMessage(copy, now));
        assertEquals("I'm waiting.", data("", "2026-02-11").formatSummaryMessage(copy, now));
        assertEquals("See you today?", data("t", "").formatSummaryMessage(copy, now));
    }

    @Test
    public void storedFormRoundTripsAndUnreadableMeansLoggedOut() throws Exception {
        StudyRecordWidgetData data = data("t", "2026-02-11", record("2026-02-10", 900, 600), record("2026-02-11", 30, null));
        assertEquals(data, StudyRecordWidgetData.Companion.fromJson(data.toJson().toString()));
        // A null, empty or non-object string reads as data that is logged out and has no records.
        for (String stored : new String[] {null, "", "[1]"}) {
            StudyRecordWidgetData read = StudyRecordWidgetData.Companion.fromJson(stored);
            assertEquals("logged_out", read.checkinStatus(read.token, now));
            assertFalse(read.records.iterator().hasNext());
        }
    }
}
