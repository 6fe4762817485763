/*
 * Base for event models that carry an optional attributes JSONObject, null until set and stored by
 * reference.
 */
package analytics.core;

import org.json.JSONObject;

public class AttributedEventModel {

    public JSONObject attributes;

    /**
     * 获取自定义属性
     */
    public JSONObject getAttributes() {
        return attributes;
    }

    /**
     * 设置自定义属性
     */
    public void setAttributes(JSONObject attributes) {
        this.attributes = attributes;
    }
}
