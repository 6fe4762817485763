/*
 * Creates the SDK's SQLite database on first open: three event tables that share one column
 * layout, plus tables for shunt data and remote config rows.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the SDK's database and creates its five tables.
 */
public class DbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "se_analytics.db";
    public static final int DB_VERSION = 1;
    /**
     * The same column list serves se_track_event, se_debug_track_event and se_record_log, so rows
     * of all three tables map onto EventInfo's fields.
     */
    private static final String EVENT_COLUMNS = "(eventData TEXT, eventId TEXT, ts INTEGER, state INTEGER, "
            + "tms INTEGER, trackEventName TEXT, importanceLevel INTEGER)";

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table se_track_event " + EVENT_COLUMNS);
        db.execSQL("create table se_debug_track_event " + EVENT_COLUMNS);
        db.execSQL("create table se_record_log " + EVENT_COLUMNS);
        db.execSQL("create table se_shunt (subjectId TEXT, groupId TEXT, entityId TEXT, appkey TEXT)");
        db.execSQL("create table se_remote_config (name TEXT, type INTEGER, value TEXT, source INTEGER, "
                + "data_status INTEGER, tms INTEGER, subject_name TEXT, subject_value TEXT, group_id TEXT, "
                + "entity_id TEXT, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
