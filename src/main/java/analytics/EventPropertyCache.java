/*
 * Keeps JSON property objects in memory for each event scope, reached through the one instance
 * that getInstance returns. getProps returns null for any scope that was never stored.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import analytics.core.AppEventScope;

/**
 * 事件属性缓存，内存仓库
 */
public final class EventPropertyCache {
    public Map<AppEventScope, JSONObject> eventProps = new HashMap<>();

    public EventPropertyCache() {
    }

    public static EventPropertyCache getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        public static final EventPropertyCache instance = new EventPropertyCache();

        public static EventPropertyCache getInstance() {
            return instance;
        }
    }

    public JSONObject getProps(AppEventScope scope) {
        return eventProps.get(scope);
    }

    public void putProps(AppEventScope scope, JSONObject props) {
        // All wipes every earlier entry and stores the one props object under install, end and
        // start. The three keys then share one reference, so a change made through any of them
        // shows in all three, and All itself is never stored as a key.
        if (scope == AppEventScope.All) {
            eventProps.clear();
            eventProps.put(AppEventScope.AppInstall, props);
            eventProps.put(AppEventScope.AppEnd, props);
            eventProps.put(AppEventScope.AppStart, props);
        } else {
            eventProps.put(scope, props);
        }
    }
}
