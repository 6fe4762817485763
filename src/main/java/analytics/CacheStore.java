package analytics;

/**
 * The SDK's cache, kept by SdkContext across repeated inits.
 */
public class CacheStore {
}
