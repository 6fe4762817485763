/*
 * Decides how a home-screen widget shows a check-in state. A status string chooses the colors, the
 * label, the message and the icon, and a slot number chooses among icon variants.
 * resolveCheckinStatus turns two booleans into a status. computeSlot turns that status into a
 * slot: a stable hash for checked_in and broken, and the hour of day for unchecked.
 * getStatusIconRes then clamps the slot and maps it to a resource. hasRecordAtThreshold checks
 * study records against a goal, and the shared formatters turn Calendars into text.
 */
package app.widget;

import androidx.compose.ui.graphics.ColorKt;

import attribution.ResourceIds;

import com.welveBex.app.widget.StudyRecordItem;

import java.text.SimpleDateFormat;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.ranges.RangesKt;

public final class HomeWidgetHelper {
    public static final String TOKEN_KEY = "welvebex_home_widget_token";
    public static final String STUDY_RECORD_DATA_KEY = "welvebex_home_widget_study_record_data";
    /**
     * These status values are the case labels in getStatusIconRes and computeSlot, so they must
     * stay compile-time constants.
     */
    public static final String STATUS_LOGGED_OUT = "logged_out";
    public static final String STATUS_CHECKED_IN = "checked_in";
    public static final String STATUS_UNCHECKED = "unchecked";
    public static final String STATUS_BROKEN = "broken";
    public static final String STATUS_SYNC_REQUIRED = "sync_required";
    public static final String PREFERENCES_NAME = "HomeWidgetPreferences";
    public static final int REFRESH_INTERVAL_SECONDS = 600;
    public static final String SEPARATOR = " ";
    /**
     * computeSlot hashes broken into 1..6 and checked_in into 1..5 (SLOT_COUNT - 1), matching the
     * variant counts in getBrokenIconRes and getCheckedInIconRes.
     */
    public static final int SLOT_COUNT = 6;
    public static final int DEFAULT_THRESHOLD = 42;
    /**
     * Each is the packed long that Compose's Color returns for an ARGB input with alpha in the top
     * byte, so the unchecked and background colors are partly transparent.
     */
    public static final long COLOR_CHECKED_IN = ColorKt.Color(0xFFFF4C65L);
    public static final long COLOR_UNCHECKED = ColorKt.Color(0xCCFFFFFFL);
    public static final long COLOR_ACCENT = ColorKt.Color(0xFF5858F5L);
    public static final long COLOR_SECONDARY = ColorKt.Color(0xFF8E95A3L);
    public static final long COLOR_BACKGROUND = ColorKt.Color(0x80FFFFFFL);

    public static final long getStatusBackgroundColor(String checkinStatus) {
        // equals is called on the constant, so a null status is safe and, like any other status
        // except checked_in, gets COLOR_UNCHECKED.
        return STATUS_CHECKED_IN.equals(checkinStatus) ? COLOR_CHECKED_IN : COLOR_UNCHECKED;
    }

    public static final long getStatusTextColor(String checkinStatus) {
        // Null-safe for the same reason; logged_out, sync_required, unknown values and null all
        // fall through to the last color.
        String normalized = checkinStatus;
        if (STATUS_CHECKED_IN.equals(normalized)) {
            return ColorKt.Color(0xFFD7F5E9L);
        }
        if (STATUS_BROKEN.equals(normalized)) {
            return ColorKt.Color(0xFFFFE1EFL);
        }
        if (STATUS_UNCHECKED.equals(normalized)) {
            return ColorKt.Color(0xFFEAF7FFL);
        }
        return ColorKt.Color(0xFFF3F6FAL);
    }

    public static final long getSecondaryColor() {
        return COLOR_SECONDARY;
    }

    public static final long getAccentColor() {
        return COLOR_ACCENT;
    }

    public static final long getBackgroundColor() {
        return COLOR_BACKGROUND;
    }

    public static final long getUncheckedColor() {
        return COLOR_UNCHECKED;
    }

    public static final String getStatusText(String checkinStatus,
                                             int slot,
                                             String fallback,
                                             HomeWidgetCopy copy) {
        // Passes slot and fallback to the given HomeWidgetCopy unchanged; a null copy throws
        // NullPointerException.
        return copy.resolveMessage(checkinStatus, slot, fallback);
    }

    public static final int getStatusLabelRes(String checkinStatus) {
        // Null-safe; only checked_in gets the checked-in label, and every other status gets the
        // other one.
        return STATUS_CHECKED_IN.equals(checkinStatus)
            ? ResourceIds.Dimens.labelCheckedIn
            : ResourceIds.Dimens.labelNotCheckedIn;
    }

