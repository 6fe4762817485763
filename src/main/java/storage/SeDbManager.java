/*
 * Stores the SDK's analytics data in SQLite through one shared instance: tracked events, their
 * debug-mode copies, record logs, shunt keys and remote config entries, each kept in its own table
 * and mapped to EventInfo or RecordEntry objects. init must run before the database methods,
 * because each of them reaches the database through dbHelper, which only init assigns. Nearly
 * every operation opens the database, works inside a transaction, catches exceptions to log or
 * report them, and closes the transaction through endTransactionSafely in finally. Event inserts
 * drive uploading: lifecycle events request an immediate report, and other events trigger one once
 * the pending count reaches a configured threshold.
 */
package storage;

import report.EventSender;
import report.ReportManager;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import event.Event;
import event.EventType;

import util.Checks;
import util.EventDecorator;
import util.EventIdJoiner;
import util.NetworkUtils;
import util.ReportLogger;

import common.InstallStateRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import analytics.SdkContext;
import analytics.SolarEngine;
import analytics.UploadTimerTask;

import analytics.core.RemoteConfig;

/**
 * Most public methods are synchronized on this object, so calls through getInstance run one at a
 * time. The debug-table update, remove, trim and query methods, queryAllRemoteConfigs, getDbSize
 * and checkAndRescheduleTimer are not synchronized and can overlap with them.
 */
public final class SeDbManager {

  /**
   * Used as the tag for every logger call here; the ReportLogger calls pass the same text as a
   * literal instead of this constant.
   */
  public static final String TAG = "SolarEngineSDK.SeDbManager";
  /**
   * Assigned only by init and null until then, so a database method called earlier throws a
   * NullPointerException inside its own try block. The catch then logs it and the method returns
   * its failure value: nothing, false, 0, -1, null or an empty list, depending on the method.
   */
  public DbHelper dbHelper;

  /**
   * Does no setup; the instance has no database until init is given a Context.
   */
  public SeDbManager() {

  }

  /**
   * Holder idiom: the JVM initializes this nested class, and so builds INSTANCE, only on first
   * access, and class initialization is thread-safe, which gives a lazily created singleton
   * without explicit locking.
   */
  public static final class SingletonHolder {
    public static final SeDbManager INSTANCE = new SeDbManager();

    public static SeDbManager getInstance() {
      return INSTANCE;
    }
  }

  /**
   * Every caller in the SDK goes through here and gets the same object, so the synchronized
   * methods below serialize across the whole process.
   */
  public static SeDbManager getInstance() {
    return SingletonHolder.getInstance();
  }

  public synchronized void init(Context context) {
    // A null context leaves dbHelper unchanged, which is null on a first call, and only a warning
    // is logged. A second successful call replaces dbHelper with a fresh DbHelper.
    if (Checks.isNull(context)) {
      SdkContext.getInstance().getLogger().warn(TAG, "database init falied,context is null");
      return;
    }
    dbHelper = new DbHelper(context);
  }

  /**
   * 插入数据库埋点事件
   */
  public synchronized void insertTrackEvent(EventInfo eventInfo) {
    // A null event is ignored before any database work, timer check or report, so nothing at all
    // happens for it.
    if (Checks.isNull(eventInfo)) {
      return;
    }
    // When SdkContext marks the database unwritable, this one event skips storage and goes
    // straight to ReportManager. The 100 oldest stored rows are then deleted to free room, and the
    // flag is set back to true so the next insert uses the table again. The return skips the
    // immediate-report and threshold logic in finally below, which only guards the storing path.
    if (!SdkContext.getInstance().isDbWritable()) {
      ReportManager.getInstance().report(eventInfo);
      deleteOldestTrackEvents(100);
      SdkContext.getInstance().setDbWritable(true);
      return;
    }
    SQLiteDatabase database = null;
    try {
      // getReadableDatabase is used for the insert too; if it yields null or a closed handle the
      // method returns without storing.
      database = dbHelper.getReadableDatabase();
      // The return here still passes through finally, so a lifecycle event still requests an
      // immediate report and any other event still runs the threshold check, even though nothing
      // was stored.
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      ContentValues values = new ContentValues();
      // Each of the seven keys must match a column of se_track_event; the debug table and the
      // record log use the same seven columns, and the query methods read them back by these
      // names.
      values.put("eventData", eventInfo.eventData);
      values.put("eventId", eventInfo.eventId);
      values.put("ts", eventInfo.ts);
      values.put("state", eventInfo.state);
      values.put("tms", eventInfo.tms);
      values.put("trackEventName", eventInfo.trackEventName);
      values.put("importanceLevel", eventInfo.importanceLevel);
      // insertOrThrow throws on a constraint failure, unlike the plain insert used for the debug
      // table, so a rejected row reaches the catch and is recorded as a failed insert.
      database.insertOrThrow("se_track_event", null, values);
      database.setTransactionSuccessful();
      // For the install event the success bookkeeping runs after the transaction is marked
      // successful: the InstallStateRecorder flag and state are set and a ReportLogger entry with
      // code 20004 is sent.
      if (eventInfo.trackEventName.equals("_appInstall")) {
        InstallStateRecorder.putBoolean("install_insert", true);
        InstallStateRecorder.putInt("install_state", 201);
        ReportLogger.reportEvent(
                20004,
                "_appInstall event insert success",
                eventInfo,
                "SolarEngineSDK.SeDbManager",
                "insert()"
        );
      }
    } catch (Exception e) {
      // The failure path mirrors the install bookkeeping with the flag false and state 101. The
      // ReportLogger call below, however, runs for every failed insert, not only installs.
      if (eventInfo.trackEventName.equals("_appInstall")) {
        InstallStateRecorder.putBoolean("install_insert", false);
        InstallStateRecorder.putInt("install_state", 101);
      }
      ReportLogger.reportEvent(20004, e.toString(), eventInfo, "SolarEngineSDK.SeDbManager", "insert()");
      SdkContext.getInstance().getLogger().error(TAG, "insert event to db failed", e);
    } finally {
      // The transaction is ended before the report or count below, so the new row is committed and
      // visible when countEvents reads the table.
      endTransactionSafely(database);

      // Seven lifecycle names ask for an upload at once regardless of how many rows are pending;
      // every other name relies on checkAndRescheduleTimer, which uploads only when the pending
      // count reaches the threshold.
      if (eventInfo.trackEventName.equals("_appEnd") ||
              eventInfo.trackEventName.equals("_appStart") ||
              eventInfo.trackEventName.equals("_appInstall") ||
              eventInfo.trackEventName.equals("_appImp") ||
              eventInfo.trackEventName.equals("_appLogin") ||
              eventInfo.trackEventName.equals("_appPur") ||
              eventInfo.trackEventName.equals("_appReg"))
      {
        SolarEngine.getInstance().reportEventImmediately();
      } else {
        checkAndRescheduleTimer();
      }
    }
  }

