/*
 * Abstract base for IdentityHolder with no-ops: setters drop their input, getDistinctId returns
 * null and getVersionCode returns 0.
 */
package analytics.core;

/**
 * No operation，空实现
 */
public abstract class EmptyIdentityProvider implements IdentityHolder {

    @Override
    public void setDistinctId(String distinctId) {

    }

    @Override
    public String getDistinctId() {
        return null;
    }

    @Override
    public int getVersionCode() {
        return 0;
    }

    @Override
    public void setVersionCode(int code) {

    }
}
