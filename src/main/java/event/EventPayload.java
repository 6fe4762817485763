package event;

import analytics.SdkConfig;

/**
 * What the track thread processes an event with: the configuration the SDK was started with.
 */
public final class EventPayload {
    private final SdkConfig config;

    public EventPayload(SdkConfig config) {
        this.config = config;
    }

    public SdkConfig getData() {
        return config;
    }
}
