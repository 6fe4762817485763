/*
 * Screen-view event model holding the Activity being viewed, plus the inherited attributes.
 */
package analytics.core;

import android.app.Activity;

import org.json.JSONObject;

public class ViewScreenEventModel extends AttributedEventModel {

    /**
     * The Activity is held by an ordinary reference for as long as this model is reachable.
     */
    public Activity activity;

    public ViewScreenEventModel() {
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String toString() {
        // Shows the Activity through its own toString; attributes are left out.
        return "SEViewScreenModel{" +
                "activity=" + activity +
                '}';
    }

    public ViewScreenEventModel(Activity activity, JSONObject attributes) {
        this.activity = activity;

        this.setAttributes(attributes);
    }
}
