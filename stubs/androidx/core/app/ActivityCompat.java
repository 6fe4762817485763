// Stand-in for androidx.core's ActivityCompat (not served here).
package androidx.core.app;

import android.app.Activity;
import androidx.core.content.ContextCompat;

/** Stand-in for androidx.core's ActivityCompat (not served here): hands on to the framework. */
public class ActivityCompat extends ContextCompat {
  public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    activity.requestPermissions(permissions, requestCode);
  }
}
