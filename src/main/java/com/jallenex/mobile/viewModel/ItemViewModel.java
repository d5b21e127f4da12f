/*
 * Base list row that exposes an observable view type to adapters.
 */
package com.jallenex.mobile.viewModel;

import androidx.databinding.BaseObservable;

public class ItemViewModel extends BaseObservable {

    private int viewType;

    public int getViewType() {
        return viewType;
    }

}
