package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding of the single-token passenger ineligibility sheet: a title and a content text, filled in
 * by the code that shows the sheet.
 */
public abstract class SingleTokenIneligibilityBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvContent;

    @NonNull
    public final CustomTextView ctvTitle;

    public SingleTokenIneligibilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CustomTextView ctvContent, CustomTextView ctvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvContent = ctvContent;
        this.ctvTitle = ctvTitle;
    }
}
