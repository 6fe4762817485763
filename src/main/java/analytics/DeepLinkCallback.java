/*
 * Delivers a deep-link result code and, on success, the parsed link.
 */
package analytics;

import analytics.core.DeeplinkInfo;

public interface DeepLinkCallback {
    void onResult(int resultCode, DeeplinkInfo deeplinkInfo);
}