  /**
   * 插入数据库Debug 模式埋点事件
   */
  public synchronized void insertDebugTrackEvent(EventInfo eventInfo) {
    // Debug counterpart of insertTrackEvent against se_debug_track_event: null input is ignored,
    // and nothing here requests a report or checks the upload threshold.
    if (Checks.isNull(eventInfo)) {
      return;
    }
    // When the debug database is flagged unwritable the event is handed to EventSender instead,
    // the 100 oldest debug rows are deleted, and the flag is reset so the next debug insert is
    // stored again.
    if (!SdkContext.getInstance().isDebugDbWritable()){
      EventSender.getInstance().send(eventInfo);
      deleteOldestDebugTrackEvents(100);
      SdkContext.getInstance().setDebugDbWritable(true);
      return;
    }
    SQLiteDatabase database = null;
    try {
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      ContentValues values = new ContentValues();
      values.put("eventData", eventInfo.eventData);
      values.put("eventId", eventInfo.eventId);
      values.put("ts", eventInfo.ts);
      values.put("state", eventInfo.state);
      values.put("tms", eventInfo.tms);
      values.put("trackEventName", eventInfo.trackEventName);
      values.put("importanceLevel", eventInfo.importanceLevel);
      // Plain insert returns -1 on a rejected row instead of throwing, so such a row is dropped
      // without a log entry and the empty transaction still commits.
      database.insert("se_debug_track_event", null, values);
      database.setTransactionSuccessful();
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "insert event to db failed", e);
    } finally {
      endTransactionSafely(database);
      // Runs in finally, so the first _appInstall seen here sets the
      // is_send_debug_model_install_event flag even when the insert failed or the database was
      // unavailable; once set, later installs leave it as it is.
      boolean isSend = SpManager.getInstance().getBoolean("is_send_debug_model_install_event", false);
      if (eventInfo.trackEventName.equals("_appInstall") && !isSend) {
        SpManager.getInstance().putBoolean("is_send_debug_model_install_event", true);
      }
    }
  }

  /**
   * 插入record 的 log
   */
  public synchronized void insertRecordLog(EventInfo eventInfo) {
    // Appends one row to se_record_log. eventInfo is not checked for null, so a null argument
    // throws inside the try and is only logged.
    SQLiteDatabase database = null;
    try {
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      final String sql =
          "insert into se_record_log(eventData,eventId,ts,state,tms,trackEventName,importanceLevel) values (?,?,?,?,?,?,?)";
      // The array order must follow the column list in the SQL exactly: eventData, eventId, ts,
      // state, tms, trackEventName, importanceLevel. A constraint failure makes execSQL throw,
      // which rolls the row back and is logged.
      database.execSQL(sql, new Object[]{eventInfo.eventData, eventInfo.eventId, eventInfo.ts, eventInfo.state,
          eventInfo.tms, eventInfo.trackEventName, eventInfo.importanceLevel});
      database.setTransactionSuccessful();
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "insert recordlog to db failed", e);
    } finally {
      endTransactionSafely(database);
    }
  }

  public synchronized void insertShunt(String subjectId, String groupId, String entityId, String appKey) {
    SQLiteDatabase database = null;
    try {
      // Stores one combination of the four keys that hasShunt checks. Nothing here looks for an
      // existing row first, so the same combination can be stored more than once unless the table
      // schema rejects it.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      final String sql =
          "insert into se_shunt(subjectId,groupId,entityId,appkey) values (?,?,?,?)";
      database.execSQL(sql, new Object[]{subjectId, groupId, entityId, appKey });
      database.setTransactionSuccessful();
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "insert se shunt to db failed", e);
    } finally {
      endTransactionSafely(database);
    }
  }

  public synchronized boolean hasShunt(String subjectId, String groupId, String entityId, String appKey) {
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      // Answers whether at least one se_shunt row matches all four values exactly. Any exception,
      // including an uninitialized dbHelper, returns false, the same answer as no match.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return false;
      }
      database.beginTransaction();
      cursor = database.rawQuery("select count(*) from se_shunt where subjectId = ? and groupId = ? and entityId = ? and appkey = ?",
              new String[]{subjectId, groupId, entityId, appKey});
      if (Checks.isNotNull(cursor) && cursor.moveToFirst()) {
        int result = cursor.getInt(0);
        if (result > 0) {
          // Returning here skips setTransactionSuccessful, so the transaction ends as a rollback;
          // since the transaction only reads, no data changes either way.
          return true;
        }
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      return false;
    } finally {
      if (Checks.isNotNull(cursor)) {
        cursor.close();
      }
      endTransactionSafely(database);
    }
    return false;
  }

  /**
   * 批量更新埋点事件的状态
   */
  public synchronized void updateTrackEventState(
      List<EventInfo> needReportEvents, int state
  ) {
    SQLiteDatabase database = null;
    try {
      // Sets one state on every listed event in se_track_event, all inside one transaction so that
      // a failure part way rolls back the rows already changed.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      // One UPDATE per event; an eventId that matches no row changes nothing and raises no error.
      // A null list throws here and is reported with code 20002.
      for (EventInfo eventInfo : needReportEvents) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        database.update(
            "se_track_event",
            values,
            "eventId = ?",
            new String[]{eventInfo.eventId}
        );
      }
      database.setTransactionSuccessful();
      // The in-memory state is copied only after the transaction is marked successful, so on
      // failure the objects keep their old state to match the rolled-back rows; if the database is
      // unavailable they are left untouched as well.
      for (EventInfo eventInfo : needReportEvents) {
        eventInfo.state = state;
      }
    } catch (Exception e) {
      ReportLogger.report(20002, e.toString(), null, "SolarEngineSDK.SeDbManager",
          "updateAll(List<EventInfo> needReportEvents, int state)", 0);
      SdkContext.getInstance().getLogger().error(TAG, "update event db failed", e);
    } finally {
      endTransactionSafely(database);
    }
  }
  /**
   * 批量更新Debug模式埋点事件的状态
   */
  public void updateDebugTrackEventState(List<EventInfo> needReportEvents, int state) {
    SQLiteDatabase database = null;
    try {
      // Same per-row update as updateTrackEventState against se_debug_track_event, including the
      // failure report with code 20002, but without synchronization.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      for (EventInfo eventInfo : needReportEvents) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        database.update(
                "se_debug_track_event",
                values,
                "eventId = ?",
                new String[]{eventInfo.eventId}
        );
      }
      database.setTransactionSuccessful();
      for (EventInfo eventInfo : needReportEvents) {
        eventInfo.state = state;
      }
    } catch (Exception e) {
      ReportLogger.report(20002, e.toString(), null, "SolarEngineSDK.SeDbManager",
              "updateAll(List<EventInfo> needReportEvents, int state)", 0);
      SdkContext.getInstance().getLogger().error(TAG, "update event db failed", e);
    } finally {
      endTransactionSafely(database);
    }

  }

  /**
   * 批量更新Debug模式埋点事件的状态，失败时不上报错误
   */
  public void updateDebugTrackEventStateQuietly(List<EventInfo> needReportEvents, int state) {
    SQLiteDatabase database = null;
    try {
      // Identical to updateDebugTrackEventState except that a failure goes only to the local
      // logger, with no ReportLogger report.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      for (EventInfo eventInfo : needReportEvents) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        database.update(
                "se_debug_track_event",
                values,
                "eventId = ?",
                new String[]{eventInfo.eventId}
        );
      }
      database.setTransactionSuccessful();
      for (EventInfo eventInfo : needReportEvents) {
        eventInfo.state = state;
      }
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "update event db failed", e);
    } finally {
      endTransactionSafely(database);
    }

  }

  public synchronized void updateRecordLogState(
      List<EventInfo> needReportEvents, int state
  ) {
    SQLiteDatabase database = null;
    try {
      // Unlike the per-row updates, marks all listed record logs with a single UPDATE whose IN
      // list comes from EventIdJoiner.join.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      String s = EventIdJoiner.join(needReportEvents);
      if (Checks.isNotEmpty(s)) {
        // The joined string is spliced into the SQL text rather than bound, so join must return a
        // valid SQL value list; only state is bound. An empty join skips the UPDATE.
        String updateSql = "update se_record_log set state = ? where eventId in (" + s + ")";
        database.execSQL(updateSql, new Object[]{state});
      }
      // The objects are updated before the transaction is marked successful, and even when the
      // join was empty and no row changed.
      for (EventInfo eventInfo : needReportEvents) {
        eventInfo.state = state;
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "update  record log db failed", e);
    } finally {
      endTransactionSafely(database);
    }
  }

  public synchronized void updateAllTrackEventState(int state) {
    SQLiteDatabase database = null;
    try {
      // Moves every se_track_event row whose state is currently 1 to the given state in one
      // statement; rows in any other state are left as they are.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      ContentValues values = new ContentValues();
      values.put("state", state);
      database.update(
          "se_track_event",
          values,
          "state = ?",
          new String[]{String.valueOf(1)}
      );
      database.setTransactionSuccessful();
    } catch (Exception e) {
      ReportLogger.report(20002, e.toString(), null, "SolarEngineSDK.SeDbManager",
          "updateAll(int state)", 0);
      SdkContext.getInstance().getLogger().error(TAG, "update event db failed", e);
    } finally {
      endTransactionSafely(database);
    }
  }

  /**
   * 删除之前的上报数据
   */
  @SuppressLint("Recycle")
  public synchronized void removeTrackEvents(List<EventInfo> needReportEvents) {
    // A null list returns before the database is opened; an empty list opens and commits an empty
    // transaction.
    if (Checks.isNull(needReportEvents)) {
      return;
    }
    SQLiteDatabase database = null;
    try {
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      // One DELETE per eventId inside a single transaction, so an exception part way rolls back
      // the deletes already done, and the failure is reported with code 20002.
      for (EventInfo eventInfo : needReportEvents) {
        database.delete(
                "se_track_event",
                "eventId = ?",
                new String[]{eventInfo.eventId}
        );
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      ReportLogger.report(20002, e.toString(), null, "SolarEngineSDK.SeDbManager", "removeAll()", 0);
      SdkContext.getInstance().getLogger().error(TAG, "remove event from db failed", e);
    } finally {
      endTransactionSafely(database);
    }
  }
  /**
   * 删除之前的上报Debug模式 点事件数据
   */
  public void removeDebugTrackEvents (List<EventInfo> needReportEvents) {
    // Same per-row delete as removeTrackEvents against se_debug_track_event, unsynchronized, with
    // failures only logged locally.
    if (Checks.isNull(needReportEvents)) {
      return;
    }
    SQLiteDatabase database = null;
    try {
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      for (EventInfo eventInfo : needReportEvents) {
        database.delete(
                "se_debug_track_event",
                "eventId = ?",
                new String[]{eventInfo.eventId}
        );
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "remove event from db failed", e);
    } finally {
      endTransactionSafely(database);
    }

  }

  /**
   * 删除记录的log
   */
  @SuppressLint("Recycle")
  public synchronized void removeRecordLogs(List<EventInfo> eventInfos) {
    // Deletes the listed record logs in one statement; a null list returns before the database is
    // touched.
    if (Checks.isNull(eventInfos)) {
      return;
    }
    SQLiteDatabase database = null;
    try {
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      final StringBuilder sql = new StringBuilder();
      sql.append("eventId IN (");
      // One placeholder per event keeps the ids bound rather than spliced. For three events the
      // clause becomes eventId IN (?, ?, ?) and args holds the three ids in list order, so args[i]
      // fills the i-th placeholder.
      String[] args = new String[eventInfos.size()];
      for (int i = 0; i < eventInfos.size(); i++) {
        args[i] = eventInfos.get(i).eventId;
        if (i > 0) {
          sql.append(", ");
        }
        sql.append("?");
      }
      sql.append(")");
      database.delete(
          "se_record_log",
          sql.toString(),
          args
      );
      database.setTransactionSuccessful();
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "remove  record log from db failed", e);
    } finally {
      endTransactionSafely(database);
    }
  }

  /**
   * 删除ts最早的limit条事件
   */
  public synchronized void deleteOldestTrackEvents(int limit) {
    // Deletes the limit rows with the smallest ts. insertTrackEvent calls this with 100 when the
    // database is flagged unwritable.
    SQLiteDatabase database = null;
    try {
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      final String rawSql =
              "delete from se_track_event where eventId in (select eventId from se_track_event order by ts asc limit ?)";
      database.execSQL(rawSql, new Object[]{limit});
      // The TRACK_EVENT_TYPE_DELETE notice is sent while the transaction is still open, before it
      // is marked successful.
      Event event = new Event(EventType.TRACK_EVENT_TYPE_DELETE, "", null, null, null);
      SolarEngine.getInstance().sendEvent(event);
      database.setTransactionSuccessful();
    } catch (Exception e) {
      ReportLogger.report(20002, e.toString(), null, "SolarEngineSDK.SeDbManager",
              "findAllAndDelete(int limitNum)", 0);
      SdkContext.getInstance().getLogger().error(TAG, "find event nums and delete failed", e);
    } finally {
      endTransactionSafely(database);
    }
  }

  /**
   * 删除ts最早的limit条Debug模式事件
   */
  public synchronized void deleteOldestDebugTrackEvents(int limit) {
    // Same oldest-first delete and notice for se_debug_track_event; failures are only logged
    // locally, with no ReportLogger report.
    SQLiteDatabase database = null;
    try {
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      final String rawSql =
              "delete from se_debug_track_event where eventId in (select eventId from se_debug_track_event order by ts asc limit ?)";
      database.execSQL(rawSql, new Object[]{limit});
      Event event = new Event(EventType.TRACK_EVENT_TYPE_DELETE, "", null, null, null);
      SolarEngine.getInstance().sendEvent(event);
      database.setTransactionSuccessful();
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "find event nums and delete failed", e);
    } finally {
      endTransactionSafely(database);
    }
  }

  /**
   * 事件总数超过10000时，删除state为2的事件及最早的limit条事件
   */
  public synchronized void trimTrackEvents(int limit) {
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      // Trims se_track_event in two steps: state-2 rows first, then the oldest rows if the
      // remaining count is still above the cap.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      database.execSQL("delete from se_track_event where state = ?", new Object[]{2});
      // The count is taken after the state-2 delete in the same transaction, so it measures what
      // would remain.
      cursor = database.rawQuery("select count(*) from se_track_event", null);
      if (Checks.isNotNull(cursor) && cursor.moveToFirst()) {
        final int trackEventNums = cursor.getInt(0);
        // 未超过上限时不提交事务
        if (trackEventNums <= 10000) {
          // Returning here skips setTransactionSuccessful, so endTransactionSafely rolls back the
          // state-2 delete as well and the table stays exactly as it was. Example: 10500 rows with
          // 300 in state 2 leaves 10200, above the cap, so both deletes commit; with 600 in state
          // 2, 9900 remain and nothing is removed.
          return;
        }
        final String rawSql =
            "delete from se_track_event where eventId in (select eventId from se_track_event order by ts asc limit ?)";
        // Same eventId subquery as deleteOldestTrackEvents, so exactly limit rows go when that
        // many exist, followed by the delete notice.
        database.execSQL(rawSql, new Object[]{limit});
        Event event = new Event(EventType.TRACK_EVENT_TYPE_DELETE, "", null, null, null);
        SolarEngine.getInstance().sendEvent(event);
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      ReportLogger.report(20002, e.toString(), null, "SolarEngineSDK.SeDbManager",
          "findAllAndDelete(int limitNum)", 0);
      SdkContext.getInstance().getLogger().error(TAG, "find event nums and delete failed", e);
    } finally {
      if (Checks.isNotNull(cursor)) {
        cursor.close();
      }
      endTransactionSafely(database);
    }
  }

  /**
   * Debug模式事件总数超过10000时，删除state为2的事件及最早的limit条事件
   */
  public void trimDebugTrackEvents(int limit) {
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      // Same two-step trim as trimTrackEvents for se_debug_track_event, including the rollback
      // below the 10000 cap, but unsynchronized and with failures only logged locally.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      database.execSQL("delete from se_debug_track_event where state = ?", new Object[]{2});
      cursor = database.rawQuery("select count(*) from se_debug_track_event", null);
      if (Checks.isNotNull(cursor) && cursor.moveToFirst()) {
        final int trackEventNums = cursor.getInt(0);
        // 未超过上限时不提交事务
        if (trackEventNums <= 10000) {
          return;
        }
        final String rawSql =
                "delete from se_debug_track_event where eventId in (select eventId from se_debug_track_event order by ts asc limit ?)";
        database.execSQL(rawSql, new Object[]{limit});
        Event event = new Event(EventType.TRACK_EVENT_TYPE_DELETE, "", null, null, null);
        SolarEngine.getInstance().sendEvent(event);
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "find event nums and delete failed", e);
    } finally {
      if (Checks.isNotNull(cursor)) {
        cursor.close();
      }
      endTransactionSafely(database);
    }
  }

  /**
   * log总数超过1000时，删除state为2的log及最早的limit条log
   */
  public synchronized void trimRecordLogs(int limit) {
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      // Two-step trim for se_record_log with a cap of 1000; no delete notice is sent for logs, and
      // the below-cap return rolls back the state-2 delete just as in trimTrackEvents.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      database.execSQL("delete from se_record_log where state = ?", new Object[]{2});
      cursor = database.rawQuery("select count(*) from se_record_log", null);
      if (Checks.isNotNull(cursor)) {
        cursor.moveToFirst();
        final int recordLogNums = cursor.getInt(0);
        // 未超过上限时不提交事务
        if (recordLogNums <= 1000) {
          return;
        }
        final String rawSql =
            "delete from se_record_log where ts in (select ts from se_record_log order by ts asc limit ?)";
        database.execSQL(rawSql, new Object[]{limit});
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "find record log nums and delete failed", e);
    } finally {
      if (Checks.isNotNull(cursor)) {
        cursor.close();
      }
      endTransactionSafely(database);
    }
  }

  /**
   * 获取指定表的记录数量
   */
  public synchronized int countEvents(String tableName) {
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      // Three outcomes: the row count on success, 0 when the database is null or closed, and -1
      // when anything throws, such as a missing table. checkAndRescheduleTimer compares the result
      // with a positive threshold, so both 0 and -1 keep it from uploading.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return 0;
      }
      // tableName is concatenated into the SQL, so it must be a bare table name such as
      // se_track_event.
      final String rawSql = "select count(*) from " + tableName;
      database.beginTransaction();
      cursor = database.rawQuery(rawSql, null);
      int trackEventNums = 0;
      if (Checks.isNotNull(cursor)) {
        cursor.moveToFirst();
        trackEventNums = cursor.getInt(0);
      }
      database.setTransactionSuccessful();
      return trackEventNums;
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "find event nums and delete failed", e);
    } finally {
      if (Checks.isNotNull(cursor)) {
        cursor.close();
      }
      endTransactionSafely(database);
    }
    return -1;
  }

  /**
   * 获取record log数量
   */
  public synchronized int countRecordLogs() {
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      // Same three outcomes as countEvents for the fixed table se_record_log: the count, 0 when
      // unavailable, -1 on error.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return 0;
      }
      final String rawSql = "select count(*) from se_record_log";
      database.beginTransaction();
      cursor = database.rawQuery(rawSql, null);
      int trackEventNums = 0;
      if (Checks.isNotNull(cursor)) {
        cursor.moveToFirst();
        trackEventNums = cursor.getInt(0);
      }
      database.setTransactionSuccessful();
      return trackEventNums;
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "find event nums and delete failed", e);
    } finally {
      if (Checks.isNotNull(cursor)) {
        cursor.close();
      }
      endTransactionSafely(database);
    }
    return -1;
  }

  /**
   * 按重要级别和时间查询待上报的Debug模式事件
   */
  public List<EventInfo> queryDebugTrackEventsByTime(int limitNum) {
    List<EventInfo> eventInfos = new ArrayList<>();
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      // Returns pending debug events, state 3 or 0, up to limitNum, each passed through
      // EventDecorator.decorate. The list is filled row by row, so an error part way returns the
      // rows read so far, and an unavailable database returns an empty list rather than null.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return eventInfos;
      }
      final StringBuilder rawSql = new StringBuilder();
      rawSql.append("select * from se_debug_track_event ");
      rawSql.append("where state in (?,?) ");
      // Lowest importanceLevel first and, within one level, newest ts first; the same order as
      // queryTrackEventsByTime.
      rawSql.append("order by importanceLevel asc, ts desc ");
      rawSql.append("limit ?");
      database.beginTransaction();
      final String[] args = new String[3];
      args[0] = String.valueOf(3);
      args[1] = String.valueOf(0);
      args[2] = String.valueOf(limitNum);
      cursor = database.rawQuery(rawSql.toString(), args);
      // A null cursor throws here and ends in the catch with an empty list.
      while (cursor.moveToNext()) {
        final EventInfo eventInfo = new EventInfo();
        eventInfo.eventData = cursor.getString(cursor.getColumnIndexOrThrow("eventData"));
        eventInfo.eventId = cursor.getString(cursor.getColumnIndexOrThrow("eventId"));
        eventInfo.state = cursor.getInt(cursor.getColumnIndexOrThrow("state"));
        eventInfo.tms = cursor.getLong(cursor.getColumnIndexOrThrow("tms"));
        eventInfo.ts = cursor.getLong(cursor.getColumnIndexOrThrow("ts"));
        eventInfo.trackEventName = cursor.getString(cursor.getColumnIndexOrThrow("trackEventName"));
        eventInfo.importanceLevel = cursor.getInt(cursor.getColumnIndexOrThrow("importanceLevel"));
        EventDecorator.decorate(eventInfo);
        eventInfos.add(eventInfo);
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "find event data by state failed", e);
    } finally {
      if (Checks.isNotNull(cursor)) {
        cursor.close();
      }
      endTransactionSafely(database);
    }
    return eventInfos;
  }

  /**
   * 按重要级别和时间查询待上报的事件
   */
  public synchronized List<EventInfo> queryTrackEventsByTime(int limitNum) {
    List<EventInfo> eventInfos = new ArrayList<>();
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      // Same query as the debug version against se_track_event, synchronized, and reporting
      // failures with code 20002. Example: rows at (level 2, ts 300), (level 1, ts 100), (level 1,
      // ts 200) come back as (1, 200), (1, 100), (2, 300); with limitNum 2 the level-2 row waits
      // for a later call.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return eventInfos;
      }
      final StringBuilder rawSql = new StringBuilder();
      rawSql.append("select * from se_track_event ");
      rawSql.append("where state in (?,?) ");
      rawSql.append("order by importanceLevel asc, ts desc ");
      rawSql.append("limit ?");
      database.beginTransaction();
      final String[] args = new String[3];
      args[0] = String.valueOf(3);
      args[1] = String.valueOf(0);
      args[2] = String.valueOf(limitNum);
      cursor = database.rawQuery(rawSql.toString(), args);
      while (cursor.moveToNext()) {
        final EventInfo eventInfo = new EventInfo();
        eventInfo.eventData = cursor.getString(cursor.getColumnIndexOrThrow("eventData"));
        eventInfo.eventId = cursor.getString(cursor.getColumnIndexOrThrow("eventId"));
        eventInfo.state = cursor.getInt(cursor.getColumnIndexOrThrow("state"));
        eventInfo.tms = cursor.getLong(cursor.getColumnIndexOrThrow("tms"));
        eventInfo.ts = cursor.getLong(cursor.getColumnIndexOrThrow("ts"));
        eventInfo.trackEventName = cursor.getString(cursor.getColumnIndexOrThrow("trackEventName"));
        eventInfo.importanceLevel = cursor.getInt(cursor.getColumnIndexOrThrow("importanceLevel"));
        EventDecorator.decorate(eventInfo);
        eventInfos.add(eventInfo);
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      ReportLogger.report(20002, e.toString(), null, "SolarEngineSDK.SeDbManager",
          "findAllOrderByTms(int limitNum)", 0);
      SdkContext.getInstance().getLogger().error(TAG, "find event data by state failed", e);
    } finally {
      if (Checks.isNotNull(cursor)) {
        cursor.close();
      }
      endTransactionSafely(database);
    }
    return eventInfos;
  }

  /**
   * 仅查询有_appInstall事件的记录
   */
  public synchronized List<EventInfo> queryAppInstallEvents() {
    List<EventInfo> eventInfos = new ArrayList<>();
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      // Returns every pending _appInstall row, state 3 or 0, decorated like the other event
      // queries; there is no limit and no ORDER BY, so row order is whatever SQLite yields.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return eventInfos;
      }
      final StringBuilder rawSql = new StringBuilder();
      rawSql.append("select * from se_track_event ");
      rawSql.append("where trackEventName = ? and state in (?,?) ");
      database.beginTransaction();
      final String[] args = new String[3];
      args[0] = "_appInstall";
      args[1] = String.valueOf(3);
      args[2] = String.valueOf(0);
      cursor = database.rawQuery(rawSql.toString(), args);
      while (cursor.moveToNext()) {
        final EventInfo eventInfo = new EventInfo();
        eventInfo.eventData = cursor.getString(cursor.getColumnIndexOrThrow("eventData"));
        eventInfo.eventId = cursor.getString(cursor.getColumnIndexOrThrow("eventId"));
        eventInfo.state = cursor.getInt(cursor.getColumnIndexOrThrow("state"));
        eventInfo.tms = cursor.getLong(cursor.getColumnIndexOrThrow("tms"));
        eventInfo.ts = cursor.getLong(cursor.getColumnIndexOrThrow("ts"));
        eventInfo.trackEventName = cursor.getString(cursor.getColumnIndexOrThrow("trackEventName"));
        eventInfo.importanceLevel = cursor.getInt(cursor.getColumnIndexOrThrow("importanceLevel"));
        EventDecorator.decorate(eventInfo);
        eventInfos.add(eventInfo);
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      ReportLogger.report(20002, e.toString(), null, "SolarEngineSDK.SeDbManager",
          "findAppInstallOnly()", 0);
      SdkContext.getInstance().getLogger().error(TAG, "find event data by state failed", e);
    } finally {
      if (Checks.isNotNull(cursor)) {
        cursor.close();
      }
      endTransactionSafely(database);
    }
    return eventInfos;
  }

  /**
   * 是否存在_appInstall事件
   */
  public synchronized boolean hasAppInstallEvent() {
    SQLiteDatabase database = null;
    Cursor cursor = null;
    EventInfo eventInfo = null;
    try {
      // Answers whether any _appInstall row exists in se_track_event in any state, so an install
      // already moved out of the pending states still counts.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return false;
      }

      database.beginTransaction();
      final String[] args = new String[1];
      args[0] = "_appInstall";
      cursor = database.rawQuery("select * from se_track_event where trackEventName = ?", args);
      if (!Checks.isNotNull(cursor)) {
        return false;
      }
      // Every match is built and decorated, but only whether the variable ends up non-null
      // matters: one or more rows gives true, none gives false. An exception also returns false.
      while (cursor.moveToNext()) {
        eventInfo = new EventInfo();
        eventInfo.eventData = cursor.getString(cursor.getColumnIndexOrThrow("eventData"));
        eventInfo.eventId = cursor.getString(cursor.getColumnIndexOrThrow("eventId"));
        eventInfo.state = cursor.getInt(cursor.getColumnIndexOrThrow("state"));
        eventInfo.tms = cursor.getLong(cursor.getColumnIndexOrThrow("tms"));
        eventInfo.ts = cursor.getLong(cursor.getColumnIndexOrThrow("ts"));
        eventInfo.trackEventName = cursor.getString(cursor.getColumnIndexOrThrow("trackEventName"));
        eventInfo.importanceLevel = cursor.getInt(cursor.getColumnIndexOrThrow("importanceLevel"));
        EventDecorator.decorate(eventInfo);
      }
      database.setTransactionSuccessful();
      if (Checks.isNotNull(eventInfo)) {
        return true;
      }
      return false;
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "update  record log db failed", e);
    } finally {
      if (Checks.isNotNull(cursor)) {
        cursor.close();
      }
      endTransactionSafely(database);
    }
    return false;
  }

  /**
   * 获取Log
   */
  public synchronized List<EventInfo> queryRecordLogs(int limitNum) {
    List<EventInfo> eventInfos = new ArrayList<>();
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      // Pending logs are only rows in state 3, not 0, and come back ordered by importanceLevel
      // then oldest ts first, the opposite time order to the event queries.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return eventInfos;
      }
      final StringBuilder rawSql = new StringBuilder();
      rawSql.append("select * from se_record_log ");
      rawSql.append("where state = ? ");
      rawSql.append("order by importanceLevel asc, ts asc ");
      rawSql.append("limit ?");
      database.beginTransaction();
      final String[] args = new String[2];
      args[0] = String.valueOf(3);
      args[1] = String.valueOf(limitNum);
      cursor = database.rawQuery(rawSql.toString(), args);
      while (cursor.moveToNext()) {
        final EventInfo eventInfo = new EventInfo();
        eventInfo.eventData = cursor.getString(cursor.getColumnIndexOrThrow("eventData"));
        eventInfo.eventId = cursor.getString(cursor.getColumnIndexOrThrow("eventId"));
        eventInfo.state = cursor.getInt(cursor.getColumnIndexOrThrow("state"));
        eventInfo.tms = cursor.getLong(cursor.getColumnIndexOrThrow("tms"));
        eventInfo.ts = cursor.getLong(cursor.getColumnIndexOrThrow("ts"));
        eventInfo.trackEventName = cursor.getString(cursor.getColumnIndexOrThrow("trackEventName"));
        eventInfo.importanceLevel = cursor.getInt(cursor.getColumnIndexOrThrow("importanceLevel"));
        // Record logs are returned as stored, without going through EventDecorator.
        eventInfos.add(eventInfo);
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "find record log data by state failed", e);
    } finally {
      if (Checks.isNotNull(cursor)) {
        cursor.close();
      }
      endTransactionSafely(database);
    }
    return eventInfos;
  }

  public synchronized List<EventInfo> queryRecordLogsExcluding(int limitNum, String excludeId) {
    List<EventInfo> eventInfos = new ArrayList<>();
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      // Like queryRecordLogs but accepts state 0 as well as 3 and leaves out the single row whose
      // eventId equals excludeId; same level-then-oldest order.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return eventInfos;
      }
      final StringBuilder rawSql = new StringBuilder();
      rawSql.append("select * from se_record_log ");
      rawSql.append("where state in (?,?) ");
      rawSql.append("and eventId != ? ");
      rawSql.append("order by importanceLevel asc, ts asc ");
      rawSql.append("limit ?");
      database.beginTransaction();
      final String[] args = new String[4];
      args[0] = String.valueOf(0);
      args[1] = String.valueOf(3);
      args[2] = excludeId;
      args[3] = String.valueOf(limitNum);
      cursor = database.rawQuery(rawSql.toString(), args);
      while (cursor.moveToNext()) {
        final EventInfo eventInfo = new EventInfo();
        eventInfo.eventData = cursor.getString(cursor.getColumnIndexOrThrow("eventData"));
        eventInfo.eventId = cursor.getString(cursor.getColumnIndexOrThrow("eventId"));
        // decorate runs once eventData and eventId are read, before the remaining fields are
        // filled in, so at that point only those two fields hold row values.
        EventDecorator.decorate(eventInfo);
        eventInfo.state = cursor.getInt(cursor.getColumnIndexOrThrow("state"));
        eventInfo.tms = cursor.getLong(cursor.getColumnIndexOrThrow("tms"));
        eventInfo.ts = cursor.getLong(cursor.getColumnIndexOrThrow("ts"));
        eventInfo.trackEventName = cursor.getString(cursor.getColumnIndexOrThrow("trackEventName"));
        eventInfo.importanceLevel = cursor.getInt(cursor.getColumnIndexOrThrow("importanceLevel"));
        eventInfos.add(eventInfo);
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().error(TAG, "find record log data by state failed", e);
    } finally {
      if (Checks.isNotNull(cursor)) {
        cursor.close();
      }
      endTransactionSafely(database);
    }
    return eventInfos;
  }

  /**
   * insert插入rc远程配置
   */
  public synchronized void insertRemoteConfig(RecordEntry recordEntry) {
    SQLiteDatabase database = null;
    try {
      // Replaces the config entry by name: the old row is deleted and a fresh one inserted in the
      // same transaction, so if the insert fails the rollback restores the old row.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return;
      }
      database.beginTransaction();
      Cursor cursor = database
              .rawQuery("select * from se_remote_config where name = ?", new String[]{recordEntry.name});
      if (Checks.isNotNull(cursor)) {
        cursor.moveToNext();
        // getCount gives the total number of matches whatever the cursor position, so the
        // moveToNext above does not affect existing.
        int existing = cursor.getCount();
        cursor.close();
        if (existing > 0) {
          database.execSQL("delete from se_remote_config where name = ?",
                  new String[]{recordEntry.name});
        }
        // Eleven placeholders; the array below must keep this column order. tms is taken from the
        // clock at insert time rather than from recordEntry.
        String sql = "insert into se_remote_config(name,type,value,source,data_status,tms,subject_name,subject_value,group_id,entity_id,status) values (?,?,?,?,?,?,?,?,?,?,?)";
        database.execSQL(sql, new Object[]{recordEntry.name, recordEntry.type, recordEntry.value, recordEntry.source,
                recordEntry.dataStatus, System.currentTimeMillis(), recordEntry.subjectName, recordEntry.subjectValue, recordEntry.groupId, recordEntry.entityId, recordEntry.status});
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      ReportLogger.report(20002, e.toString(), null, "SolarEngineSDK.SeDbManager", "rcServerInsert", 0);
      SdkContext.getInstance().getLogger().error(TAG, "insert remote config to db failed", e);
    } finally {
      endTransactionSafely(database);
    }
  }

  /**
   * update更新rc远程配置
   */
  public synchronized void updateRemoteConfig(RecordEntry remoteConfigInfo) {
    SQLiteDatabase db = null;
    try {
      // Rewrites value, source, data_status, type and status for the named row and refreshes tms;
      // subject_name, subject_value, group_id and entity_id keep their stored values. No row is
      // created when the name is absent, unlike insertRemoteConfig.
      db = dbHelper.getReadableDatabase();
      if (Checks.isNull(db) || !db.isOpen()) {
        return;
      }
      db.beginTransaction();
      db.execSQL("update se_remote_config set value = ?,source = ?,data_status = ?,tms = ?,type = ?,status = ? where name = ?",
              new Object[] {remoteConfigInfo.value, remoteConfigInfo.source, remoteConfigInfo.dataStatus, System.currentTimeMillis(), remoteConfigInfo.type, remoteConfigInfo.status, remoteConfigInfo.name});
      db.setTransactionSuccessful();
    } catch(Exception e) {
      ReportLogger.report(20002, e.toString(), null, "SolarEngineSDK.SeDbManager", "rcUpdateOne()", 0);
      SdkContext.getInstance().getLogger().error(TAG, "update remote config db failed", e);
    } finally {
      endTransactionSafely(db);
    }
  }

  /**
   * 查询所有数据
   */
  public List<RecordEntry> queryAllRemoteConfigs() {
    List<RecordEntry> remoteConfigInfos = new ArrayList<>();
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      // Reads every config row, oldest tms first, into RecordEntry objects; tms itself is not
      // copied. Unsynchronized, and on error it returns the rows gathered so far.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return remoteConfigInfos;
      }
      final String rawSql =
              "select * from se_remote_config order by tms asc";
      database.beginTransaction();
      cursor = database.rawQuery(rawSql, null);
      while (cursor.moveToNext()) {
        final RecordEntry recordEntry = new RecordEntry();
        recordEntry.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        recordEntry.dataStatus = cursor.getInt(cursor.getColumnIndexOrThrow("data_status"));
        recordEntry.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
        recordEntry.value = cursor.getString(cursor.getColumnIndexOrThrow("value"));
        recordEntry.source = cursor.getInt(cursor.getColumnIndexOrThrow("source"));
        recordEntry.subjectName = cursor.getString(cursor.getColumnIndexOrThrow("subject_name"));
        recordEntry.subjectValue = cursor.getString(cursor.getColumnIndexOrThrow("subject_value"));
        recordEntry.groupId = cursor.getString(cursor.getColumnIndexOrThrow("group_id"));
        recordEntry.entityId = cursor.getString(cursor.getColumnIndexOrThrow("entity_id"));
        recordEntry.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        remoteConfigInfos.add(recordEntry);
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      ReportLogger.report(20002, e.toString(), null, "SolarEngineSDK.SeDbManager",
              "findRemoteConfigInfos()", 0);
      SdkContext.getInstance().getLogger().error(TAG, "find event data by state failed", e);
    } finally {
      if (Checks.isNotNull(cursor)) {
        cursor.close();
      }
      endTransactionSafely(database);
    }
    return remoteConfigInfos;
  }

  /**
   * 根据name 查询远程配置信息
   */
  public synchronized RecordEntry findRemoteConfig(String name) {
    SQLiteDatabase database = null;
    Cursor cursor = null;
    RecordEntry recordEntry = null;
    try {
      // Returns the first row with this name, or null when none exists, the database is
      // unavailable, or reading fails. insertRemoteConfig deletes earlier rows of the same name,
      // so a name stored through it has one row.
      database = dbHelper.getReadableDatabase();
      if (Checks.isNull(database) || !database.isOpen()) {
        return null;
      }
      database.beginTransaction();
      cursor = database.rawQuery("select * from se_remote_config where name = ?",
              new String[]{name});
      if (cursor != null && cursor.moveToNext()) {
        recordEntry = new RecordEntry();
        recordEntry.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        recordEntry.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
        recordEntry.dataStatus = cursor.getInt(cursor.getColumnIndexOrThrow("data_status"));
        recordEntry.value = cursor.getString(cursor.getColumnIndexOrThrow("value"));
        recordEntry.source = cursor.getInt(cursor.getColumnIndexOrThrow("source"));
        recordEntry.subjectName = cursor.getString(cursor.getColumnIndexOrThrow("subject_name"));
        recordEntry.subjectValue = cursor.getString(cursor.getColumnIndexOrThrow("subject_value"));
        recordEntry.groupId = cursor.getString(cursor.getColumnIndexOrThrow("group_id"));
        recordEntry.entityId = cursor.getString(cursor.getColumnIndexOrThrow("entity_id"));
        recordEntry.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      // The looked-up name is embedded in the reported method label, so each failure report says
      // which entry failed.
      ReportLogger.report(20002, e.toString(), null, "SolarEngineSDK.SeDbManager", "findOne(" + name + ")", 0);
      SdkContext.getInstance().getLogger().error(TAG, "find event data failed", e);
    } finally {
      if (Checks.isNotNull(cursor)) {
        cursor.close();
      }
      endTransactionSafely(database);
    }
    return recordEntry;
  }

  /**
   * delete 从数据库删除所有的rc配置信息
   */
  public synchronized void removeAllRemoteConfigs() {
    SQLiteDatabase db = null;
    try {
      // Removes every config row in one statement; the table itself stays, ready for new inserts.
      db = dbHelper.getReadableDatabase();
      if (Checks.isNull(db) || !db.isOpen()) {
        return;
      }
      db.beginTransaction();
      db.execSQL("delete from se_remote_config");
      db.setTransactionSuccessful();
    } catch (Exception e) {
      ReportLogger.report(20002, e.toString(), null, "SolarEngineSDK.SeDbManager", "rcRemoveAll()", 0);
      SdkContext.getInstance().getLogger().error(TAG, "remove remote config from db failed", e);
    } finally {
      endTransactionSafely(db);
    }
  }

  public long getDbSize(String dbName) {
    // An empty name returns 0 before the database is opened.
    if (Checks.isEmpty(dbName)) {
      return 0L;
    }
    SQLiteDatabase db = null;
    Cursor cursor = null;
    Cursor dbSizeCursor = null;
    long dbSize = 0L;
    try {
      db = dbHelper.getReadableDatabase();
      if (Checks.isNull(db) || !db.isOpen()) {
        return 0L;
      }
      db.beginTransaction();
      String rawSql = "PRAGMA page_count('" + dbName + "')";
      cursor = db.rawQuery(rawSql, null);
      rawSql = String.format("PRAGMA page_size");
      dbSizeCursor = db.rawQuery(rawSql, null);
      if (Checks.isNotNull(dbSizeCursor) && cursor.moveToFirst() && dbSizeCursor.moveToFirst()) {
        final long dbPageCount = cursor.getLong(0);
        final long dbPageSize = dbSizeCursor.getLong(0);
        // Size in bytes is page count times page size: 250 pages of 4096 bytes gives 1024000.
        dbSize = dbPageCount * dbPageSize;
      }
    } catch (Exception e) {
      SdkContext.getInstance().getLogger().logException(e);
    } finally {
      if (Checks.isNotNull(db)) {
        try {
          db.endTransaction();
        } catch (Exception e) {
          SdkContext.getInstance().getLogger().logException(e);
        }
      }
      if (Checks.isNotNull(cursor)) {
        cursor.close();
      }
      if (Checks.isNotNull(dbSizeCursor)) {
        dbSizeCursor.close();
      }
    }
    return dbSize;
  }

  public final void endTransactionSafely(SQLiteDatabase db) {
    // Closes the transaction opened by each method: the inTransaction check covers early returns
    // before beginTransaction was reached. Ending commits when setTransactionSuccessful was called
    // and rolls back otherwise.
    if (Checks.isNull(db)) {
      return;
    }
    try {
      if (db.inTransaction()) {
        db.endTransaction();
      }
    } catch (Exception e){
      // Exceptions thrown while ending are logged instead of propagating, so they do not escape
      // the caller's finally block and override its result.
      SdkContext.getInstance().getLogger().logException(e);
    }
  }

  public final void checkAndRescheduleTimer() {
    //判断 是否达到最大上传条数，如果达到最大条数则开启上报线程。
    RemoteConfig config = SdkContext.getInstance().getConfig();
    // Default threshold when the remote config is missing or its maxReportCount is zero or
    // negative.
    int maxCount = 30;
    if (Checks.isNotNull(config) && config.maxReportCount > 0) {
      maxCount = config.maxReportCount;
    }
    int eventNums = countEvents("se_track_event");
    // Uploads only with network access and enough pending rows: with the default 30, 29 rows do
    // nothing and 30 start an upload. Since maxCount is always positive here, a count of 0 or -1
    // from countEvents never starts one.
    if (NetworkUtils.isNetworkAvailable(SdkContext.getInstance().getAppContext()) && eventNums >= maxCount) {
      ReportManager.getInstance().setUploading(false);
      TimerTask uploadTimerTask = SdkContext.getInstance().getUploadTimerTask();
      // The timer is rebuilt only when a listener is already registered; the upload below starts
      // either way.
      if (Checks.isNotNull(uploadTimerTask)) {
        // The old task and its Timer are cancelled and purged before the replacements are stored
        // in SdkContext. The new Timer and UploadTimerTask are created and stored here, but
        // nothing in this method schedules the task.
        uploadTimerTask.cancel();
        Timer currentTimer = SdkContext.getInstance().getTimer();
        if (Checks.isNotNull(currentTimer)) {
          currentTimer.cancel();
          currentTimer.purge();
        }
        Timer newTimer = new Timer();
        UploadTimerTask newTask = new UploadTimerTask(newTimer);
        SdkContext.getInstance().setUploadTimerTask(newTask);
        SdkContext.getInstance().setTimer(newTimer);
      }
      SolarEngine.getInstance().reportEventImmediately();
    }
  }

}