    /**
     * A switch on a String throws NullPointerException for a null status, and an unknown status
     * returns null. Checked-in slots outside 1..5 and unchecked slots outside 1..4 fall back to 1.
     * Broken slots instead pass through RangesKt.coerceIn(slot, 1, 6).
     */
    public static final Integer getStatusIconRes(String checkinStatus, int slot, boolean withText) {
        switch (checkinStatus) {
            case STATUS_CHECKED_IN:
                // Example: slot 7 is outside 1..5, so clampOrDefault returns 1 and the first
                // checked-in icon is used.
                return getCheckedInIconRes(clampOrDefault(slot, 1, 5, 1), withText);
            case STATUS_UNCHECKED:
                return getUncheckedIconRes(clampOrDefault(slot, 1, 4, 1), withText);
            case STATUS_BROKEN:
                // coerceIn moves an out-of-range slot to the nearer bound, so 0 becomes 1 and 9
                // becomes 6, while clampOrDefault resets it to 1.
                return getBrokenIconRes(RangesKt.coerceIn(slot, 1, 6), withText);
            case STATUS_LOGGED_OUT:
            case STATUS_SYNC_REQUIRED:
                // logged_out and sync_required share one icon and ignore the slot.
                return withText ? ResourceIds.Dimens.iconLoggedOutWithText : ResourceIds.Dimens.iconLoggedOut;
            default:
                // Callers that unbox the Integer result must check for this null first.
                return null;
        }
    }

    public static final int getCheckedInIconRes(int slot, boolean withText) {
        // Every slot other than 2..5, including 1, 0 and negative values, maps to the first
        // variant, so no input can fall through.
        switch (slot) {
            case 2:
                return withText ? ResourceIds.Dimens.iconCheckedIn2WithText : ResourceIds.Dimens.iconCheckedIn2;
            case 3:
                return withText ? ResourceIds.Dimens.iconCheckedIn3WithText : ResourceIds.Dimens.iconCheckedIn3;
            case 4:
                return withText ? ResourceIds.Dimens.iconCheckedIn4WithText : ResourceIds.Dimens.iconCheckedIn4;
            case 5:
                return withText ? ResourceIds.Dimens.iconCheckedIn5WithText : ResourceIds.Dimens.iconCheckedIn5;
            default:
                return withText ? ResourceIds.Dimens.iconCheckedIn1WithText : ResourceIds.Dimens.iconCheckedIn1;
        }
    }

    public static final int getBrokenIconRes(int slot, boolean withText) {
        // Same pattern with variants 2..6; any other value, including 1, gives the first icon.
        switch (slot) {
            case 2:
                return withText ? ResourceIds.Dimens.iconBroken2WithText : ResourceIds.Dimens.iconBroken2;
            case 3:
                return withText ? ResourceIds.Dimens.iconBroken3WithText : ResourceIds.Dimens.iconBroken3;
            case 4:
                return withText ? ResourceIds.Dimens.iconBroken4WithText : ResourceIds.Dimens.iconBroken4;
            case 5:
                return withText ? ResourceIds.Dimens.iconBroken5WithText : ResourceIds.Dimens.iconBroken5;
            case 6:
                return withText ? ResourceIds.Dimens.iconBroken6WithText : ResourceIds.Dimens.iconBroken6;
            default:
                return withText ? ResourceIds.Dimens.iconBroken1WithText : ResourceIds.Dimens.iconBroken1;
        }
    }

    public static final int getUncheckedIconRes(int slot, boolean withText) {
        // Only 2..4 have their own variants; any other slot gives the first icon.
        switch (slot) {
            case 2:
                return withText ? ResourceIds.Dimens.iconUnchecked2WithText : ResourceIds.Dimens.iconUnchecked2;
            case 3:
                return withText ? ResourceIds.Dimens.iconUnchecked3WithText : ResourceIds.Dimens.iconUnchecked3;
            case 4:
                return withText ? ResourceIds.Dimens.iconUnchecked4WithText : ResourceIds.Dimens.iconUnchecked4;
            default:
                return withText ? ResourceIds.Dimens.iconUnchecked1WithText : ResourceIds.Dimens.iconUnchecked1;
        }
    }

    public static final String resolveCheckinStatus(boolean checkedIn, boolean broken) {
        // checkedIn wins over broken, so both true gives checked_in; this method never returns
        // logged_out or sync_required.
        if (checkedIn) {
            return STATUS_CHECKED_IN;
        }
        if (broken) {
            return STATUS_BROKEN;
        }
        return STATUS_UNCHECKED;
    }

    public static final int computeSlot(String checkinStatus,
                                        String locationDescription,
                                        String identifier,
                                        Calendar calendar) {
        // A null status throws NullPointerException here as well. Every range matches the clamp in
        // getStatusIconRes, so that clamp only changes slots from other sources; statuses with no
        // case get 1.
        switch (checkinStatus) {
            case STATUS_CHECKED_IN:
                return hashSlot(locationDescription, identifier, STATUS_CHECKED_IN, SLOT_COUNT - 1);
            case STATUS_UNCHECKED:
                return getTimeOfDayBucket(calendar);
            case STATUS_BROKEN:
                return hashSlot(locationDescription, identifier, STATUS_BROKEN, SLOT_COUNT);
            default:
                return 1;
        }
    }

