// Stand-in for the speech engine SDK's player listener.
package com.ralrato.listener;

/** Stand-in for the speech engine SDK's player listener. */
public interface OnPlayerListener {
  void onPlayStart();

  void onTick(long millisUntilFinished, double percentUntilFinished);

  void onPlayEnd();

  void onPlayStartFail(String error);
}
