// Stand-in for the GDT user-action SDK (ad attribution, not part of this project).
package com.qq.gdt.action;

import android.content.Context;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

/**
 * Stand-in for the GDT user-action SDK (ad attribution, not part of this project). It records each
 * call with its arguments in {@link #calls}. The ids it answers come from what was recorded: the
 * click id is the user unique id and the channel id the action set id, empty before they are set.
 */
public final class GDTAction {
  public static final List<String> calls = new CopyOnWriteArrayList<>();
  private static String userActionSetId = "";
  private static String userUniqueId = "";

  public static void init(Context context, String userActionSetId, String secretKey) {
    calls.add("init " + userActionSetId + " " + secretKey);
    GDTAction.userActionSetId = userActionSetId;
  }

  public static void setUserUniqueId(String userUniqueId) {
    calls.add("setUserUniqueId " + userUniqueId);
    GDTAction.userUniqueId = userUniqueId;
  }

  public static void start() {
    calls.add("start");
  }

  public static void logAction(String actionType) {
    calls.add("logAction " + actionType);
  }

  public static void logAction(String actionType, JSONObject params) {
    calls.add("logAction " + actionType + " " + params);
  }

  public static String getClickID(Context context) {
    return userUniqueId;
  }

  public static String getChannelID(Context context) {
    return userActionSetId;
  }
}
