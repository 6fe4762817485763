/*
 * Holds the nine pieces of home-widget text for one language and picks one from a check-in status
 * string and a part-of-day number. resolveMessage switches on the status and hands partOfDay to
 * getUncheckedText, which treats it as a time slot, or to messageAt, which treats it as a rotation
 * index. Instances have value equality over all nine fields, and copy builds a changed instance
 * without altering the receiver. The component accessors, copy and the constructor all share one
 * parameter order, which differs from the field declaration order.
 */
package app.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Text for the home widget in one language. All fields are final and are checked with Intrinsics.checkNotNullParameter on
 * construction, so one instance can be shared across renders.
 */
@StabilityInferred(parameters = 0)
public final class HomeWidgetCopy {
    public static final int $stable = 8;

    /**
     * Rotated through by messageAt in list order. An empty list is accepted by the constructor and
     * makes every checked-in message the empty string.
     */
    @NotNull
    public final List<String> checkedInMessages;

    @NotNull
    public final String loggedOut;

    @NotNull
    public final String monthlyTotal;

    @NotNull
    public final String syncRequired;

    /**
     * Besides partOfDay 2, getUncheckedText also returns this for any partOfDay outside 1 to 4.
     */
    @NotNull
    public final String uncheckedAfternoon;

    @NotNull
    public final String uncheckedEvening;

    @NotNull
    public final String uncheckedMorning;

    @NotNull
    public final String uncheckedNight;

    @NotNull
    public final String weeklyTotal;

    /**
     * Parameter order is loggedOut, syncRequired, the four unchecked texts from morning to night,
     * checkedInMessages, monthlyTotal, weeklyTotal, so positional callers must follow it rather
     * than the field order above. Every argument is null-checked before any field is assigned, so
     * a null argument throws before anything is stored.
     */
    public HomeWidgetCopy(@NotNull String loggedOut, @NotNull String syncRequired, @NotNull String uncheckedMorning, @NotNull String uncheckedAfternoon, @NotNull String uncheckedEvening, @NotNull String uncheckedNight, @NotNull List<String> checkedInMessages, @NotNull String monthlyTotal, @NotNull String weeklyTotal) {
        Intrinsics.checkNotNullParameter(loggedOut, "loggedOut");
        Intrinsics.checkNotNullParameter(syncRequired, "syncRequired");
        Intrinsics.checkNotNullParameter(uncheckedMorning, "uncheckedMorning");
        Intrinsics.checkNotNullParameter(uncheckedAfternoon, "uncheckedAfternoon");
        Intrinsics.checkNotNullParameter(uncheckedEvening, "uncheckedEvening");
        Intrinsics.checkNotNullParameter(uncheckedNight, "uncheckedNight");
        Intrinsics.checkNotNullParameter(checkedInMessages, "checkedInMessages");
        Intrinsics.checkNotNullParameter(monthlyTotal, "monthlyTotal");
        Intrinsics.checkNotNullParameter(weeklyTotal, "weeklyTotal");
        this.loggedOut = loggedOut;
        this.syncRequired = syncRequired;
        this.uncheckedMorning = uncheckedMorning;
        this.uncheckedAfternoon = uncheckedAfternoon;
        this.uncheckedEvening = uncheckedEvening;
        this.uncheckedNight = uncheckedNight;
        this.checkedInMessages = checkedInMessages;
        this.monthlyTotal = monthlyTotal;
        this.weeklyTotal = weeklyTotal;
    }

    @NotNull
    public final String getLoggedOut() {
        return this.loggedOut;
    }

    @NotNull
    public final String getSyncRequired() {
        return this.syncRequired;
    }

    @NotNull
    public final String getUncheckedMorning() {
        return this.uncheckedMorning;
    }

    @NotNull
    public final String getUncheckedAfternoon() {
        return this.uncheckedAfternoon;
    }

    @NotNull
    public final String getUncheckedEvening() {
        return this.uncheckedEvening;
    }

    @NotNull
    public final String getUncheckedNight() {
        return this.uncheckedNight;
    }

    @NotNull
    public final List<String> getCheckedInMessages() {
        return this.checkedInMessages;
    }

    @NotNull
    public final String getMonthlyTotal() {
        return this.monthlyTotal;
    }

    @NotNull
    public final String getWeeklyTotal() {
        return this.weeklyTotal;
    }

