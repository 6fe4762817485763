package dg;

import storage.SeDbManager;

/**
 * How tracked events are reported. The default stores each event in the local database, from
 * which the uploader sends them in batches.
 */
public enum ReporterType {
    REPORTER_TYPE_DEFAULT;

    /** The store the track sender writes events to. */
    public SeDbManager getSenderConfig() {
        return SeDbManager.getInstance();
    }
}
