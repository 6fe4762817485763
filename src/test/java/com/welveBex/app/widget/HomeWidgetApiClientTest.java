/*
 * Checks the client that fetches attendance records for the home widgets against a ScriptedServer,
 * whose constructor points the client at itself through a system property. The tests cover the
 * request the client builds and how each HTTP status, JSON code and token maps to a WidgetState of
 * Success, Loading or Failure.
 */
package com.welveBex.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.sun.net.httpserver.HttpExchange;
import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeWidgetApiClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Fixed clock passed to the client; it shows up in the query as localTime, its digits from
     * year down to second, and its day becomes the synced date of the result.
     */
    private final Calendar now = new GregorianCalendar(2026, Calendar.FEBRUARY, 11, 19, 30, 5);

    private WidgetState fetch(int status, String body) throws Exception {
        // The server is never read here; building it is what aims the client at it, and the try
        // closes it once the fetch returns.
        try (ScriptedServer server = new ScriptedServer(status, body)) {
            return HomeWidgetApiClient.INSTANCE.fetchAttendanceRecords(context, "tok", now);
        }
    }

    @Test
    public void okAnswerGivesTheRecordsFetchedWithTheToken() throws Exception {
        try (ScriptedServer server = new ScriptedServer(200,
                "{\"code\":200,\"data\":{\"records\":[{\"broadcastYmd\":\"2026-02-10\",\"playTime\":900,\"studyGoals\":600}]}}")) {
            WidgetState state = HomeWidgetApiClient.INSTANCE.fetchAttendanceRecords(context, "tok", now);
            StudyRecordWidgetData data = ((WidgetState.Success) state).getData();
            assertEquals(new StudyRecordWidgetData("tok", "2026-02-11", java.util.List.of(new StudyRecordItem("2026-02-10", 900, 600))), data);
            HttpExchange request = server.requests.get(0);
            assertEquals("/front-api/user/getAttendanceRecords?localTime=20260211193005&pageSize=35", request.getRequestURI().toString());
            assertEquals("GET", request.getRequestMethod());
            assertEquals("tok", request.getRequestHeaders().getFirst("token"));
            assertEquals("Bearer tok", request.getRequestHeaders().getFirst("Authorization"));
            assertEquals("android", request.getRequestHeaders().getFirst("platform"));
        }
    }

    @Test
    public void refusedTokenGivesLoadingAsStatusOrAsCode() throws Exception {
        // Codes 401 to 403 mean a refused token whether they arrive as the HTTP status or as the
        // code field of a 200 body, and both give the Loading singleton, not Failure.
        for (int code : new int[] {401, 402, 403}) {
            assertSame(WidgetState.Loading.INSTANCE, fetch(code, "{}"));
            assertSame(WidgetState.Loading.INSTANCE, fetch(200, "{\"code\":" + code + "}"));
        }
    }

    @Test
    public void otherAnswersGiveFailure() throws Exception {
        // A 500 fails even with a good body, and a 200 fails when data, code or the JSON itself is
        // missing.
        assertSame(WidgetState.Failure.INSTANCE, fetch(500, "{\"code\":200,\"data\":{}}"));
        assertSame(WidgetState.Failure.INSTANCE, fetch(200, "{\"code\":200}"));
        assertSame(WidgetState.Failure.INSTANCE, fetch(200, "{\"data\":{}}"));
        assertSame(WidgetState.Failure.INSTANCE, fetch(200, "not json"));
    }

    @Test
    public void blankTokenFailsWithoutARequest() throws Exception {
        try (ScriptedServer server = new ScriptedServer(200, "{\"code\":200,\"data\":{}}")) {
            // A token of only whitespace counts as blank, so the client answers Failure before any
            // request reaches the server.
            assertSame(WidgetState.Failure.INSTANCE, HomeWidgetApiClient.INSTANCE.fetchAttendanceRecords(context, " ", now));
            assertTrue(server.requests.isEmpty());
        }
    }
}