    // Picks the text for a check-in status; unknown statuses yield the fallback.
    @NotNull
    public final String resolveMessage(@NotNull String checkinStatus, int partOfDay, @NotNull String fallback) {
        // Both checks run before the switch, so a null fallback throws even when the status
        // matches a case and the fallback would go unused.
        Intrinsics.checkNotNullParameter(checkinStatus, "checkinStatus");
        Intrinsics.checkNotNullParameter(fallback, "fallback");
        // String cases match exactly and case-sensitively. "Unchecked" or " unchecked" goes to
        // default and returns the fallback.
        switch (checkinStatus) {
            case "unchecked":
                return getUncheckedText(partOfDay);
            case "broken":
                return this.uncheckedAfternoon;
            case "checked_in":
                // Here partOfDay is a rotation index rather than a time slot: with three messages,
                // partOfDay 2 gives the second message and 4 wraps back to the first.
                return messageAt(partOfDay);
            case "logged_out":
                return this.loggedOut;
            case "sync_required":
                return this.syncRequired;
            default:
                return fallback;
        }
    }

    // Cycles through the checked-in messages, starting at 1.
    @NotNull
    public final String messageAt(int partOfDay) {
        // The guard is needed because floorMod with a zero divisor throws ArithmeticException.
        if (this.checkedInMessages.isEmpty()) {
            return "";
        }
        // floorMod keeps the index in range for any int, unlike %. With three messages, partOfDay
        // 1 gives index 0, 3 gives 2 and 4 gives floorMod(3, 3) = 0. Zero gives floorMod(-1, 3) =
        // 2, the last message.
        return this.checkedInMessages.get(Math.floorMod(partOfDay - 1, this.checkedInMessages.size()));
    }

    /**
     * Maps 1 to morning, 2 to afternoon, 3 to evening and 4 to night. Every other value, such as
     * 0, 5 or a negative, gets the afternoon text.
     */
    @NotNull
    public final String getUncheckedText(int partOfDay) {
        if (partOfDay != 1) {
            if (partOfDay == 2) {
                return this.uncheckedAfternoon;
            }
            if (partOfDay == 3) {
                return this.uncheckedEvening;
            }
            return partOfDay != 4 ? this.uncheckedAfternoon : this.uncheckedNight;
        }
        return this.uncheckedMorning;
    }

    /**
     * component1 through component9 return the fields in constructor order, so component7 is the
     * message list and component8 and component9 are monthlyTotal and weeklyTotal. Destructuring
     * reads them by position.
     */
    @NotNull
    public final String component1() {
        return this.loggedOut;
    }

    @NotNull
    public final String component2() {
        return this.syncRequired;
    }

    @NotNull
    public final String component3() {
        return this.uncheckedMorning;
    }

    @NotNull
    public final String component4() {
        return this.uncheckedAfternoon;
    }

    @NotNull
    public final String component5() {
        return this.uncheckedEvening;
    }

    @NotNull
    public final String component6() {
        return this.uncheckedNight;
    }

    @NotNull
    public final List<String> component7() {
        return this.checkedInMessages;
    }

    @NotNull
    public final String component8() {
        return this.monthlyTotal;
    }

    @NotNull
    public final String component9() {
        return this.weeklyTotal;
    }

    /**
     * Checks every argument for null, then passes them to the constructor, which checks them
     * again. The receiver is left unchanged.
     */
    @NotNull
    public final HomeWidgetCopy copy(@NotNull String loggedOut, @NotNull String syncRequired, @NotNull String uncheckedMorning, @NotNull String uncheckedAfternoon, @NotNull String uncheckedEvening, @NotNull String uncheckedNight, @NotNull List<String> checkedInMessages, @NotNull String monthlyTotal, @NotNull String weeklyTotal) {
        Intrinsics.checkNotNullParameter(loggedOut, "loggedOut");
        Intrinsics.checkNotNullParameter(syncRequired, "syncRequired");
        Intrinsics.checkNotNullParameter(uncheckedMorning, "uncheckedMorning");
        Intrinsics.checkNotNullParameter(uncheckedAfternoon, "uncheckedAfternoon");
        Intrinsics.checkNotNullParameter(uncheckedEvening, "uncheckedEvening");
        Intrinsics.checkNotNullParameter(uncheckedNight, "uncheckedNight");
        Intrinsics.checkNotNullParameter(checkedInMessages, "checkedInMessages");
        Intrinsics.checkNotNullParameter(monthlyTotal, "monthlyTotal");
        Intrinsics.checkNotNullParameter(weeklyTotal, "weeklyTotal");
        return new HomeWidgetCopy(loggedOut, syncRequired, uncheckedMorning, uncheckedAfternoon, uncheckedEvening, uncheckedNight, checkedInMessages, monthlyTotal, weeklyTotal);
    }

