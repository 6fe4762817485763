/*
 * getRootView picks the starting view, and processLayout walks the tree below it depth-first. Each
 * clickable view that is not already in the shared weak set gets a ClickTracker, which wraps any
 * delegate the view already had. When a tracked view reports a click, the tracker sends one click
 * event with the page and element details. It then hands the report to the wrapped delegate, or to
 * the default handling if there is none.
 */
package tf;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import analytics.SolarEngine;

import event.Event;
import event.EventType;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click auto-tracking: each clickable view of a laid-out page gets an accessibility delegate that
 * sends a click event when the view reports a click, then passes the report on.
 */
public final class ViewHelper {
    /**
     * add returns false for a view that is already wrapped, so repeated passes over the same tree
     * do not stack trackers. The weak keys do not hold on to detached views.
     */
    private static final Set<View> tracked = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<View, Boolean>()));

    private ViewHelper() {
    }

    /** The content view (content) or the whole window's decor view. */
    public static ViewGroup getRootView(Activity activity, boolean content) {
        View root = content ? activity.findViewById(android.R.id.content) : activity.getWindow().getDecorView();
        // Returns null when the view is missing or is not a ViewGroup, so callers must check
        // before passing the result to processLayout.
        return root instanceof ViewGroup ? (ViewGroup) root : null;
    }

    public static void processLayout(Activity activity, ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // Clickability is checked before the set is touched, so a view that is not clickable
            // now is not recorded. It can still be wrapped on a later pass once it becomes
            // clickable.
            if (child.isClickable() && tracked.add(child)) {
                // getAccessibilityDelegate is only called on API 29 and above. On older versions
                // any delegate the view already had is replaced, and reports go to the default
                // handling instead.
                View.AccessibilityDelegate own = Build.VERSION.SDK_INT >= 29 ? child.getAccessibilityDelegate() : null;
                child.setAccessibilityDelegate(new ClickTracker(activity.getClass().getCanonicalName(), own));
            }
            // The walk goes into every group, clickable or not, so clickable children inside a
            // clickable container are wrapped as well.
            if (child instanceof ViewGroup) {
                processLayout(activity, (ViewGroup) child);
            }
        }
    }

    static final class ClickTracker extends View.AccessibilityDelegate {
        private final String pageName;
        private final View.AccessibilityDelegate own;

        ClickTracker(String pageName, View.AccessibilityDelegate own) {
            this.pageName = pageName;
            this.own = own;
        }

        @Override
        public void sendAccessibilityEvent(View host, int eventType) {
            if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                JSONObject props = new JSONObject();
                try {
                    props.put("_page_name", pageName).put("_element_type", host.getClass().getSimpleName());
                    if (host instanceof TextView) {
                        // String.valueOf turns null text into "null".
                        props.put("_element_content", String.valueOf(((TextView) host).getText()));
                    }
                } catch (JSONException ignored) {
                }
                SolarEngine.getInstance().sendEvent(
                        new Event(EventType.TRACK_EVENT_TYPE_APPLICATION_CLICK, "", null, props, null));
            }
            // The click event is sent first, and then the report is forwarded so the view's
            // earlier accessibility behavior still runs.
            if (own != null) {
                own.sendAccessibilityEvent(host, eventType);
            } else {
                super.sendAccessibilityEvent(host, eventType);
            }
        }
    }
}
