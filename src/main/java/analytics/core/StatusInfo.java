/*
 * Holds a message string and an int code behind the inherited identity interface. `setDistinctId`
 * and `getDistinctId` read and write `message`, while `setVersionCode` and `getVersionCode` read
 * and write `code`.
 */
package analytics.core;

public final class StatusInfo extends EmptyIdentityProvider {
    public String message;
    public int code;
    public long timestamp;

    @Override
    public void setDistinctId(String distinctId) {
        this.message = distinctId;
    }

    @Override
    public String getDistinctId() {
        return this.message;
    }

    @Override
    public void setVersionCode(int code) {
        this.code = code;
    }

    @Override
    public int getVersionCode() {
        return this.code;
    }
}
