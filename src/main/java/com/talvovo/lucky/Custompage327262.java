/*
 * Runs a single WebView screen that loads either an asset page named by an intent extra, a URL
 * from a string resource, or its own saved history, beneath an action bar styled through
 * ActionBarHelper. onCreate sets up the action bar, the cookie sync manager and the WebView in
 * that order, and later callbacks depend on all three existing. A refresh menu item, captured when
 * the menu is built, drives reloads and an optional progress spinner. Lifecycle events are
 * forwarded to LifecycleHelper alongside the superclass calls.
 */
package com.talvovo.lucky;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Web browser activity 
 */
public class Custompage327262 extends SherlockActivity {

    /**
     * Static, so one ThemeHelper serves every instance of this activity; onCreate asks it to
     * resolve the "classic" theme for the action bar style.
     */
    private static com.talvovo.lucky.ThemeHelper themeHelper = new com.talvovo.lucky.ThemeHelper();
	/**
	 * Filled in by onCreateOptionsMenu; stays null before that or when the menu lacks a refresh
	 * item, which the progress methods guard against.
	 */
	private MenuItem refreshItem;
		
    // Action bar
    int actionBarMode = -1;
    
    private int unusedCounter = -1;
    
    boolean enabled = true;
    
    boolean showProgress = false;
    boolean geolocationEnabled = false;
    
    // Main web view
    WebView webView;

    // Zoom setting flag
    private boolean zoomEnabled = true;
    
