package com.talvovo.lucky;

import android.content.Context;

/**
 * Theme helper: the colours of the app's themes
 */
public class ThemeHelper {

    /** The colour that the app's resources define for the named theme. */
    public int resolveTheme(Context context, String name) {
    	// name is a colour resource name, e.g. "classic" for R.color.classic. An unknown name
    	// gives 0, and getColor then throws Resources.NotFoundException.
    	int colourId = context.getResources().getIdentifier(name, "color", context.getPackageName());
    	return context.getResources().getColor(colourId);
    }
}
