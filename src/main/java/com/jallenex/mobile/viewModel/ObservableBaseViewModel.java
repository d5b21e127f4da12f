/*
 * Gives view models data-binding change notification through BaseObservable.
 */
package com.jallenex.mobile.viewModel;

import androidx.databinding.BaseObservable;

public class ObservableBaseViewModel extends BaseObservable {

    public ObservableBaseViewModel() {
        super();
    }
}
