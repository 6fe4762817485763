package com.welveBex.app.widget;

import app.widget.HomeWidgetCopy;
import app.widget.HomeWidgetHelper;
import app.widget.MonthCheckinItem;
import app.widget.WeekProgressItem;

import java.text.SimpleDateFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The study records the widgets show, stored as JSON under welvebex_home_widget_study_record_data:
 * {"token": the token they were fetched with, "syncedDate": "yyyy-MM-dd" of the fetch,
 * "records": [{"broadcastYmd": "yyyy-MM-dd", "playTime": seconds, "studyGoals": seconds?}, ...]}.
 * Weeks start on Monday.
 */
public final class StudyRecordWidgetData {
    @NotNull
    public static final StudyRecordWidgetData.Companion Companion = new StudyRecordWidgetData.Companion();

    @NotNull
    public final String token;
    @NotNull
    public final String syncedDate;
    @NotNull
    public final List<StudyRecordItem> records;

    public StudyRecordWidgetData(@NotNull String token, @NotNull String syncedDate, @NotNull List<StudyRecordItem> records) {
        this.token = token;
        this.syncedDate = syncedDate;
        this.records = records;
    }

    /**
     * The server's data object, fetched with token on now's date.
     */
    @NotNull
    public static StudyRecordWidgetData fromJson(@NotNull JSONObject data, @NotNull String token, @NotNull Calendar now) {
        return new StudyRecordWidgetData(token, ymd(now), StudyRecordItem.Companion.fromJsonArray(data.optJSONArray("records")));
    }

    /**
     * The stored form, as Companion.fromJson reads it (the static, as with @JvmStatic).
     */
    @NotNull
    public static StudyRecordWidgetData fromJson(@Nullable String json) {
        return Companion.fromJson(json);
    }

