/*
 * Robolectric tests of the page activities, mostly run on Custompage327261 and repeated over all
 * four pages where a rule must hold for each: which asset file the web view loads from the
 * navigation extra or the saved history, how back and refresh act on the web view, and what the
 * download listener and view client do. Each test builds fresh activities, and the web view's
 * shadow records loads, history and reloads instead of rendering.
 */
package com.talvovo.lucky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

/**
 * The pages' jobs, through Custompage327261 (the four pages are alike)
 */
@RunWith(RobolectricTestRunner.class)
public class Custompage327261Test {

    /**
     * The URL a page loads with no navigation extra, also used to check the fallback for an empty
     * one.
     */
    private static final String CONTENT = "file:///android_asset/Custompage327261/index.html";

    /**
     * Simple class names of the four pages; each one builds both a class name and an asset folder
     * path.
     */
    private static final String[] PAGES = { "Custompage327261", "Custompage327262", "Custompage327264", "Custompage327265" };

    /**
     * asSubclass throws ClassCastException when the named class is not an Activity, so a wrong
     * name fails the test early.
     */
    private static Class<? extends Activity> pageClass(String page) throws Exception {
    	return Class.forName("com.talvovo.lucky." + page).asSubclass(Activity.class);
    }

    private static WebView webView(Activity page) {
    	return page.findViewById(R.id.webView1);
    }

    /**
     * setup() drives the activity through create, start and resume with the given intent.
     */
    private static Custompage327261 open(Intent intent) {
    	return Robolectric.buildActivity(Custompage327261.class, intent).setup().get();
    }

    @Test
    public void launcherOpensFirstPageAndEachPageLoadsItsContent() throws Exception {
    	Context context = RuntimeEnvironment.getApplication();
    	Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    	assertEquals(Custompage327261.class.getName(), launch.getComponent().getClassName());

    	for (String page : PAGES) {
    		Activity activity = Robolectric.buildActivity(pageClass(page)).setup().visible().get();
    		assertEquals("file:///android_asset/" + page + "/index.html", shadowOf(webView(activity)).getLastLoadedUrl());

    		// The content starts below the action bar, not under it
    		int[] location = new int[2];
    		activity.findViewById(R.id.contentLayout).getLocationInWindow(location);
    		// location[1] is the top edge in window coordinates, so it must equal the bar's
    		// height.
    		assertEquals(((SherlockActivity) activity).getSupportActionBar().getHeight(), location[1]);
    	}
    }

    @Test
    public void navigationPageOpensFromAssetsElseContent() {
    	Intent intent = new Intent().putExtra("com.talvovo.lucky.NAVIGATION_PAGE", "/about.html");
    	assertEquals("file:///android_asset/Custompage327261/about.html", shadowOf(webView(open(intent))).getLastLoadedUrl());

    	// putExtra replaces the value on the same intent; an empty string falls back to the index
    	// content.
    	intent.putExtra("com.talvovo.lucky.NAVIGATION_PAGE", "");
    	assertEquals(CONTENT, shadowOf(webView(open(intent))).getLastLoadedUrl());
    }

    @Test
    public void recreatedPageRestoresItsHistory() throws Exception {
    	ActivityController<Custompage327261> first = Robolectric.buildActivity(Custompage327261.class).setup();
    	shadowOf(webView(first.get())).pushEntryToHistory("file:///android_asset/Custompage327261/about.html");
    	Bundle state = new Bundle();
    	first.saveInstanceState(state);

    	// The restored history's page stands, the content is not loaded over it
    	WebView restored = webView(Robolectric.buildActivity(Custompage327261.class).setup(state).get());
    	assertEquals("file:///android_asset/Custompage327261/about.html", shadowOf(restored).getLastLoadedUrl());

    	// A page opened on a navigation page keeps its history too
    	for (String page : PAGES) {
    		// The extra alone would load index.html, so finding about.html shows the saved history
    		// wins over the extra.
    		Intent intent = new Intent().putExtra("com.talvovo.lucky.NAVIGATION_PAGE", "/index.html");
    		ActivityController<? extends Activity> opened = Robolectric.buildActivity(pageClass(page), intent).setup();
    		shadowOf(webView(opened.get())).pushEntryToHistory("file:///android_asset/" + page + "/about.html");
    		Bundle pageState = new Bundle();
    		opened.saveInstanceState(pageState);
    		WebView recreated = webView(Robolectric.buildActivity(pageClass(page), intent).setup(pageState).get());
    		assertEquals(page, "file:///android_asset/" + page + "/about.html", shadowOf(recreated).getLastLoadedUrl());
    	}
    }