    /**
     * A set bit in mask keeps the receiver's field, and a cleared bit takes the passed argument: 1
     * loggedOut, 2 syncRequired, 4 uncheckedMorning, 8 uncheckedAfternoon, 0x10 uncheckedEvening,
     * 0x20 uncheckedNight, 0x40 checkedInMessages, 0x80 monthlyTotal, 0x100 weeklyTotal. For
     * example, mask 0x1FE keeps eight fields and replaces only loggedOut. The receiver parameter
     * is named copy, so copy.copy calls the instance method on it.
     */
    public static HomeWidgetCopy copy$default(HomeWidgetCopy copy, String loggedOut, String syncRequired, String uncheckedMorning, String uncheckedAfternoon, String uncheckedEvening, String uncheckedNight, List checkedInMessages, String monthlyTotal, String weeklyTotal, int mask, Object marker) {
        return copy.copy((mask & 1) != 0 ? copy.loggedOut : loggedOut, (mask & 2) != 0 ? copy.syncRequired : syncRequired, (mask & 4) != 0 ? copy.uncheckedMorning : uncheckedMorning, (mask & 8) != 0 ? copy.uncheckedAfternoon : uncheckedAfternoon, (mask & 0x10) != 0 ? copy.uncheckedEvening : uncheckedEvening, (mask & 0x20) != 0 ? copy.uncheckedNight : uncheckedNight, (mask & 0x40) != 0 ? copy.checkedInMessages : checkedInMessages, (mask & 0x80) != 0 ? copy.monthlyTotal : monthlyTotal, (mask & 0x100) != 0 ? copy.weeklyTotal : weeklyTotal);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the fields in constructor order, and the message list appears through the list's
        // own toString.
        return "HomeWidgetCopy(loggedOut=" + this.loggedOut + ", syncRequired=" + this.syncRequired + ", uncheckedMorning=" + this.uncheckedMorning + ", uncheckedAfternoon=" + this.uncheckedAfternoon + ", uncheckedEvening=" + this.uncheckedEvening + ", uncheckedNight=" + this.uncheckedNight + ", checkedInMessages=" + this.checkedInMessages + ", monthlyTotal=" + this.monthlyTotal + ", weeklyTotal=" + this.weeklyTotal + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order as h = h * 31 + field.hashCode(), with int
        // overflow simply wrapping. Because equals compares these same nine fields, equal
        // instances get equal hashes.
        return (((((((((((((((this.loggedOut.hashCode() * 31) + this.syncRequired.hashCode()) * 31) + this.uncheckedMorning.hashCode()) * 31) + this.uncheckedAfternoon.hashCode()) * 31) + this.uncheckedEvening.hashCode()) * 31) + this.uncheckedNight.hashCode()) * 31) + this.checkedInMessages.hashCode()) * 31) + this.monthlyTotal.hashCode()) * 31) + this.weeklyTotal.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // An identical reference returns true before any field is compared.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null. The class is final, so no subclass can make equality
        // asymmetric.
        if (!(other instanceof HomeWidgetCopy)) {
            return false;
        }
        HomeWidgetCopy homeWidgetCopy = (HomeWidgetCopy) other;
        // areEqual defers to equals, so the message lists compare element by element in order. The
        // same three strings in a different order make two instances unequal.
        if (!Intrinsics.areEqual(this.loggedOut, homeWidgetCopy.loggedOut) || !Intrinsics.areEqual(this.syncRequired, homeWidgetCopy.syncRequired) || !Intrinsics.areEqual(this.uncheckedMorning, homeWidgetCopy.uncheckedMorning) || !Intrinsics.areEqual(this.uncheckedAfternoon, homeWidgetCopy.uncheckedAfternoon) || !Intrinsics.areEqual(this.uncheckedEvening, homeWidgetCopy.uncheckedEvening) || !Intrinsics.areEqual(this.uncheckedNight, homeWidgetCopy.uncheckedNight) || !Intrinsics.areEqual(this.checkedInMessages, homeWidgetCopy.checkedInMessages) || !Intrinsics.areEqual(this.monthlyTotal, homeWidgetCopy.monthlyTotal) || !Intrinsics.areEqual(this.weeklyTotal, homeWidgetCopy.weeklyTotal)) {
            return false;
        }
        return true;
    }
}
