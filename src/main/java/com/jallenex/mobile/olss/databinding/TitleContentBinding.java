/*
 * Exposes a title and a content CustomTextView with no bound model; because both parameters share
 * a type, the constructor call must pass content before title, matching the parameter order.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class TitleContentBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvContent;
    @NonNull
    public final CustomTextView ctvTitle;

    public TitleContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CustomTextView ctvContent, CustomTextView ctvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvContent = ctvContent;
        this.ctvTitle = ctvTitle;
    }
}
