/*
 * Holds an immutable set of values for one check-in display: a status string, a background variant
 * number, day and message texts, three colours packed as long values and an int resource id. All
 * fields are final and are set once by the constructor, which rejects null for the three strings.
 * copy and copy$default build new instances rather than changing an existing one. equals, hashCode
 * and toString cover all eight fields, and they treat the three long fields as Compose Color
 * values rather than plain numbers.
 */
package app.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class CheckinDisplay {
    /**
     * This is stability metadata that Compose reads alongside the StabilityInferred annotation,
     * and none of this class's own methods read it.
     */
    public static final int $stable = 0;

    @NotNull
    public final String checkinStatus;
    public final int backgroundVariant;

    @NotNull
    public final String daysText;

    @NotNull
    public final String message;
    /**
     * background, primary and messageColor each store a Compose Color in its packed long form,
     * which is why equals, hashCode and toString pass them through Color helpers.
     */
    public final long background;
    public final long primary;
    public final long messageColor;
    public final int flameResId;

    /**
     * The null checks run before any field is set, so a null string throws before the object is
     * built; the int and long arguments are stored without any range check.
     */
    public CheckinDisplay(@NotNull String checkinStatus, int backgroundVariant, @NotNull String daysText, @NotNull String message, long background, long primary, long messageColor, int flameResId) {
        Intrinsics.checkNotNullParameter(checkinStatus, "checkinStatus");
        Intrinsics.checkNotNullParameter(daysText, "daysText");
        Intrinsics.checkNotNullParameter(message, "message");
        this.checkinStatus = checkinStatus;
        this.backgroundVariant = backgroundVariant;
        this.daysText = daysText;
        this.message = message;
        this.background = background;
        this.primary = primary;
        this.messageColor = messageColor;
        this.flameResId = flameResId;
    }

    /**
     * Builds a copy in which each set bit of i3 keeps the existing field instead of the passed
     * argument: 1 checkinStatus, 2 backgroundVariant, 4 daysText, 8 message, 16 background, 32
     * primary, 64 messageColor, 128 flameResId. For example, i3 = 254 sets every bit except 1, so
     * only str is taken from the arguments and the other seven values come from checkinDisplay.
     */
    public static CheckinDisplay copy$default(CheckinDisplay checkinDisplay, String str, int i, String str2, String str3, long j, long j2, long j3, int i2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            str = checkinDisplay.checkinStatus;
        }
        if ((i3 & 2) != 0) {
            i = checkinDisplay.backgroundVariant;
        }
        if ((i3 & 4) != 0) {
            str2 = checkinDisplay.daysText;
        }
        if ((i3 & 8) != 0) {
            str3 = checkinDisplay.message;
        }
        if ((i3 & 16) != 0) {
            j = checkinDisplay.background;
        }
        if ((i3 & 32) != 0) {
            j2 = checkinDisplay.primary;
        }
        if ((i3 & 64) != 0) {
            j3 = checkinDisplay.messageColor;
        }
        if ((i3 & 128) != 0) {
            i2 = checkinDisplay.flameResId;
        }
        // These locals only rename values; the call gets the same j, j2, j3 and i2 chosen above.
        long j4 = j3;
        int i4 = i2;
        long j5 = j;
        long j6 = j2;
        return checkinDisplay.copy(str, i, str2, str3, j5, j6, j4, i4);
    }

    /**
     * component1 through component8 return the fields in constructor order, so positional
     * destructuring yields them in the same order that the constructor takes them.
     */
    @NotNull
    public final String component1() {
        return this.checkinStatus;
    }

    public final int component2() {
        return this.backgroundVariant;
    }

    @NotNull
    public final String component3() {
        return this.daysText;
    }

    @NotNull
    public final String component4() {
        return this.message;
    }

    public final long component5() {
        return this.background;
    }

    public final long component6() {
        return this.primary;
    }

    public final long component7() {
        return this.messageColor;
    }

    public final int component8() {
        return this.flameResId;
    }

    /**
     * Repeats the constructor's null checks and always returns a new object, even when every
     * argument equals the current field.
     */
    @NotNull
    public final CheckinDisplay copy(@NotNull String checkinStatus, int backgroundVariant, @NotNull String daysText, @NotNull String message, long background, long primary, long messageColor, int flameResId) {
        Intrinsics.checkNotNullParameter(checkinStatus, "checkinStatus");
        Intrinsics.checkNotNullParameter(daysText, "daysText");
        Intrinsics.checkNotNullParameter(message, "message");
        return new CheckinDisplay(checkinStatus, backgroundVariant, daysText, message, background, primary, messageColor, flameResId);
    }

    /**
     * Fields are checked in declaration order and the check stops at the first mismatch; the
     * strings compare by content through Intrinsics.areEqual.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckinDisplay)) {
            return false;
        }
        CheckinDisplay checkinDisplay = (CheckinDisplay) obj;
        // Colour fields are compared with Color.equalsImpl0 rather than ==. hashCode uses Color.hashCodeImpl on the same
        // fields so that equal objects hash alike.
        if (!Intrinsics.areEqual(this.checkinStatus, checkinDisplay.checkinStatus) || this.backgroundVariant != checkinDisplay.backgroundVariant || !Intrinsics.areEqual(this.daysText, checkinDisplay.daysText) || !Intrinsics.areEqual(this.message, checkinDisplay.message) || !Color.equalsImpl0(this.background, checkinDisplay.background) || !Color.equalsImpl0(this.primary, checkinDisplay.primary) || !Color.equalsImpl0(this.messageColor, checkinDisplay.messageColor) || this.flameResId != checkinDisplay.flameResId) {
            return false;
        }
        return true;
    }

    public final long getBackground() {
        return this.background;
    }

    public final int getBackgroundVariant() {
        return this.backgroundVariant;
    }

    @NotNull
    public final String getCheckinStatus() {
        return this.checkinStatus;
    }

    @NotNull
    public final String getDaysText() {
        return this.daysText;
    }

    public final int getFlameResId() {
        return this.flameResId;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    public final long getMessageColor() {
        return this.messageColor;
    }

    public final long getPrimary() {
        return this.primary;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order as h * 31 + next hash, starting from
        // checkinStatus; int overflow wraps silently. A field added to equals must also be added
        // here.
        return (((((((((((((this.checkinStatus.hashCode() * 31) + Integer.hashCode(this.backgroundVariant)) * 31) + this.daysText.hashCode()) * 31) + this.message.hashCode()) * 31) + Color.hashCodeImpl(this.background)) * 31) + Color.hashCodeImpl(this.primary)) * 31) + Color.hashCodeImpl(this.messageColor)) * 31) + Integer.hashCode(this.flameResId);
    }

    @Override
    @NotNull
    public String toString() {
        // The colour fields are formatted as Color values rather than printed as raw long numbers.
        return "CheckinDisplay(checkinStatus=" + this.checkinStatus + ", backgroundVariant=" + this.backgroundVariant + ", daysText=" + this.daysText + ", message=" + this.message + ", background=" + Color.toStringImpl(this.background) + ", primary=" + Color.toStringImpl(this.primary) + ", messageColor=" + Color.toStringImpl(this.messageColor) + ", flameResId=" + this.flameResId + ")";
    }
}
