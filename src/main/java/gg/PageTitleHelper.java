/*
 * Reads an activity's title as a String, returning null when the activity has no title.
 */
package gg;

import android.app.Activity;

/**
 * A page's title: the activity's title.
 */
public final class PageTitleHelper {
    private PageTitleHelper() {
    }

    public static String getTitle(Activity activity) {
        CharSequence title = activity.getTitle();
        return title == null ? null : title.toString();
    }
}