    public static final int getTimeOfDayBucket(Calendar now) {
        // Uses the 24-hour field in the Calendar's own time zone. Example: 19:30 gives hour 19,
        // which fails the first two tests and returns 3; 21:00 and later return 4.
        int hour = now.get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return 1;
        }
        if (hour < 18) {
            return 2;
        }
        if (hour < 21) {
            return 3;
        }
        return 4;
    }

    public static /* synthetic */ int getTimeOfDayBucketOrNow(Calendar calendar, int bits, Object obj) {
        // When bit 0 of bits is set, the passed calendar is replaced by the current time;
        // otherwise it must be non-null. obj is not read.
        if ((bits & 1) != 0) {
            calendar = Calendar.getInstance();
        }
        return getTimeOfDayBucket(calendar);
    }

    public static final int hashSlot(String locationDescription,
                                      String identifier,
                                      String status,
                                      int modulo) {
        // Adding status to the key makes the same identifier and location hash differently for
        // checked_in and broken; a null string is added to the key as the text null and does not
        // throw.
        String key = identifier + "#" + locationDescription + "#" + status;
        int hash = 0;
        int index = 0;
        int count = key.length();
        while (index < count) {
            // 保持哈希值非负，结果落在 1..modulo
            hash = (hash * 31 + key.charAt(index)) & 0x7FFFFFFF;
            ++index;
        }
        // The per-step mask gives the same value as key.hashCode() & 0x7FFFFFFF, because the low
        // 31 bits of hash*31 + c depend only on the low 31 bits of hash. Example: a masked hash of
        // 17 with modulo 5 gives 17 % 5 = 2, so the slot is 3. A modulo of 0 throws
        // ArithmeticException.
        return (hash % modulo) + 1;
    }

    public static final int clampOrDefault(int value, int min, int max, int defaultValue) {
        // Both bounds are inclusive; any out-of-range value returns defaultValue, which is not
        // itself checked against the range, so clampOrDefault(6, 1, 5, 1) returns 1.
        if (min <= value && value <= max) {
            return value;
        }
        return defaultValue;
    }

    /**
     * Locale.US fixes the digits and month names whatever the device locale is; each formatter
     * keeps the default time zone it had when created.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Z writes the zone offset as a sign and four digits with no colon, such as +0000.
     */
    public static final SimpleDateFormat ISO_TIMESTAMP_FORMAT = new SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
        Locale.US
    );

    /**
     * With Locale.US, MMM gives three-letter English month names such as Jan.
     */
    public static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("MMM", Locale.US);

    public static final boolean hasRecordAtThreshold(List<StudyRecordItem> records,
                                                     String ymd,
                                                     int defaultThreshold) {
        // Linear scan that returns true at the first record whose broadcast date equals ymd and
        // whose play time reaches its goal. Objects.equals lets a null date match only a null ymd,
        // and a null list throws. Example: studyGoals null, defaultThreshold 30 and playTime 30
        // give true; studyGoals 0 gives false even with playTime 100.
        boolean found = false;
        Iterator<StudyRecordItem> iterator = records.iterator();
        while (iterator.hasNext()) {
            StudyRecordItem record = iterator.next();
            if (!Objects.equals(record.getBroadcastYmd(), ymd)) {
                continue;
            }
            Integer studyGoals = record.getStudyGoals();
            // A null studyGoals is replaced before unboxing, so it never throws here.
            int threshold = studyGoals != null ? studyGoals : defaultThreshold;
            int playTimeValue = record.getPlayTime();
            if (threshold > 0 && playTimeValue >= threshold) {
                found = true;
            }
            // found is set only just before this check, so the loop stops at the first match and
            // later records are never read.
            if (found) {
                break;
            }
        }
        return found;
    }

    public static final String formatDate(Calendar calendar) {
        // Formats the Calendar's instant in DATE_FORMAT's time zone, not the Calendar's, giving
        // yyyy-MM-dd.
        String formatted = DATE_FORMAT.format(calendar.getTime());
        return formatted;
    }

    public static /* synthetic */ String formatDateOrNow(Calendar calendar, int bits, Object obj) {
        // Same bit rule as getTimeOfDayBucketOrNow: bit 0 set means the current time is used
        // instead of calendar.
        if ((bits & 1) != 0) {
            calendar = Calendar.getInstance();
        }
        Calendar dateCal = calendar;
        return formatDate(dateCal);
    }
}
