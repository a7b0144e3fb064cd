package com.talvovo.lucky;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * View client of the Custompage327262 web view: links open in the page, a failed load shows the error dialog
 */
public class Custompage327262ViewClient extends WebViewClient {

    private final Custompage327262 activity;

    public Custompage327262ViewClient(Custompage327262 activity) {
    	this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    	// Dialog id 0 is the page's load error dialog. The test reads its message after a failed
    	// load.
    	activity.showDialog(0);
    }
}