	/**
	 * Looks the method up on the WebView class by name with no parameters and invokes it, so calls
	 * such as onPause and onResume do nothing where the platform lacks them. All three reflection
	 * failures are ignored silently, and a null webView skips the call entirely.
	 */
	private void invokeWebMethod(String methodName) {
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(methodName);
    			method.invoke(webView);
			}
			catch (NoSuchMethodException noMethodException) { }
			catch (IllegalAccessException illegalException) { }
			catch (InvocationTargetException targetException) { } 
		}
    }

    /**
     * Swaps the refresh icon for the indeterminate progress layout; does nothing until the menu
     * has been created.
     */
    protected final void showProgress() {
    	if (this.refreshItem != null) {
    		this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    	}        	
    }
    
    protected final void hideProgress() {
    	if (this.refreshItem != null) {
    		this.refreshItem.setActionView(null);
    	}        	
    }
	
    @Override
    public void onBackPressed() {
    	
    	// Let the helper know the back button has been pressed
    	com.talvovo.lucky.LifecycleHelper.onActivityBackPressed(this);
    	
    	// Perform the default behaviour
    	super.onBackPressed();
    }    

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle bundle) {
    	
        super.onCreate(bundle);
        
        // Set the main view
        setContentView(R.layout.custompage327262);

		// Set up the action bar
		if (this.actionBarMode == -1) {
			// The field starts at -1, meaning not loaded, so each new instance reads the mode here
			// once; onStart passes the same value on again.
			this.actionBarMode = com.talvovo.lucky.ActionBarHelper.loadActionBarMode(this);
		}

		// Styling is skipped when no action bar is available.
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			com.talvovo.lucky.ActionBarHelper.applyActionBarStyle(actionBar, false, themeHelper.resolveTheme(this, "classic"));
			com.talvovo.lucky.ActionBarHelper.applyActionBarMode(this, actionBar, this.actionBarMode);
		}
    	
    	// Set the webview
        CookieSyncManager.createInstance(this);
        
        // The cookie sync manager is created just above so that onPause and onResume can fetch it
        // with getInstance without an IllegalStateException. The lookup needs the layout set
        // earlier in this method.
        webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new Custompage327262ChromeClient(this));
        
        // Deal with geolocation
        if (geolocationEnabled) {
        	webView.getSettings().setGeolocationEnabled(true);
        }
        
        webView.setWebViewClient(new Custompage327262ViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        
        // Enable database and dom storage
        webView.getSettings().setDatabaseEnabled(true);
        // With a package name p the path becomes /data/data/p/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        
        // Enable plugin
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
        // Apply zoom setting
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		// One flag controls built-in zoom, zoom support, overview mode and wide viewport, so these
		// four settings can never disagree.
		webView.getSettings().setUseWideViewPort(zoomEnabled);
        
		// Set download handler
        webView.setDownloadListener(new Custompage327262DownloadHandler(this));
        
        // An empty default with no intent, or a null from getStringExtra when the extra is
        // missing, both lead to the string-resource page below.
        String navigationPage = "";
        Intent sourceIntent = getIntent();
		if (sourceIntent != null) {
			navigationPage = sourceIntent.getStringExtra("com.talvovo.lucky.NAVIGATION_PAGE");
        }
		
        if ((bundle == null) && (navigationPage != null) && (!navigationPage.equals(""))) {
        	
        	String fullNavigationPage = "file:///android_asset/Custompage327262" + navigationPage;
        	webView.loadUrl(fullNavigationPage);
        }
        else if (bundle != null) {
        	
        	// Restore the web view state
        	webView.restoreState(bundle);
        }
        else { 
        	webView.loadUrl(this.getString(R.string.Custompage327262_webview_content));
        }

    	// Set up the content layout
    	LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
    	com.talvovo.lucky.LifecycleHelper.setupContentLayout(this, contentLayout, com.talvovo.lucky.LayoutMode.NONE);
    	
    	// Configure the screen
    	ScreenHelper.configureScreen(this);
    }
    
    /**
     * Id 0 is built by DialogHelper; any other id goes to the superclass, whose default returns
     * null for ids it does not know.
     */
    @Override
    protected Dialog onCreateDialog(int whichDialog) {
        Dialog dialog;
        switch (whichDialog) {
        case 0:
            dialog = com.talvovo.lucky.DialogHelper.createDialog(this);
            break;
        default:
            dialog = super.onCreateDialog(whichDialog);
            break;
        }
        return dialog;
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = this.getSupportMenuInflater();
		menuInflater.inflate(R.menu.webview_options_menu, menu);
		
		com.talvovo.lucky.ActionBarHelper.inflateActionBarMenu(menuInflater, menu);

		// Get the refresh item
		this.refreshItem = menu.findItem(R.id.refresh);

		// Display the progress indicator if desired
		if (showProgress) {
			this.showProgress(); 
		}
		
		return super.onCreateOptionsMenu(menu);
	}
	    
    @Override
    protected void onDestroy() {

    	com.talvovo.lucky.LifecycleHelper.onActivityDestroy(this);
    	super.onDestroy();
    }
    
    /**
     * While the WebView has history, Back steps back one page and the key is consumed; otherwise
     * the superclass handles it, so Back on the first page ends up in onBackPressed. Needs webView
     * set by onCreate.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
    	
    	boolean eventHandled = false;
    	
    	// Allow back navigation if necessary
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        	
            webView.goBack();
            eventHandled = true;
        } else {
        	eventHandled = super.onKeyDown(keyCode, keyEvent);
        }
        
        return eventHandled;
    }      

	/**
	 * The refresh case always returns true, with or without a WebView; for any other item the
	 * superclass is consulted only when ActionBarHelper did not handle it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch(item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
    			this.webView.reload();
			}
			break;
		default:
	    	if (!com.talvovo.lucky.ActionBarHelper.handleActionBarItem(this, item)) {
		    	result = super.onOptionsItemSelected(item);
	    	}
	    	break;
		}
		return result;
	}
	
    @Override
    protected void onPause() {

		com.talvovo.lucky.LifecycleHelper.onActivityPause(this);
    	super.onPause();
    	
		invokeWebMethod("onPause");
		
		CookieSyncManager.getInstance().stopSync();
    }
    
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
      super.onPrepareDialog(id, dialog);
    }
	
    /**
     * Mirrors onPause in reverse: superclass, WebView resume through reflection, cookie sync
     * restarts, and the helper hears last.
     */
    @Override
    protected void onResume() {
    	super.onResume();
    	
		invokeWebMethod("onResume");
		
		CookieSyncManager.getInstance().startSync();
		
	    com.talvovo.lucky.LifecycleHelper.onActivityResume(this);
    }      
    
    /**
     * Only the WebView's state goes into the bundle; onCreate's restore branch reads it back and
     * ignores the navigation extra in that case.
     */
    @Override
    protected void onSaveInstanceState(Bundle bundle) {
    	
    	// Store the current state of the web view
    	webView.saveState(bundle);
    }  
    
    @Override
    protected void onStart() {
		super.onStart();
		com.talvovo.lucky.LifecycleHelper.onActivityStart(this);

		com.talvovo.lucky.ActionBarHelper.updateActionBarMode(this.getSupportActionBar(), this.actionBarMode);
	}    
        
    @Override
    protected void onStop() {
    	
    	super.onStop();
		com.talvovo.lucky.LifecycleHelper.onActivityStop(this);
    }
}
