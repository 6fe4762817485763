package com.welveBex.app;

import android.app.Activity;

/**
 * The app's main activity: the Flutter host and the launch target of the home-screen widgets.
 */
public class WelveBexMainActivity extends Activity {
}
