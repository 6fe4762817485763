/*
 * Checks with Robolectric that starting WelveBexMainActivity attaches a handler to each of three
 * method channels, and that the manifest resolves both the launcher intent and the home widget's
 * launch intent to that activity.
 */
package com.welveBex.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelveBexMainActivityTest {
    @Test
    public void startingAttachesTheThreePlugins() {
        AppHost host = new AppHost("flutter_plugin_ralrato");
        // Each row is a channel and one method its handler knows; the AppHost is built only to
        // start the activity, since every call here names its channel directly.
        String[][] knownMethods = {
            {"flutter_plugin_ralrato", "RalraTo.GetEngineStatus"},
            {"com.welveBex.app/gdt_attribution", "getDebugInfo"},
            {"com.welveBex.app/bytedance_attribution", "getClickId"},
        };
        for (String[] known : knownMethods) {
            assertEquals("success", host.dart.invokeMethod(known[0], known[1], null).kind);
            // An unknown name answering not implemented, beside the known one succeeding, shows
            // that the handler routes by method name.
            assertEquals("not implemented", host.dart.invokeMethod(known[0], "RalraTo.Unknown", null).kind);
        }
    }

    @Test
    public void isTheLauncherAndTheWidgetsLaunchTarget() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.welveBex.app");
        Intent widget = new Intent("es.antonborri.home_widget.action.LAUNCH", Uri.parse("com.welveBex.app://widget/monthly"))
                .setPackage("com.welveBex.app");
        for (Intent intent : new Intent[] {launcher, widget}) {
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            assertEquals(1, found.size());
            assertEquals(WelveBexMainActivity.class.getName(), found.get(0).activityInfo.name);
        }
    }
}
