/*
 * Holds one study record as an immutable value: a broadcast date string, a play time and an
 * optional study goal. Equality, hashing and copying all go by these three fields. toJson writes a
 * record to a JSONObject, and Companion.fromJsonArray reads a JSONArray back into a list. Because
 * toJson leaves out a null goal and fromJsonArray reads a missing goal as null, records keep a
 * null goal through a write and read.
 */
package com.welveBex.app.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@StabilityInferred(parameters = 1)
public final class StudyRecordItem {
    public static final int STABLE = 0;
    @NotNull
    public final String broadcastYmd;
    public final int playTime;
    @Nullable
    public final Integer studyGoals;

    public final int getPlayTime() {
        return this.playTime;
    }

    @Nullable
    public final Integer getStudyGoals() {
        return this.studyGoals;
    }

    /**
     * broadcastYmd is checked and a null is rejected with an exception; playTime and studyGoals
     * have no range check, so negative values are kept as given.
     */
    public StudyRecordItem(@NotNull String broadcastYmd, int playTime, @Nullable Integer studyGoals) {
        super();
        Intrinsics.checkNotNullParameter(broadcastYmd, "broadcastYmd");
        this.broadcastYmd = broadcastYmd;
        this.playTime = playTime;
        this.studyGoals = studyGoals;
    }

    /**
     * Positional accessors follow constructor order: component1 is the date, component2 the play
     * time, component3 the goal.
     */
    @NotNull
    public final String component1() {
        return this.broadcastYmd;
    }

    @NotNull
    public final StudyRecordItem copy(@NotNull String broadcastYmd, int playTime, @Nullable Integer studyGoals) {
        Intrinsics.checkNotNullParameter(broadcastYmd, "broadcastYmd");
        return new StudyRecordItem(broadcastYmd, playTime, studyGoals);
    }

    /**
     * Each bit of mask keeps that field from item instead of the passed argument: bit 1 for
     * broadcastYmd, bit 2 for playTime, bit 4 for studyGoals. For example, mask 5 keeps the date
     * and goal and takes only the new playTime.
     */
    public static StudyRecordItem copy$default(StudyRecordItem item, String broadcastYmd, int playTime, Integer studyGoals, int mask, Object marker) {
        String ymdValue = 1 == (mask & 1) ? item.broadcastYmd : broadcastYmd;
        int playTimeValue = 2 == (mask & 2) ? item.playTime : playTime;
        Integer studyGoalsValue = 4 == (mask & 4) ? item.studyGoals : studyGoals;
        return item.copy(ymdValue, playTimeValue, studyGoalsValue);
    }

    /**
     * Serializes this record; studyGoals is written only when present.
     */
    @NotNull
    public final JSONObject toJson() throws JSONException {
        // put returns the same JSONObject, so both fields are chained onto one object.
        JSONObject json = new JSONObject().put("broadcastYmd", this.broadcastYmd).put("playTime", this.playTime);
        // Leaving the key out for a null goal lets fromJsonArray read it back as null rather than
        // as a number.
        if (this.studyGoals != null) {
            json.put("studyGoals", this.studyGoals.intValue());
        }
        return json;
    }

    @Override
    @NotNull
    public String toString() {
        return "StudyRecordItem(broadcastYmd=" + this.broadcastYmd + ", playTime=" + this.playTime + ", studyGoals=" + this.studyGoals + ")";
    }

    @NotNull
    public final String getBroadcastYmd() {
        return this.broadcastYmd;
    }

    public final int component2() {
        return this.playTime;
    }

    @Nullable
    public final Integer component3() {
        return this.studyGoals;
    }

    @Override
    public int hashCode() {
        // Mixes the fields with a multiplier of 31, counting a null goal as 0. It uses the same
        // three fields equals compares, so equal records hash alike.
        int result = this.broadcastYmd.hashCode();
        result = result * 31 + Integer.hashCode(this.playTime);
        result = result * 31 + (this.studyGoals == null ? 0 : this.studyGoals.hashCode());
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StudyRecordItem)) {
            return false;
        } else {
            StudyRecordItem item = (StudyRecordItem) other;
            // Compares date, play time and goal in that order; a null goal equals only another
            // null goal.
            if (!Intrinsics.areEqual(this.broadcastYmd, item.broadcastYmd)) {
                return false;
            } else if (this.playTime != item.playTime) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.studyGoals, item.studyGoals)) {
                    return false;
                }
                return true;
            }
        }
    }

    @NotNull
    public static final StudyRecordItem.Companion Companion = new StudyRecordItem.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Parses study records; missing entries fall back to empty/zero values,
         * and a present but non-numeric studyGoals defaults to 600.
         */
        @NotNull
        public final List<StudyRecordItem> fromJsonArray(@Nullable JSONArray array) {
            // A null array yields an empty list instead of throwing.
            if (array == null) {
                return CollectionsKt.emptyList();
            }
            int length = array.length();
            // Sized to the array length because exactly one record is added per index, even for
            // entries that are not objects.
            ArrayList<StudyRecordItem> items = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                // optJSONObject gives null for a non-object entry; such an entry still becomes a
                // record with an empty date, playTime 0 and a null goal.
                JSONObject object = array.optJSONObject(i);
                String broadcastYmd = "";
                if (object != null) {
                    String value = object.optString("broadcastYmd", "");
                    // Extra guard keeps broadcastYmd non-null before it reaches the constructor's
                    // null check.
                    if (value != null) {
                        broadcastYmd = value;
                    }
                }
                // optInt falls back to 0 when the key is missing or its value cannot be converted
                // to a number.
                int playTime = object != null ? object.optInt("playTime", 0) : 0;
                // A missing key or JSON null both give a null goal, checked before optInt runs;
                // for example {"studyGoals": null} gives null while {"studyGoals": 45} gives 45.
                Integer studyGoals = object != null && object.has("studyGoals") && !object.isNull("studyGoals")
                        ? Integer.valueOf(object.optInt("studyGoals", 600)) : null;
                items.add(new StudyRecordItem(broadcastYmd, playTime, studyGoals));
            }
            return items;
        }
    }
}
