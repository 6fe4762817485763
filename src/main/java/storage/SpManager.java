package storage;

import common.InstallStateRecorder;

/**
 * Instance-style access to the SDK's key-value store, for the lifecycle and store code. It reads
 * and writes the same file as common.InstallStateRecorder.
 */
public final class SpManager {
    private static final SpManager INSTANCE = new SpManager();

    public static SpManager getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean def) {
        return InstallStateRecorder.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        InstallStateRecorder.putBoolean(key, value);
    }

    public long getLong(String key, long def) {
        return InstallStateRecorder.getLong(key, def);
    }

    public void putLong(String key, long value) {
        InstallStateRecorder.putLong(key, value);
    }

    public String getString(String key, String def) {
        return InstallStateRecorder.getString(key, def);
    }

    public void putString(String key, String value) {
        InstallStateRecorder.putString(key, value);
    }

    public void remove(String key) {
        InstallStateRecorder.remove(key);
    }
}
