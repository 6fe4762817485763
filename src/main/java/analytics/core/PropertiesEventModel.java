/*
 * A TrackEventBase that also carries an extraData JSONObject, kept apart from the properties
 * inherited from the base.
 */
package analytics.core;

import org.json.JSONObject;

public class PropertiesEventModel extends TrackEventBase {
    public JSONObject extraData;

    public JSONObject getExtraData() {
        return extraData;
    }

    public void setExtraData(JSONObject extraData) {
        this.extraData = extraData;
    }
}
