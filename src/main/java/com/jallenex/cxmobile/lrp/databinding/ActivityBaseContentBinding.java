/*
 * Abstract binding for a content screen that exposes final references to its views: a constraint
 * layout, a call-to-action button, header, highlighted and plain message text views, a background
 * image and a retrieve-account message. It also holds a bindable PasswordResultViewModel slot. The
 * constructor only stores the views it is handed and forwards obj, view and i unchanged to
 * ViewDataBinding, while a subclass implements setViewModel and fills the views from the model.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.PasswordResultViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ActivityBaseContentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CXCtaButton cta;
    @NonNull
    public final CustomTextView ctvHeader;
    @NonNull
    public final CustomTextView ctvHighLightedMessage;
    @NonNull
    public final CustomTextView ctvMessage;
    @NonNull
    public final ImageView ivBackgroud;
    /**
     * Protected so that a subclass's setViewModel can store the model it receives; it stays null
     * until that call.
     */
    @Bindable
    protected PasswordResultViewModel mViewModel;
    @NonNull
    public final CustomTextView retrieveAccountMsg;

    public abstract void setViewModel(@Nullable PasswordResultViewModel passwordResultViewModel);

    public ActivityBaseContentBinding(Object obj, View view, int i, ConstraintLayout contentLayout, CXCtaButton cta, CustomTextView ctvHeader, CustomTextView ctvHighLightedMessage, CustomTextView ctvMessage, ImageView ivBackgroud, CustomTextView retrieveAccountMsg) {
        super(obj, view, i);
        this.contentLayout = contentLayout;
        this.cta = cta;
        this.ctvHeader = ctvHeader;
        this.ctvHighLightedMessage = ctvHighLightedMessage;
        this.ctvMessage = ctvMessage;
        this.ivBackgroud = ivBackgroud;
        this.retrieveAccountMsg = retrieveAccountMsg;
    }
}