    @NotNull
    public JSONObject toJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (StudyRecordItem record : records) {
            array.put(record.toJson());
        }
        return new JSONObject().put("token", token).put("syncedDate", syncedDate).put("records", array);
    }

    /**
     * logged_out without a stored token; sync_required when the records belong to another token
     * or have no sync date (the server refused the token); otherwise checked_in, unchecked (checked in yesterday) or broken.
     */
    @NotNull
    public String checkinStatus(@Nullable String storedToken, @NotNull Calendar now) {
        if (storedToken == null || storedToken.trim().isEmpty()) {
            return HomeWidgetHelper.STATUS_LOGGED_OUT;
        }
        if (!storedToken.equals(token) || syncedDate.isEmpty()) {
            return HomeWidgetHelper.STATUS_SYNC_REQUIRED;
        }
        return HomeWidgetHelper.resolveCheckinStatus(isCheckedIn(now), !isCheckedIn(dayBefore(now)));
    }

    /**
     * The copy's message when the records cannot be shown (logged out, sync required), else null.
     */
    @Nullable
    public String formatSummaryMessage(@NotNull HomeWidgetCopy copy, @NotNull Calendar now) {
        String status = checkinStatus(token, now);
        boolean usable = !HomeWidgetHelper.STATUS_LOGGED_OUT.equals(status) && !HomeWidgetHelper.STATUS_SYNC_REQUIRED.equals(status);
        return usable ? null : copy.resolveMessage(status, 1, "");
    }

    // Mask bit 2 leaves now at its default, the current time.
    public static String formatSummaryMessage$default(StudyRecordWidgetData data, HomeWidgetCopy copy, Calendar now, int mask, Object marker) {
        if ((mask & 2) != 0) {
            now = Calendar.getInstance();
        }
        return data.formatSummaryMessage(copy, now);
    }

    /**
     * Days in a row checked in, up to today, or up to yesterday while today is not yet.
     */
    public int streakDays(@NotNull Calendar now) {
        Calendar day = isCheckedIn(now) ? (Calendar) now.clone() : dayBefore(now);
        int days = 0;
        while (isCheckedIn(day)) {
            days++;
            day = dayBefore(day);
        }
        return days;
    }

    @NotNull
    public List<MonthCheckinItem> buildMonthDays() {
        return buildMonthDays(Calendar.getInstance());
    }

    /**
     * Blank cells up to the month's first weekday, then one cell per day of now's month.
     */
    @NotNull
    public List<MonthCheckinItem> buildMonthDays(@NotNull Calendar now) {
        Calendar day = (Calendar) now.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        List<MonthCheckinItem> days = new ArrayList<>();
        for (int blank = daysSinceMonday(day); blank > 0; blank--) {
            days.add(new MonthCheckinItem(null, false, false, false, 0));
        }
        int today = now.get(Calendar.DAY_OF_MONTH);
        int last = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int date = 1; date <= last; date++) {
            day.set(Calendar.DAY_OF_MONTH, date);
            days.add(new MonthCheckinItem(date, isCheckedIn(day), date == today, date > today, playTime(ymd(day))));
        }
        return days;
    }

    /**
     * Dated days before today that were not checked in.
     */
    public int countBrokenDays(@NotNull List<MonthCheckinItem> days) {
        int broken = 0;
        for (MonthCheckinItem item : days) {
            if (item.getDay() != null && !item.isToday() && !item.isFuture() && !item.isCheckedIn()) {
                broken++;
            }
        }
        return broken;
    }

    @NotNull
    public String headline() {
        return headline(Calendar.getInstance());
    }

    /**
     * now's month, as MONTH_FORMAT writes it.
     */
    @NotNull
    public String headline(@NotNull Calendar now) {
        return ((SimpleDateFormat) HomeWidgetHelper.MONTH_FORMAT.clone()).format(now.getTime());
    }

    @NotNull
    public List<WeekProgressItem> buildWeekStudyDays() {
        return buildWeekStudyDays(Calendar.getInstance());
    }

    /**
     * Monday to Sunday of now's week, labelled by date; progress is each day's share of the
     * week's longest day.
     */
    @NotNull
    public List<WeekProgressItem> buildWeekStudyDays(@NotNull Calendar now) {
        return week(now, true);
    }

    @NotNull
    public List<WeekProgressItem> buildEmptyWeekDays() {
        return buildEmptyWeekDays(Calendar.getInstance());
    }

    @NotNull
    public List<WeekProgressItem> buildEmptyWeekDays(@NotNull Calendar now) {
        return week(now, false);
    }

    /**
     * The days' listening in whole minutes, the unit the weekly widget shows it in.
     */
    public int totalStudyHours(@NotNull List<WeekProgressItem> days) {
        int seconds = 0;
        for (WeekProgressItem day : days) {
            seconds += day.getPlayTime();
        }
        return seconds / 60;
    }

    private List<WeekProgressItem> week(Calendar now, boolean withRecords) {
        Calendar day = (Calendar) now.clone();
        day.add(Calendar.DAY_OF_MONTH, -daysSinceMonday(now));
        String today = ymd(now);
        String[] dates = new String[7];
        String[] labels = new String[7];
        int[] playTimes = new int[7];
        int longest = 0;
        for (int i = 0; i < 7; i++) {
            dates[i] = ymd(day);
            labels[i] = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
            playTimes[i] = withRecords ? playTime(dates[i]) : 0;
            longest = Math.max(longest, playTimes[i]);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        List<WeekProgressItem> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            double progress = longest == 0 ? 0.0 : (double) playTimes[i] / longest;
            days.add(new WeekProgressItem(labels[i], playTimes[i], progress, dates[i].equals(today)));
        }
        return days;
    }

    private boolean isCheckedIn(Calendar day) {
        return HomeWidgetHelper.hasRecordAtThreshold(records, ymd(day), HomeWidgetHelper.DEFAULT_THRESHOLD);
    }

    private int playTime(String ymd) {
        int seconds = 0;
        for (StudyRecordItem record : records) {
            if (record.getBroadcastYmd().equals(ymd)) {
                seconds += record.getPlayTime();
            }
        }
        return seconds;
    }

    private static Calendar dayBefore(Calendar day) {
        Calendar before = (Calendar) day.clone();
        before.add(Calendar.DAY_OF_MONTH, -1);
        return before;
    }

    private static int daysSinceMonday(Calendar day) {
        return (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /**
     * The day as DATE_FORMAT writes it, in the day's own time zone; a copy of the format, as
     * widgets render on several threads.
     */
    @NotNull
    public static String ymd(@NotNull Calendar day) {
        SimpleDateFormat format = (SimpleDateFormat) HomeWidgetHelper.DATE_FORMAT.clone();
        format.setTimeZone(day.getTimeZone());
        return format.format(day.getTime());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StudyRecordWidgetData)) {
            return false;
        }
        StudyRecordWidgetData data = (StudyRecordWidgetData) other;
        return token.equals(data.token) && syncedDate.equals(data.syncedDate) && records.equals(data.records);
    }

    @Override
    public int hashCode() {
        return Objects.hash(token, syncedDate, records);
    }

    @Override
    public String toString() {
        return "StudyRecordWidgetData(token=" + token + ", syncedDate=" + syncedDate + ", records=" + records + ")";
    }

    public static final class Companion {
        /**
         * The stored form. Null or unreadable text gives no token and no records, so logged_out.
         */
        @NotNull
        public StudyRecordWidgetData fromJson(@Nullable String json) {
            try {
                JSONObject object = new JSONObject(json == null ? "" : json);
                return new StudyRecordWidgetData(object.optString("token", ""), object.optString("syncedDate", ""),
                        StudyRecordItem.Companion.fromJsonArray(object.optJSONArray("records")));
            } catch (JSONException e) {
                return new StudyRecordWidgetData("", "", CollectionsKt.emptyList());
            }
        }
    }
}
