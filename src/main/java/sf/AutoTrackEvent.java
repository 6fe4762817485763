package sf;

/**
 * The automatic events an app can switch on with SdkConfig.Builder.setTrackEvents.
 */
public enum AutoTrackEvent {
    AutoTrackAppViewScreen,
    AutotrackAppClick
}
