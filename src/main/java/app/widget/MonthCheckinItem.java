/*
 * Holds one day's check-in state: an optional day number, three flags and a playTime count. It has
 * value equality, and copy changes chosen fields without altering the receiver. Nothing is
 * validated: day may be null, and no relation among the flags and no range on playTime is
 * enforced.
 */
package app.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class MonthCheckinItem {
    public static final int $stable = 0;

    /**
     * Nullable. hashCode treats null as 0 and equals compares through areEqual, so two items that
     * both have a null day can still be equal.
     */
    @Nullable
    public final Integer day;
    public final boolean isCheckedIn;
    public final boolean isFuture;
    public final boolean isToday;
    public final int playTime;

    /**
     * Constructor order is day, isCheckedIn, isToday, isFuture, playTime, which swaps the last two
     * flags relative to the field declarations. So component3 is isToday and component4 is
     * isFuture. Passing the flags positionally in field order would silently swap them.
     */
    public MonthCheckinItem(@Nullable Integer day, boolean isCheckedIn, boolean isToday, boolean isFuture, int playTime) {
        this.day = day;
        this.isCheckedIn = isCheckedIn;
        this.isToday = isToday;
        this.isFuture = isFuture;
        this.playTime = playTime;
    }

    @Nullable
    public final Integer getDay() {
        return this.day;
    }

    public final boolean isCheckedIn() {
        return this.isCheckedIn;
    }

    public final boolean isToday() {
        return this.isToday;
    }

    public final boolean isFuture() {
        return this.isFuture;
    }

    public final int getPlayTime() {
        return this.playTime;
    }

    @Nullable
    public final Integer component1() {
        return this.day;
    }

    public final boolean component2() {
        return this.isCheckedIn;
    }

    public final boolean component3() {
        return this.isToday;
    }

    public final boolean component4() {
        return this.isFuture;
    }

    public final int component5() {
        return this.playTime;
    }

    @NotNull
    public final MonthCheckinItem copy(@Nullable Integer day, boolean isCheckedIn, boolean isToday, boolean isFuture, int playTime) {
        return new MonthCheckinItem(day, isCheckedIn, isToday, isFuture, playTime);
    }

    /**
     * A set bit in mask keeps the receiver's value: 1 day, 2 isCheckedIn, 4 isToday, 8 isFuture,
     * 0x10 playTime. For example, mask 0x1E keeps the other four fields and takes the passed day,
     * which may be null.
     */
    public static MonthCheckinItem copy$default(MonthCheckinItem item, Integer day, boolean isCheckedIn, boolean isToday, boolean isFuture, int playTime, int mask, Object marker) {
        return item.copy((mask & 1) != 0 ? item.day : day, (mask & 2) != 0 ? item.isCheckedIn : isCheckedIn, (mask & 4) != 0 ? item.isToday : isToday, (mask & 8) != 0 ? item.isFuture : isFuture, (mask & 0x10) != 0 ? item.playTime : playTime);
    }

    @Override
    @NotNull
    public String toString() {
        return "MonthCheckinItem(day=" + this.day + ", isCheckedIn=" + this.isCheckedIn + ", isToday=" + this.isToday + ", isFuture=" + this.isFuture + ", playTime=" + this.playTime + ")";
    }

    @Override
    public int hashCode() {
        Integer day = this.day;
        // Folds the fields in constructor order with multiplier 31, and a null day counts as 0.
        // Equal items under equals therefore hash alike.
        return ((((((((day == null ? 0 : day.hashCode()) * 31) + Boolean.hashCode(this.isCheckedIn)) * 31) + Boolean.hashCode(this.isToday)) * 31) + Boolean.hashCode(this.isFuture)) * 31) + Integer.hashCode(this.playTime);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonthCheckinItem)) {
            return false;
        }
        MonthCheckinItem monthCheckinItem = (MonthCheckinItem) other;
        // Compares all five fields. areEqual handles a null day on either side.
        return Intrinsics.areEqual(this.day, monthCheckinItem.day) && this.isCheckedIn == monthCheckinItem.isCheckedIn && this.isToday == monthCheckinItem.isToday && this.isFuture == monthCheckinItem.isFuture && this.playTime == monthCheckinItem.playTime;
    }
}
