package util;

/**
 * The SDK's global data monitor, created at init.
 */
public class DataMonitor {
}
