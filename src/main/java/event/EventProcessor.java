package event;

import analytics.SdkConfig;

import eg.EventPacker;

/**
 * Turns a tracked event into its stored form on the track thread.
 */
public final class EventProcessor {
    private final SdkConfig config;

    public EventProcessor(SdkConfig config) {
        this.config = config;
    }

    public Object process(Event event) {
        return new EventPacker(config.getAppKey(), event.deferred).pack(event);
    }
}
