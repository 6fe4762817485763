package app.widget;

import ij.l0_2;

import o0.j2_2;

@k0.p_2(parameters = 1)
public final class CheckinDisplay {
    public static final int $stable = 0;

    @em.l_2
    public final String checkinStatus;
    public final int backgroundVariant;

    @em.l_2
    public final String daysText;

    @em.l_2
    public final String message;
    public final long background;
    public final long primary;
    public final long messageColor;
    public final int flameResId;

    public CheckinDisplay(@em.l_2 String checkinStatus, int backgroundVariant, @em.l_2 String daysText, @em.l_2 String message, long background, long primary, long messageColor, int flameResId) {
        l0_2.p(checkinStatus, "checkinStatus");
        l0_2.p(daysText, "daysText");
        l0_2.p(message, "message");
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
     * Each set bit in i3 keeps the current field: 1 checkinStatus, 2 backgroundVariant, 4
     * daysText, 8 message, 16 background, 32 primary, 64 messageColor, 128 flameResId. For
     * example, i3 = 240 keeps the last four fields and replaces the strings and the variant.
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
        // These locals only rename values; copy still receives background, primary and
        // messageColor in that order.
        long j4 = j3;
        int i4 = i2;
        long j5 = j;
        long j6 = j2;
        return checkinDisplay.copy(str, i, str2, str3, j5, j6, j4, i4);
    }

    @em.l_2
    public final String component1() {
        return this.checkinStatus;
    }

    public final int component2() {
        return this.backgroundVariant;
    }

    @em.l_2
    public final String component3() {
        return this.daysText;
    }

    @em.l_2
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

    @em.l_2
    public final CheckinDisplay copy(@em.l_2 String checkinStatus, int backgroundVariant, @em.l_2 String daysText, @em.l_2 String message, long background, long primary, long messageColor, int flameResId) {
        l0_2.p(checkinStatus, "checkinStatus");
        l0_2.p(daysText, "daysText");
        l0_2.p(message, "message");
        return new CheckinDisplay(checkinStatus, backgroundVariant, daysText, message, background, primary, messageColor, flameResId);
    }

    @Override
    public boolean equals(@em.m_2 Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckinDisplay)) {
            return false;
        }
        CheckinDisplay checkinDisplay = (CheckinDisplay) obj;
        // Colour fields are compared with j2_2.y rather than ==. hashCode uses j2_2.K on the same
        // fields so that equal objects hash alike.
        if (!l0_2.g(this.checkinStatus, checkinDisplay.checkinStatus) || this.backgroundVariant != checkinDisplay.backgroundVariant || !l0_2.g(this.daysText, checkinDisplay.daysText) || !l0_2.g(this.message, checkinDisplay.message) || !j2_2.y(this.background, checkinDisplay.background) || !j2_2.y(this.primary, checkinDisplay.primary) || !j2_2.y(this.messageColor, checkinDisplay.messageColor) || this.flameResId != checkinDisplay.flameResId) {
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

    @em.l_2
    public final String getCheckinStatus() {
        return this.checkinStatus;
    }

    @em.l_2
    public final String getDaysText() {
        return this.daysText;
    }

    public final int getFlameResId() {
        return this.flameResId;
    }

    @em.l_2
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
        // Uses the same fields in the same order as equals.
        return (((((((((((((this.checkinStatus.hashCode() * 31) + Integer.hashCode(this.backgroundVariant)) * 31) + this.daysText.hashCode()) * 31) + this.message.hashCode()) * 31) + j2_2.K(this.background)) * 31) + j2_2.K(this.primary)) * 31) + j2_2.K(this.messageColor)) * 31) + Integer.hashCode(this.flameResId);
    }

    @Override
    @em.l_2
    public String toString() {
        return "CheckinDisplay(checkinStatus=" + this.checkinStatus + ", backgroundVariant=" + this.backgroundVariant + ", daysText=" + this.daysText + ", message=" + this.message + ", background=" + j2_2.L(this.background) + ", primary=" + j2_2.L(this.primary) + ", messageColor=" + j2_2.L(this.messageColor) + ", flameResId=" + this.flameResId + ")";
    }
}
