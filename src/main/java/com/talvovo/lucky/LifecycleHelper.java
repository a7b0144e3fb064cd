package com.talvovo.lucky;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Lifecycle helper: the hooks that every page calls. Nothing in the app listens to them.
 */
public class LifecycleHelper {

    /**
     * These hooks have empty bodies. A body added here runs wherever a page calls the hook.
     */
    public static void onActivityStart(Activity activity) { }

    public static void onActivityResume(Activity activity) { }

    public static void onActivityPause(Activity activity) { }

    public static void onActivityStop(Activity activity) { }

    public static void onActivityDestroy(Activity activity) { }

    /**
     * It returns nothing, so it cannot consume the back press.
     */
    public static void onActivityBackPressed(Activity activity) { }

    /** With LayoutMode.NONE the content layout stays as the page's layout file made it. */
    public static void setupContentLayout(Activity activity, LinearLayout contentLayout, LayoutMode layoutMode) { }
}
