package uf;

/**
 * The app's data listener, given on the SdkConfig builder and kept by SdkContext as its reporter.
 */
public interface DataListener {
}
