/*
 * Holds an integer view type on a data-binding observable so list items of different kinds share
 * one base.
 */
package com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel;

import androidx.databinding.BaseObservable;

public class BaseViewModel extends BaseObservable {
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
