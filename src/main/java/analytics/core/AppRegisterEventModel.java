/*
 * Register event built on TrackEventBase: the constructor fixes the event type from EventType, so
 * callers fill in only the registration type and status, both kept as given.
 */
package analytics.core;

import event.EventType;

public class AppRegisterEventModel extends TrackEventBase {

    public String status;
    public String regType;

    public AppRegisterEventModel() {
        super.setEventType(EventType.TRACK_EVENT_TYPE_APPLICATION_REGISTER.getValue());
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
}
