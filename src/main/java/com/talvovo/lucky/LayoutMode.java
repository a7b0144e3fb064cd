package com.talvovo.lucky;

/**
 * How a page's content layout is set up
 */
public enum LayoutMode {
    /**
     * The only value, so a switch over this type has one case.
     */
    NONE
}