    /**
     * Sends a full key press, down then up, as a device does.
     */
    private static void pressBack(Activity page) {
    	page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    	page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backGoesBackInHistoryElseClosesPage() {
    	Custompage327261 page = open(new Intent());
    	shadowOf(webView(page)).setCanGoBack(true);
    	pressBack(page);
    	// With history to go back to, one press goes back once and the page stays open.
    	assertEquals(1, shadowOf(webView(page)).getGoBackInvocations());
    	assertFalse(page.isFinishing());

    	shadowOf(webView(page)).setCanGoBack(false);
    	pressBack(page);
    	// With nothing to go back to, the same press finishes the activity.
    	assertTrue(page.isFinishing());
    }

    @Test
    public void refreshReloadsAndShowsProgressWhileLoading() {
    	Custompage327261 page = open(new Intent());
    	shadowOf(page).clickMenuItem(R.id.refresh);
    	assertEquals(1, shadowOf(webView(page)).getReloadInvocations());

    	// A menu made during a load shows the progress, and loses it when the load ends
    	shadowOf(webView(page)).getWebChromeClient().onProgressChanged(webView(page), 40);
    	// 40 is below 100, so the chrome client has already set showProgress before this menu
    	// exists.
    	RoboMenu menu = new RoboMenu(page);
    	page.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
    	assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);

    	// Progress 100 takes the chrome client's else branch, clearing the flag and removing the
    	// action view from the existing menu.
    	shadowOf(webView(page)).getWebChromeClient().onProgressChanged(webView(page), 100);
    	assertNull(menu.findItem(R.id.refresh).getActionView());
    	assertFalse(page.showProgress);
    }

    @Test
    public void downloadIsHandedToTheSystem() throws Exception {
    	Custompage327261 page = open(new Intent());
    	shadowOf(webView(page)).getDownloadListener().onDownloadStart("http://localhost/file.zip", "agent", "", "application/zip", 10);
    	// The listener starts an ACTION_VIEW intent whose data is the download URL, which the
    	// shadow records instead of launching.
    	Intent started = shadowOf(page).getNextStartedActivity();
    	assertEquals(Intent.ACTION_VIEW, started.getAction());
    	assertEquals(Uri.parse("http://localhost/file.zip"), started.getData());

    	// A file that no installed app can view leaves the page open
    	shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    	for (String other : PAGES) {
    		Activity activity = Robolectric.buildActivity(pageClass(other)).setup().get();
    		shadowOf(webView(activity)).getDownloadListener().onDownloadStart("http://localhost/file.zip", "agent", "", "application/zip", 10);
    		assertFalse(other, activity.isFinishing());
    	}
    }

    @Test
    public void failedLoadShowsErrorDialog() {
    	Custompage327261 page = open(new Intent());
    	// The view client shows dialog 0 whatever the error code, so ERROR_HOST_LOOKUP serves for
    	// any failure.
    	shadowOf(webView(page)).getWebViewClient().onReceivedError(webView(page), WebViewClient.ERROR_HOST_LOOKUP, "host lookup", CONTENT);
    	AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    	assertTrue(dialog.isShowing());
    	assertEquals("The page could not be loaded.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
