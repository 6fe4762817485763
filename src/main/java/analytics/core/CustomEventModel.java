/*
 * Custom event model: an event name, a JSONObject of event data and the inherited attributes, each
 * stored by reference as given.
 */
package analytics.core;

import org.json.JSONObject;

/**
 * <p>自定义事件模型</p>
 */
public class CustomEventModel extends AttributedEventModel {

    /**
     * 事件名称
     */
    public String customEventName;
    /**
     * 事件属性
     */
    public JSONObject preEventData;

    public CustomEventModel() {
    }

    public String getCustomEventName() {
        return customEventName;
    }

    public JSONObject getPreEventData() {
        return preEventData;
    }

    public void setCustomEventName(String customEventName) {
        this.customEventName = customEventName;
    }

    public void setPreEventData(JSONObject preEventData) {
        this.preEventData = preEventData;
    }

    @Override
    public String toString() {
        // Prints the name and the event data but not the attributes; a null preEventData prints as
        // null without quotes.
        return "SECustomEventModel{" +
                "customEventName='" + customEventName + '\'' +
                ", preEventData=" + preEventData +
                '}';
    }

    /**
     * preEventData and attributes are two separate objects; neither is merged into the other here.
     */
    public CustomEventModel(String customEventName, JSONObject preEventData, JSONObject attributes) {
        this.customEventName = customEventName;
        this.preEventData = preEventData;

        this.setAttributes(attributes);
    }
}
