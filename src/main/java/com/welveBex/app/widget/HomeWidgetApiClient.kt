/*
 * Fetches the widget's attendance records with an HTTP GET and turns the outcome into a
 * WidgetState. The URL carries the caller's local time and a fixed page size. The headers carry
 * the token, the app version, the platform and the timezone offset, and the time values all come
 * from the same `now`. Auth-type statuses yield Loading, whether they come from the HTTP status or
 * from the JSON "code" field. A 200 response with a "data" object yields Success, and every other
 * result, including a thrown error, yields Failure.
 */
package com.welveBex.app.widget

import android.content.Context
import app.widget.WidgetUtils
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar

internal object HomeWidgetApiClient {
    fun fetchAttendanceRecords(
        context: Context,
        token: String,
        now: Calendar = Calendar.getInstance()
    ): WidgetState {
        // A blank token returns Failure before any connection is opened.
        if (token.isBlank()) return WidgetState.Failure.INSTANCE

        val appVersion = WidgetUtils.getAppVersion(context)
        val url = buildString {
            append(WidgetUtils.getApiBaseUrl() + WidgetUtils.ATTENDANCE_RECORDS_PATH)
            append("?localTime=")
            append(WidgetUtils.getTimestamp(now))
            append("&pageSize=35")
        }
        val connection = (URL(url).openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"
            connectTimeout = 10_000
            readTimeout = 10_000
            setRequestProperty("token", token)
            setRequestProperty("Authorization", "Bearer $token")
            setRequestProperty("c_version", appVersion)
            setRequestProperty("appver", appVersion)
            setRequestProperty("platform", "android")
            setRequestProperty("zoneOffsetHours", WidgetUtils.getTimezoneOffsetHours(now))
        }

        // Reading the status, reading the body and parsing all run inside runCatching, so a
        // timeout or malformed JSON becomes Failure through getOrDefault.
        return runCatching {
            when (connection.responseCode) {
                401, WidgetUtils.STATUS_PAYMENT_REQUIRED, 403 -> WidgetState.Loading.INSTANCE
                HttpURLConnection.HTTP_OK -> {
                    val body = BufferedReader(
                        InputStreamReader(connection.inputStream, Charsets.UTF_8)
                    ).use { it.readText() }
                    val root = JSONObject(body)
                    // The body's own code is checked separately from the HTTP status, so HTTP 200
                    // with code 403 gives Loading. A missing "code" defaults to 0 and falls to
                    // Failure.
                    when (root.optInt("code", 0)) {
                        401, WidgetUtils.STATUS_PAYMENT_REQUIRED, 403 -> WidgetState.Loading.INSTANCE
                        HttpURLConnection.HTTP_OK -> {
                            val data = root.optJSONObject("data")
                            if (data == null) WidgetState.Failure.INSTANCE
                            else WidgetState.Success(StudyRecordWidgetData.fromJson(data, token, now))
                        }
                        else -> WidgetState.Failure.INSTANCE
                    }
                }
                else -> WidgetState.Failure.INSTANCE
            }
        }.getOrDefault(WidgetState.Failure.INSTANCE).also {
            // Runs after the result is chosen, on the success path and the failure path alike.
            connection.disconnect()
        }
    }
}
