// Stand-in for the speech engine SDK's recorder listener.
package com.ralrato.listener;

/** Stand-in for the speech engine SDK's recorder listener. */
public interface OnRecorderListener {
  void onStart();

  void onPause();

  void onRecording(int score, int volume);

  void onRecordEnd();

  void onStartRecordFail(String error);

  void onTick(long millisUntilFinished, double serverCost);

  void onScore(String json);
}
