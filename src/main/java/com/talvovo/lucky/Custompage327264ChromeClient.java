package com.talvovo.lucky;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the Custompage327264 web view: shows the progress while a page loads
 */
public class Custompage327264ChromeClient extends WebChromeClient {

    private final Custompage327264 activity;

    public Custompage327264ChromeClient(Custompage327264 activity) {
    	this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
    	
    	// Let a menu made during the load show the progress too
    	if (progress < 100) {
    		// Progress runs 0 to 100. For example, 40 shows the progress, and only 100 hides it
    		// and clears the flag.
    		activity.showProgress = true;
    		activity.showProgress();
    	} else {
    		activity.showProgress = false;
    		activity.hideProgress();
    	}
    }
}
