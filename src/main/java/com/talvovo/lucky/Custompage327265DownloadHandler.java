package com.talvovo.lucky;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Download handler of the Custompage327265 web view: hands the file to the system
 */
public class Custompage327265DownloadHandler implements DownloadListener {

    private final Custompage327265 activity;

    public Custompage327265DownloadHandler(Custompage327265 activity) {
    	this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    	try {
    		// Only the URL is passed, so the system picks a viewer by URL alone. User agent,
    		// disposition, MIME type and length are dropped.
    		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    	}
    	catch (ActivityNotFoundException notFoundException) {
    		// No installed app can view the file: the page stays as it is
    	}
    }
}
