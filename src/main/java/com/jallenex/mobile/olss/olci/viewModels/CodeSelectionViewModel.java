package com.jallenex.mobile.olss.olci.viewModels;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.io.Serializable;

import callback.CxMobileCallback;

public class CodeSelectionViewModel implements Serializable {
    private static final long serialVersionUID = -5589486115237365397L;
    private static final String DEFAULT_SELECTED_CODE = "N";

    public ObservableField<String> mSelectedName = new ObservableField<>();
    public ObservableField<String> mSelectedCode = new ObservableField<>();
    public ObservableField<String> mOriginalCode = new ObservableField<>();

    /**
     * strOriginCode must be non-null, since isEmpty is called on it; an empty code falls back to
     * "N" while mOriginalCode keeps the empty value.
     */
    public CodeSelectionViewModel(String strOriginCode, final CxMobileCallback changeCallback) {
        mOriginalCode.set(strOriginCode);
        if (strOriginCode.isEmpty()) {
            mSelectedCode.set(DEFAULT_SELECTED_CODE);
        } else {
            mSelectedCode.set(strOriginCode);
        }

        // Registered after the initial set, so the constructor's own assignment never fires the
        // callback; only later changes to mSelectedCode do, and every one calls onAction with
        // fixed arguments.
        mSelectedCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changeCallback.onAction(0, null, "", 0, false);
            }
        });
    }

}
