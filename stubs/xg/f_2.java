// Stand-in for home_widget's HomeWidgetGlanceState.
package xg;

import android.content.SharedPreferences;

/**
 * Stand-in for home_widget's HomeWidgetGlanceState under its obfuscated name: the widgets' state
 * is the plugin's preferences file; a is getPreferences. es.antonborri.home_widget's
 * HomeWidgetGlanceState is this class under its real name.
 */
public class f_2 {
    private final SharedPreferences preferences;

    public f_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences a() {
        return preferences;
    }
}
