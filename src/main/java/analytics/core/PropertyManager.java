/*
 * Keeps user properties in one in-memory `JSONObject` and saves its full text under
 * "se_user_property" after every change. The constructor reloads that text. If it is missing, an
 * empty object is used. If it fails to parse, the stored key is removed and an empty object is
 * used instead. Each mutator holds `lock`, applies its change and calls `persist` in a finally
 * block. As a result, a write happens even when the name is empty or the put throws.
 */
package analytics.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.SdkContext;
import util.Checks;
import common.InstallStateRecorder;

public class PropertyManager implements PropertyStore {

    public static final String LOG_TAG = "SolarEngineSDK.PropertyManager";
    /**
     * Public and shared by every mutator; outside code that synchronizes on it blocks all property
     * writes.
     */
    public Object lock = new Object();

    /**
     * 账号属性数据
     */
    public JSONObject properties;

    /**
     * 存储模块
     */
    public final InstallStateRecorder storage;

    public PropertyManager(Context context) {
        storage = InstallStateRecorder.getInstance(context);
        String properties = InstallStateRecorder.getString("se_user_property", "");
        if (Checks.isNotEmpty(properties)) {
            try {
                this.properties = new JSONObject(properties);
            } catch (JSONException e) {
                InstallStateRecorder.remove("se_user_property");
                this.properties = new JSONObject();
            }
        } else {
            this.properties = new JSONObject();
        }
    }

    @Override
    public void putJsonArray(String name, JSONArray value) {
        synchronized (lock) {
            try {
                if (Checks.isNotNull(this.properties) && Checks.isNotEmpty(name)) {
                    // With `org.json`, putting a null array removes any existing entry for this
                    // name.
                    this.properties.put(name, value);
                }
            } catch (JSONException e) {
                SdkContext.getInstance().getLogger().logError(LOG_TAG, e.toString());
            } finally {
                persist();
            }
        }
    }

    @Override
    public void putBoolean(String name, boolean value) {
        synchronized (lock) {
            try {
                if (Checks.isNotNull(this.properties) && Checks.isNotEmpty(name)) {
                    this.properties.put(name, value);
                }
            } catch (JSONException e) {
                SdkContext.getInstance().getLogger().logError(LOG_TAG, e.toString());
            } finally {
                persist();
            }
        }
    }

    @Override
    public void removeProperty(String name) {
        synchronized (lock) {
            try {
                if (Checks.isNotNull(this.properties) && Checks.isNotEmpty(name)) {
                    // Any failure here is dropped without logging; the object is saved either way.
                    this.properties.remove(name);
                }
            } catch (Exception e) {
            } finally {
                persist();
            }
        }
    }

    @Override
    public void putDouble(String name, double value) {
        synchronized (lock) {
            try {
                if (Checks.isNotNull(this.properties) && Checks.isNotEmpty(name)) {
                    // `JSONObject.put` rejects NaN and infinite doubles with a `JSONException`,
                    // which is logged and leaves the previous value in place.
                    this.properties.put(name, value);
                }
            } catch (JSONException e) {
                SdkContext.getInstance().getLogger().logError(LOG_TAG, e.toString());
            } finally {
                persist();
            }
        }
    }

    @Override
    public void putString(String name, String value) {
        synchronized (lock) {
            try {
                if (Checks.isNotNull(this.properties) && Checks.isNotEmpty(name)) {
                    // A null value removes the key under `org.json` rules rather than storing
                    // null.
                    this.properties.put(name, value);
                }
            } catch (JSONException e) {
            } finally {
                persist();
            }
        }
    }

    @Override
    public void putFloat(String name, float value) {
        synchronized (lock) {
            try {
                if (Checks.isNotNull(this.properties) && Checks.isNotEmpty(name)) {
                    // The float is widened to double before storing, so NaN or infinity fails just
                    // as in `putDouble`.
                    this.properties.put(name, value);
                }
            } catch (JSONException e) {
                SdkContext.getInstance().getLogger().logError(LOG_TAG, e.toString());
            } finally {
                persist();
            }
        }
    }

    @Override
    public void putInt(String name, int value) {
        synchronized (lock) {
            try {
                if (Checks.isNotNull(this.properties) && Checks.isNotEmpty(name)) {
                    this.properties.put(name, value);
                }
            } catch (JSONException e) {
            } finally {
                persist();
            }
        }
    }

    @Override
    public void putLong(String name, long value) {
        synchronized (lock) {
            try {
                if (Checks.isNotNull(this.properties) && Checks.isNotEmpty(name)) {
                    this.properties.put(name, value);
                }
            } catch (JSONException e) {
            } finally {
                persist();
            }
        }
    }

    @Override
    public void putJsonObject(String name, JSONObject property) {
        synchronized (lock) {
            try {
                if (Checks.isNotNull(this.properties) && Checks.isNotEmpty(name)) {
                    // Stores the caller's object by reference, so the caller's later edits appear
                    // in memory but reach storage only on the next `persist`.
                    this.properties.put(name, property);
                }
            } catch (JSONException e) {
            } finally {
                persist();
            }
        }
    }

    @Override
    public void clearProperties() {
        synchronized (lock) {
            this.properties = new JSONObject();
            // Saves "{}" rather than removing the key, so the constructor later reloads an empty
            // object.
            persist();
        }
    }

    /**
     * Mutators call this while holding `lock`. It is public and unsynchronized, so a direct call
     * can read `properties` while another thread changes it.
     */
    public final void persist() {
        String userPropertyString = "";
        // With `properties` null, the empty string is written, and the constructor later treats it
        // as absent.
        if (Checks.isNotNull(properties)) {
            userPropertyString = properties.toString();
            // Skips the write when `Checks` reports the text empty, leaving the earlier stored
            // copy in place.
            if (!Checks.isNotEmpty(userPropertyString)) {
                return;
            }
        }

        InstallStateRecorder.putString("se_user_property", userPropertyString);
    }
}
