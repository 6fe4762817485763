/*
 * Carries a login as a tracked event tagged `TRACK_EVENT_TYPE_APPLICATION_LOGIN` at construction.
 * It holds an account type and account id, both null until set and stored as given.
 */
package analytics.core;

import event.EventType;

public class ApplicationLoginEvent extends TrackEventBase {
    public String accountType;
    public String accountId;

    public ApplicationLoginEvent() {
        super.setEventType(EventType.TRACK_EVENT_TYPE_APPLICATION_LOGIN.getValue());
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getAccountType() {
        return this.accountType;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
