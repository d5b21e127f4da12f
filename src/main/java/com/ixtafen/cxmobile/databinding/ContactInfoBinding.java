/*
 * Abstract binding for a contact-information layout. It exposes nine views (ImageViews,
 * CustomTextViews, a ConstraintLayout and a LinearLayout) as public final fields, and one bindable
 * ContactInfoViewModel slot. No setter or getter for that view model is declared here, so
 * mPaxTabContactInfoVM is read or written only by subclasses or same-package code.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.olci.viewModel.ContactInfoViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ContactInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addIv;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final CustomTextView ctvPaxTDText;
    @NonNull
    public final CustomTextView ctxContactComplete;
    @NonNull
    public final CustomTextView ctxContactEmail;
    @NonNull
    public final CustomTextView ctxContactNumber;
    @NonNull
    public final ImageView ivPaxTDTab;
    @NonNull
    public final ImageView ivSTShowMoreRight;
    @NonNull
    public final LinearLayout llContactInfoContainer;
    /**
     * Protected and marked Bindable; it stays null until a subclass or same-package code assigns
     * it.
     */
    @Bindable
    protected ContactInfoViewModel mPaxTabContactInfoVM;

    /**
     * Forwards the component, root and observed-field count to ViewDataBinding and keeps each view
     * reference. The argument order must match the field list, because several parameters share a
     * type and a swap would still compile.
     */
    public ContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView addIv, ConstraintLayout constraintLayout2, CustomTextView ctvPaxTDText,
                                 CustomTextView ctxContactComplete, CustomTextView ctxContactEmail, CustomTextView ctxContactNumber,
                                 ImageView ivPaxTDTab, ImageView ivSTShowMoreRight, LinearLayout llContactInfoContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addIv = addIv;
        this.constraintLayout2 = constraintLayout2;
        this.ctvPaxTDText = ctvPaxTDText;
        this.ctxContactComplete = ctxContactComplete;
        this.ctxContactEmail = ctxContactEmail;
        this.ctxContactNumber = ctxContactNumber;
        this.ivPaxTDTab = ivPaxTDTab;
        this.ivSTShowMoreRight = ivSTShowMoreRight;
        this.llContactInfoContainer = llContactInfoContainer;
    }
}
