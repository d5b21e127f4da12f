/*
 * Holds a toolbar's title, read and written through the public field or its getter and setter, and
 * starts with back navigation flagged as enabled.
 */
package com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.ui;

import core.error.ComponentHost;

public class ToolbarViewModel {
    public String title;
    private boolean backEnabled;
    private OnBackHandler onBackHandler;
    private String currentLocale;
    private ComponentHost activityHelper;

    public ToolbarViewModel() {
        this.backEnabled = true;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public interface OnBackHandler {

    }
}
