package sf;

import android.app.Activity;

import analytics.SdkConfig;
import analytics.SdkContext;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which automatic events are on. isEnabled is the config's auto-track switch; page views and
 * clicks each have their own switch under it.
 */
public final class AutoTrackManager {
    private static final AutoTrackManager INSTANCE = new AutoTrackManager();
    private volatile boolean appViewScreenEnabled;
    private volatile boolean appClickEnabled;
    /** Activities whose page views are not tracked. */
    public final Set<Class<?>> ignoredActivities = ConcurrentHashMap.newKeySet();

    public static AutoTrackManager getInstance() {
        return INSTANCE;
    }

    public void setAppViewScreenEnabled(boolean enabled) {
        appViewScreenEnabled = enabled;
    }

    public void setAppClickEnabled(boolean enabled) {
        appClickEnabled = enabled;
    }

    public boolean isEnabled() {
        SdkConfig config = SdkContext.getInstance().getUserModel();
        return config != null && config.isAutoTrackEnabled();
    }

    /** Clicks: the only automatic event that watches the layout. */
    public boolean isAutoTrackEnabled() {
        return appClickEnabled;
    }

    public boolean isAppViewScreenEnabled() {
        return appViewScreenEnabled;
    }

    public boolean isIgnoredActivity(Activity activity) {
        return ignoredActivities.contains(activity.getClass());
    }
}
