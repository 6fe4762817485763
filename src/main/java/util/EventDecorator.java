package util;

import storage.EventInfo;

/**
 * Called on each row the store reads back. Its callers use the row as read, so it leaves the row
 * unchanged.
 */
public final class EventDecorator {
    private EventDecorator() {
    }

    public static void decorate(EventInfo eventInfo) {
    }
}
