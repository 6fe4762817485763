/*
 * Register event model built on AttributedEventModel, holding a registration type and a status
 * plus attributes. It differs from AppRegisterEventModel, which builds on TrackEventBase and fixes
 * an event type.
 */
package analytics.core;

import org.json.JSONObject;

/**
 * <p>注册事件</p>
 */
public class RegisterEventModel extends AttributedEventModel {

    public String regType;
    public String status;

    public RegisterEventModel() {

    }

    public String getRegType() {
        return regType;
    }

    public String getStatus() {
        return status;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints regType and status only; attributes are left out.
        return "SERegisterEventModel{" +
                "regType='" + regType + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Stores both strings as given and sends attributes through setAttributes; the no-arg form
     * leaves all three null.
     */
    public RegisterEventModel(String regType, String status, JSONObject attributes) {
        this.regType = regType;
        this.status = status;

        this.setAttributes(attributes);
    }
}
