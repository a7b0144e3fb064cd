package com.talvovo.lucky;

import android.app.Activity;

/**
 * Screen helper: the app's screen orientation
 */
public class ScreenHelper {

    public static void configureScreen(Activity activity) {
    	// The resource value must be an ActivityInfo SCREEN_ORIENTATION constant.
    	activity.setRequestedOrientation(activity.getResources().getInteger(R.integer.screen_orientation));
    }
}
