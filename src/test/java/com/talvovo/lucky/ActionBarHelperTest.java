/*
 * Robolectric tests that start real page activities and check the shared bar: a tap on a page item
 * starts that page, and a started page's bar has the standard navigation mode, no up flag and the
 * classic colour.
 */
package com.talvovo.lucky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app-wide helpers as the pages use them
 */
@RunWith(RobolectricTestRunner.class)
public class ActionBarHelperTest {

    @Test
    public void sharedItemOpensTheChosenPage() {
    	Custompage327261 page = Robolectric.buildActivity(Custompage327261.class).setup().get();
    	// clickMenuItem returns what the page's item handling returned, so true means the tap was
    	// consumed.
    	assertTrue(shadowOf(page).clickMenuItem(R.id.custompage327264));
    	assertEquals(Custompage327264.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startedPageHasTheAppsActionBar() {
    	Custompage327262 page = Robolectric.buildActivity(Custompage327262.class).setup().get();
    	ActionBar actionBar = page.getSupportActionBar();
    	assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, actionBar.getNavigationMode());
    	// Masking the display options with DISPLAY_HOME_AS_UP gives 0 only when the up flag is
    	// cleared.
    	assertEquals(0, actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

    	// The classic theme's colour is the background of the native bar that ActionBarSherlock wraps
    	Object container = ReflectionHelpers.getField(page.getActionBar(), "mContainerView");
    	ColorDrawable background = ReflectionHelpers.getField(container, "mBackground");
    	assertEquals(page.getResources().getColor(R.color.classic), background.getColor());
    }
}
