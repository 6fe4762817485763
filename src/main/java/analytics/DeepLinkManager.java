/*
 * Parses an incoming deep link with regular expressions, reports the outcome to the registered
 * callback and, on success, queues a re-engagement event. Code 1 means there is no link string,
 * code 2 means the link does not meet the rules below, and code 0 comes with the parsed details.
 */
package analytics;

import android.net.Uri;

import event.Event;
import event.EventType;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import analytics.core.DeeplinkInfo;

import util.Checks;

public class DeepLinkManager {
    private static final String TAG = "SolarEngineSDK.DeepLinkManager";
    private static final String LINK_HOST = "link.solar-engine.com";
    private static final String US_LINK_HOST = "uslink.solar-engine.com";

    private static class DeepLinkHolder {
        private static final DeepLinkManager INSTANCE = new DeepLinkManager();

        private static DeepLinkManager getInstance() {
            return INSTANCE;
        }
    }

    public static DeepLinkManager getInstance() {
        return DeepLinkHolder.getInstance();
    }

    private DeepLinkManager() {
    }

    public void handleDeepLink(Uri uri) {
        DeepLinkCallback listener = SdkContext.getInstance().getDataListener();
        if (Checks.isNull(uri)) {
            if (Checks.isNotNull(listener)) {
                listener.onResult(1, null);
            }
            return;
        }
        String raw = uri.toString();
        if (Checks.isEmpty(raw)) {
            if (Checks.isNotNull(listener)) {
                listener.onResult(1, null);
            }
            return;
        }
        // Only the first se_from anywhere in the string counts, and its value runs to the next &
        // or the end.
        Matcher seFromMatcher = Pattern.compile("se_from=([^&]+)").matcher(raw);
        String seFrom = seFromMatcher.find() ? seFromMatcher.group(1) : "";
        if (Checks.isEmpty(seFrom)) {
            if (Checks.isNotNull(listener)) {
                listener.onResult(2, null);
            }
            return;
        }
        String deepLink = "";
        String tUrlId = "";
        // sedp_link must come before turl_id in the string. For example,
        // ?sedp_link=a&x=1&turl_id=b gives a and b, but with turl_id first there is no match, both
        // stay empty and the result is code 2.
        Matcher linkMatcher = Pattern.compile("sedp_link=([^&]+)&.*?turl_id=([^&]+)").matcher(raw);
        if (linkMatcher.find()) {
            deepLink = linkMatcher.group(1);
            tUrlId = linkMatcher.group(2);
        }
        // links requires a host containing one of the two link hosts plus both values. urlscheme
        // requires only the values, and any other se_from gives code 2.
        if (seFrom.equals("links")) {
            String host = "";
            Matcher hostMatcher = Pattern.compile("^(\\w+)://([^/]+)").matcher(raw);
            if (hostMatcher.find()) {
                host = hostMatcher.group(2);
            }
            if (Checks.isEmpty(host)
                    || (!host.contains(LINK_HOST) && !host.contains(US_LINK_HOST))
                    || Checks.isEmpty(deepLink)
                    || Checks.isEmpty(tUrlId)) {
                if (Checks.isNotNull(listener)) {
                    listener.onResult(2, null);
                }
                return;
            }
        } else if (seFrom.equals("urlscheme")) {
            if (Checks.isEmpty(deepLink) || Checks.isEmpty(tUrlId)) {
                if (Checks.isNotNull(listener)) {
                    listener.onResult(2, null);
                }
                return;
            }
        } else {
            if (Checks.isNotNull(listener)) {
                listener.onResult(2, null);
            }
            return;
        }
        java.util.HashMap<String, Object> props = new java.util.HashMap<>();
        // Reserved keys are dropped. Values are kept as written, with no URL decoding, and a
        // repeated key keeps its last value.
        Matcher paramMatcher = Pattern.compile("([^?&=]+)=([^&]+)").matcher(raw);
        while (paramMatcher.find()) {
            String key = paramMatcher.group(1);
            if (!Checks.isEmpty(key)) {
                if (key.equals("sedp_urlscheme") || key.equals("sedp_link")
                        || key.equals("download") || key.equals("turl_id") || key.equals("se_from")) {
                    continue;
                }
                props.put(key, paramMatcher.group(2));
            }
        }
        DeeplinkInfo info = new DeeplinkInfo(deepLink, tUrlId, seFrom, props);
        // The listener hears the result before the event is queued, and the event is sent whether
        // or not a listener is set.
        if (Checks.isNotNull(listener)) {
            listener.onResult(0, info);
        }
        Event event = new Event(
                EventType.TRACK_EVENT_TYPE_APP_RE_ENGAGEMENT,
                "",
                null,
                Checks.buildEventProps(info, raw, seFrom),
                null);
        SolarEngine.getInstance().sendEvent(event);
    }
}
