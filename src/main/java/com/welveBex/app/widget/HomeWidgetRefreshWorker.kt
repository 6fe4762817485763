package com.welveBex.app.widget

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.widget.HomeWidgetHelper
import app.widget.HomeWidgetRefreshScheduler

/**
 * Fetches the attendance records for the stored token, stores them as the widgets' study-record
 * data and re-renders the placed widgets. When the server refuses the token (Loading) the stored
 * records stay but lose their sync date, so the widgets ask for a sync; any other failure keeps
 * the stored data as it is. Without a token (signed out) it stores empty data, so all four widgets
 * show logged out.
 */
class HomeWidgetRefreshWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        Log.i(HomeWidgetRefreshScheduler.LOG_TAG, "refresh: ${inputData.getString(HomeWidgetRefreshScheduler.EXTRA_REASON)}")
        val preferences = applicationContext.getSharedPreferences(HomeWidgetHelper.PREFERENCES_NAME, Context.MODE_PRIVATE)
        val token = preferences.getString(HomeWidgetHelper.TOKEN_KEY, null).orEmpty()
        val data = if (token.isBlank()) StudyRecordWidgetData("", "", emptyList())
        else when (val state = HomeWidgetApiClient.fetchAttendanceRecords(applicationContext, token)) {
            is WidgetState.Success -> state.data
            is WidgetState.Loading -> StudyRecordWidgetData(
                token,
                "",
                StudyRecordWidgetData.fromJson(preferences.getString(HomeWidgetHelper.STUDY_RECORD_DATA_KEY, null)).records
            )
            else -> return Result.failure()
        }
        preferences.edit().putString(HomeWidgetHelper.STUDY_RECORD_DATA_KEY, data.toJson().toString()).commit()
        HomeWidgetRefreshScheduler.updateHomeWidgets(applicationContext)
        return Result.success()
    }
}
