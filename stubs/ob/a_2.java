// Stand-in for the ByteDance attribution SDK's entry object under its shipped name (ad attribution, not part of this project).
package ob;

import android.app.Activity;
import android.content.Context;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ByteDance attribution SDK's entry object under its shipped name (ad attribution,
 * not part of this project). It records each call with its arguments in {@link #calls}.
 */
public final class a_2 {
  public static final a_2 e = new a_2();
  public static final List<String> calls = new CopyOnWriteArrayList<>();

  /** Initializes the SDK with the activity; the SDK sends the launch event by itself. */
  public void e(Context context, Activity activity) {
    calls.add("init " + activity.getClass().getSimpleName());
    calls.add("launch");
  }

  /** Sends the launch event. */
  public void h(Context context) {
    calls.add("launch");
  }
}
