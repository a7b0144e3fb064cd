/*
 * A Robolectric test run by hand that opens one page the way the launcher or an explicit intent
 * would, optionally with a navigation extra, and prints the page class, title, loaded URL and the
 * title of each options menu item. The page comes from the page system property, the extra from
 * the navigation property.
 */
package com.talvovo.lucky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.Window;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts the app on Robolectric as a launcher does and prints what the page shows.
 * Runs only when asked: mvn -q test -Dtest=Start [-Dpage=Custompage32726N] [-Dnavigation=/file.html]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
    	Context context = RuntimeEnvironment.getApplication();
    	String page = System.getProperty("page", "");
    	// An empty or absent page property uses the launcher's intent; any other value names a
    	// class in the app package.
    	Intent intent = page.isEmpty()
    		? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
    		: new Intent().setClassName(context, "com.talvovo.lucky." + page);
    	String navigation = System.getProperty("navigation");
    	// Without the property no extra is added, so the page loads its default content.
    	if (navigation != null) {
    		intent.putExtra("com.talvovo.lucky.NAVIGATION_PAGE", navigation);
    	}

    	// Both paths give an intent with a component, whose class name is loaded as the activity
    	// to build.
    	Class<? extends Activity> pageClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    	Activity activity = Robolectric.buildActivity(pageClass, intent).setup().get();
    	WebView webView = activity.findViewById(R.id.webView1);
    	RoboMenu menu = new RoboMenu(activity);
    	// Builds the options menu into a RoboMenu so its items can be listed without a real action
    	// bar.
    	activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);

    	System.out.println("page: " + pageClass.getName());
    	System.out.println("title: " + activity.getTitle());
    	System.out.println("loaded: " + shadowOf(webView).getLastLoadedUrl());
    	for (int i = 0; i < menu.size(); i++) {
    		System.out.println("action bar item: " + menu.getItem(i).getTitle());
    	}
    }
}
