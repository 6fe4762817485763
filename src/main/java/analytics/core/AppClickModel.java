/*
 * Pairs an Android `View` with caller-supplied JSON properties for a click event. The constructor
 * keeps the view reference and passes the properties to the inherited `setAttributes`. `toString`
 * embeds the view's own `toString`.
 */
package analytics.core;

import android.view.View;

import org.json.JSONObject;

public class AppClickModel extends AttributedEventModel{
    /**
     * Holds a direct reference to the `View`, not a copy, for as long as this model lives.
     */
    public View view;

    public AppClickModel() {
    }

    public View getView() {
        return this.view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String toString() {
        return "SEAppClickModel{view=" + this.view + '}';
    }

    public AppClickModel(View view, JSONObject properties) {
        this.view = view;
        setAttributes(properties);
    }
}
