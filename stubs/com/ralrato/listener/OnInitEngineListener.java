// Stand-in for the speech engine SDK's engine-init listener.
package com.ralrato.listener;

/** Stand-in for the speech engine SDK's engine-init listener. */
public interface OnInitEngineListener {
  void onInitEngineFailed(String error);

  void onInitEngineSuccess();

  void onStartInitEngine();
}
