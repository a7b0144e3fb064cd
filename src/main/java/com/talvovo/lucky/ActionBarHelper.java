/*
 * Static helpers that pages call for their ActionBarSherlock bar: a background colour and up
 * button, a navigation mode read from resources, a menu filled from one shared menu resource, and
 * a tap on one of four page items turned into starting that page's activity. The class has no
 * fields, so nothing is kept between calls and each method works only on its arguments.
 */
package com.talvovo.lucky;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar helper: the app's action bar style, navigation mode and shared items
 */
public class ActionBarHelper {

    public static void applyActionBarStyle(ActionBar actionBar, boolean showUp, int colour) {
    	actionBar.setBackgroundDrawable(new ColorDrawable(colour));
    	actionBar.setDisplayHomeAsUpEnabled(showUp);
    }

    public static int loadActionBarMode(Activity activity) {
    	// The mode comes from an integer resource, so it can differ by resource qualifier; the
    	// result is meant for applyActionBarMode or updateActionBarMode.
    	return activity.getResources().getInteger(R.integer.action_bar_mode);
    }

    public static void applyActionBarMode(Activity activity, ActionBar actionBar, int actionBarMode) {
    	actionBar.setNavigationMode(actionBarMode);
    }

    public static void updateActionBarMode(ActionBar actionBar, int actionBarMode) {
    	// A null bar is skipped here, so this variant works on a page that has no bar.
    	if (actionBar != null) {
    		actionBar.setNavigationMode(actionBarMode);
    	}
    }

    public static void inflateActionBarMenu(MenuInflater menuInflater, Menu menu) {
    	menuInflater.inflate(R.menu.actionbar_menu, menu);
    }

    /** Opens the page of a shared item; false for any other item. */
    public static boolean handleActionBarItem(Activity activity, MenuItem item) {
    	Class<?> page;
    	switch (item.getItemId()) {
    	case R.id.custompage327261:
    		page = Custompage327261.class;
    		break;
    	case R.id.custompage327262:
    		page = Custompage327262.class;
    		break;
    	case R.id.custompage327264:
    		page = Custompage327264.class;
    		break;
    	case R.id.custompage327265:
    		page = Custompage327265.class;
    		break;
    	default:
    		// Returning false leaves the item to the caller's own handling.
    		return false;
    	}
    	activity.startActivity(new Intent(activity, page));
    	return true;
    }
}
