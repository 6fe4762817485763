package util;

import java.util.List;

import storage.EventInfo;

/**
 * Joins the rows' ids as a quoted SQL value list ('a','b'), for an "in (...)" clause.
 */
public final class EventIdJoiner {
    private EventIdJoiner() {
    }

    public static String join(List<EventInfo> events) {
        StringBuilder joined = new StringBuilder();
        for (EventInfo info : events) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append('\'').append(String.valueOf(info.eventId).replace("'", "''")).append('\'');
        }
        return joined.toString();
    }
}
