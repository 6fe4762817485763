package app.widget;

import ij.l0_2;

import java.util.List;

/**
 * Text for the home widget in one language. All fields are final and are checked with l0_2.p on
 * construction, so one instance can be shared across renders.
 */
@k0.p_2(parameters = 0)
public final class HomeWidgetCopy {
    public static final int $stable = 8;

    /**
     * Stored by reference, not copied. messageAt picks by position, so the order of this list
     * decides which line shows for each partOfDay.
     */
    @em.l_2
    public final List<String> checkedInMessages;

    @em.l_2
    public final String loggedOut;

    @em.l_2
    public final String monthlyTotal;

    @em.l_2
    public final String syncRequired;

    @em.l_2
    public final String uncheckedAfternoon;

    @em.l_2
    public final String uncheckedEvening;

    @em.l_2
    public final String uncheckedMorning;

    @em.l_2
    public final String uncheckedNight;

    @em.l_2
    public final String weeklyTotal;

    /**
     * componentN and copy use this same argument order. Swapping two String arguments still
     * compiles but shows the wrong text.
     */
    public HomeWidgetCopy(@em.l_2 String loggedOut, @em.l_2 String syncRequired, @em.l_2 String uncheckedMorning, @em.l_2 String uncheckedAfternoon, @em.l_2 String uncheckedEvening, @em.l_2 String uncheckedNight, @em.l_2 List<String> checkedInMessages, @em.l_2 String monthlyTotal, @em.l_2 String weeklyTotal) {
        l0_2.p(loggedOut, "loggedOut");
        l0_2.p(syncRequired, "syncRequired");
        l0_2.p(uncheckedMorning, "uncheckedMorning");
        l0_2.p(uncheckedAfternoon, "uncheckedAfternoon");
        l0_2.p(uncheckedEvening, "uncheckedEvening");
        l0_2.p(uncheckedNight, "uncheckedNight");
        l0_2.p(checkedInMessages, "checkedInMessages");
        l0_2.p(monthlyTotal, "monthlyTotal");
        l0_2.p(weeklyTotal, "weeklyTotal");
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

    @em.l_2
    public final String getLoggedOut() {
        return this.loggedOut;
    }

    @em.l_2
    public final String getSyncRequired() {
        return this.syncRequired;
    }

    @em.l_2
    public final String getUncheckedMorning() {
        return this.uncheckedMorning;
    }

    @em.l_2
    public final String getUncheckedAfternoon() {
        return this.uncheckedAfternoon;
    }

    @em.l_2
    public final String getUncheckedEvening() {
        return this.uncheckedEvening;
    }

    @em.l_2
    public final String getUncheckedNight() {
        return this.uncheckedNight;
    }

    @em.l_2
    public final List<String> getCheckedInMessages() {
        return this.checkedInMessages;
    }

    @em.l_2
    public final String getMonthlyTotal() {
        return this.monthlyTotal;
    }

    @em.l_2
    public final String getWeeklyTotal() {
        return this.weeklyTotal;
    }

    // Picks the text for a check-in status; unknown statuses yield the fallback.
    @em.l_2
    public final String resolveMessage(@em.l_2 String checkinStatus, int partOfDay, @em.l_2 String fallback) {
        l0_2.p(checkinStatus, "checkinStatus");
        l0_2.p(fallback, "fallback");
        // Statuses match case-sensitively. "broken" always gets the afternoon text whatever
        // partOfDay is. "checked_in" reuses partOfDay as a message position.
        switch (checkinStatus) {
            case "unchecked":
                return getUncheckedText(partOfDay);
            case "broken":
                return this.uncheckedAfternoon;
            case "checked_in":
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
    @em.l_2
    public final String messageAt(int partOfDay) {
        if (this.checkedInMessages.isEmpty()) {
            // An empty list yields an empty string instead of an index error.
            return "";
        }
        // floorMod keeps the index in range even for zero or negative input. With three messages:
        // 1 gives the first, 3 the third, 4 the first again and 0 the third.
        return this.checkedInMessages.get(Math.floorMod(partOfDay - 1, this.checkedInMessages.size()));
    }

    @em.l_2
    public final String getUncheckedText(int partOfDay) {
        // 1 is morning, 2 afternoon, 3 evening and 4 night. Any other value, such as 0 or 5, gets
        // the afternoon text.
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
     * component1 through component9 follow the constructor order, so component7 is the message
     * list.
     */
    @em.l_2
    public final String component1() {
        return this.loggedOut;
    }

    @em.l_2
    public final String component2() {
        return this.syncRequired;
    }

    @em.l_2
    public final String component3() {
        return this.uncheckedMorning;
    }

    @em.l_2
    public final String component4() {
        return this.uncheckedAfternoon;
    }

    @em.l_2
    public final String component5() {
        return this.uncheckedEvening;
    }

    @em.l_2
    public final String component6() {
        return this.uncheckedNight;
    }

    @em.l_2
    public final List<String> component7() {
        return this.checkedInMessages;
    }

    @em.l_2
    public final String component8() {
        return this.monthlyTotal;
    }

    @em.l_2
    public final String component9() {
        return this.weeklyTotal;
    }

    /**
     * Builds a new instance and leaves the receiver unchanged.
     */
    @em.l_2
    public final HomeWidgetCopy copy(@em.l_2 String loggedOut, @em.l_2 String syncRequired, @em.l_2 String uncheckedMorning, @em.l_2 String uncheckedAfternoon, @em.l_2 String uncheckedEvening, @em.l_2 String uncheckedNight, @em.l_2 List<String> checkedInMessages, @em.l_2 String monthlyTotal, @em.l_2 String weeklyTotal) {
        l0_2.p(loggedOut, "loggedOut");
        l0_2.p(syncRequired, "syncRequired");
        l0_2.p(uncheckedMorning, "uncheckedMorning");
        l0_2.p(uncheckedAfternoon, "uncheckedAfternoon");
        l0_2.p(uncheckedEvening, "uncheckedEvening");
        l0_2.p(uncheckedNight, "uncheckedNight");
        l0_2.p(checkedInMessages, "checkedInMessages");
        l0_2.p(monthlyTotal, "monthlyTotal");
        l0_2.p(weeklyTotal, "weeklyTotal");
        return new HomeWidgetCopy(loggedOut, syncRequired, uncheckedMorning, uncheckedAfternoon, uncheckedEvening, uncheckedNight, checkedInMessages, monthlyTotal, weeklyTotal);
    }

    /**
     * Each mask bit keeps the receiver's value for one parameter, in constructor order, from 1
     * (loggedOut) up to 0x100 (weeklyTotal). For example, mask 0x41 keeps loggedOut and
     * checkedInMessages and takes the other seven from the arguments.
     */
    public static HomeWidgetCopy copy$default(HomeWidgetCopy copy, String loggedOut, String syncRequired, String uncheckedMorning, String uncheckedAfternoon, String uncheckedEvening, String uncheckedNight, List checkedInMessages, String monthlyTotal, String weeklyTotal, int mask, Object marker) {
        return copy.copy((mask & 1) != 0 ? copy.loggedOut : loggedOut, (mask & 2) != 0 ? copy.syncRequired : syncRequired, (mask & 4) != 0 ? copy.uncheckedMorning : uncheckedMorning, (mask & 8) != 0 ? copy.uncheckedAfternoon : uncheckedAfternoon, (mask & 0x10) != 0 ? copy.uncheckedEvening : uncheckedEvening, (mask & 0x20) != 0 ? copy.uncheckedNight : uncheckedNight, (mask & 0x40) != 0 ? copy.checkedInMessages : checkedInMessages, (mask & 0x80) != 0 ? copy.monthlyTotal : monthlyTotal, (mask & 0x100) != 0 ? copy.weeklyTotal : weeklyTotal);
    }

    @Override
    @em.l_2
    public String toString() {
        return "HomeWidgetCopy(loggedOut=" + this.loggedOut + ", syncRequired=" + this.syncRequired + ", uncheckedMorning=" + this.uncheckedMorning + ", uncheckedAfternoon=" + this.uncheckedAfternoon + ", uncheckedEvening=" + this.uncheckedEvening + ", uncheckedNight=" + this.uncheckedNight + ", checkedInMessages=" + this.checkedInMessages + ", monthlyTotal=" + this.monthlyTotal + ", weeklyTotal=" + this.weeklyTotal + ")";
    }

    @Override
    public int hashCode() {
        // Folds all nine fields in constructor order with factor 31. A field added to equals must
        // also be added here so that equal objects keep equal hashes.
        return (((((((((((((((this.loggedOut.hashCode() * 31) + this.syncRequired.hashCode()) * 31) + this.uncheckedMorning.hashCode()) * 31) + this.uncheckedAfternoon.hashCode()) * 31) + this.uncheckedEvening.hashCode()) * 31) + this.uncheckedNight.hashCode()) * 31) + this.checkedInMessages.hashCode()) * 31) + this.monthlyTotal.hashCode()) * 31) + this.weeklyTotal.hashCode();
    }

    @Override
    public boolean equals(@em.m_2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeWidgetCopy)) {
            return false;
        }
        HomeWidgetCopy homeWidgetCopy = (HomeWidgetCopy) other;
        if (!l0_2.g(this.loggedOut, homeWidgetCopy.loggedOut) || !l0_2.g(this.syncRequired, homeWidgetCopy.syncRequired) || !l0_2.g(this.uncheckedMorning, homeWidgetCopy.uncheckedMorning) || !l0_2.g(this.uncheckedAfternoon, homeWidgetCopy.uncheckedAfternoon) || !l0_2.g(this.uncheckedEvening, homeWidgetCopy.uncheckedEvening) || !l0_2.g(this.uncheckedNight, homeWidgetCopy.uncheckedNight) || !l0_2.g(this.checkedInMessages, homeWidgetCopy.checkedInMessages) || !l0_2.g(this.monthlyTotal, homeWidgetCopy.monthlyTotal) || !l0_2.g(this.weeklyTotal, homeWidgetCopy.weeklyTotal)) {
            return false;
        }
        return true;
    }
}
