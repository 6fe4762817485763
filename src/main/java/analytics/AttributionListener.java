package analytics;

/**
 * The listener SdkContext keeps for attribution; results themselves go to the SdkConfig's
 * RequestCallback.
 */
public interface AttributionListener {
}
