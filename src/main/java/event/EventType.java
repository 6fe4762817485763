package event;

/**
 * The SDK's event types. getValue() is the event name a built-in event is stored and sent under;
 * a custom event carries its own name instead.
 */
public enum EventType {
    TRACK_EVENT_TYPE_APPLICATION_INSTALL("_appInstall"),
    TRACK_EVENT_TYPE_APPLICATION_START("_appStart"),
    TRACK_EVENT_TYPE_APPLICATION_START_SINGLE("_appStartSingle"),
    TRACK_EVENT_TYPE_APPLICATION_QUIT("_appEnd"),
    TRACK_EVENT_TYPE_APPLICATION_APP_VIEW_SCREEN("_appViewScreen"),
    TRACK_EVENT_TYPE_APPLICATION_CLICK("_applicationClick"),
    TRACK_EVENT_TYPE_APP_RE_ENGAGEMENT("_appReEngagement"),
    TRACK_EVENT_TYPE_USER_SET("userUpdate"),
    TRACK_EVENT_TYPE_AD_CLICK("_adClick"),
    TRACK_EVENT_TYPE_APP_ATTR("_appAttr"),
    TRACK_EVENT_TYPE_APPLICATION_IMPRESSION("_appImp"),
    TRACK_EVENT_TYPE_APPLICATION_LOGIN("_appLogin"),
    TRACK_EVENT_TYPE_APPLICATION_ORDER("_appOrder"),
    TRACK_EVENT_TYPE_APPLICATION_PURCHASE("_appPur"),
    TRACK_EVENT_TYPE_APPLICATION_REGISTER("_appReg"),
    TRACK_EVENT_TYPE_CUSTOM_EVENT("_custom"),
    TRACK_EVENT_TYPE_DELETE("_delete");

    private final String value;

    EventType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
