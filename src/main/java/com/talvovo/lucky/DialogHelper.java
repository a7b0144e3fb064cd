package com.talvovo.lucky;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Dialog helper: the dialog shown when a page fails to load
 */
public class DialogHelper {

    /**
     * The OK button has no listener, so it only dismisses the dialog.
     */
    public static Dialog createDialog(Activity activity) {
    	return new AlertDialog.Builder(activity)
    		.setMessage(R.string.page_load_error)
    		.setPositiveButton(android.R.string.ok, null)
    		.create();
    }
}
