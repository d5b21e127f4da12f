/*
 * Holds typed references to the views of a language selection dialog layout, plus a bindable
 * LocaleSelectionViewModel slot that an implementing class fills through setViewModel and turns
 * into view updates. The constructor receives every view already resolved from the inflated root
 * and keeps each in a public final field, so callers reach the views directly without looking them
 * up.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.LocaleSelectionViewModel;

public abstract class ActivitySelectLanguageDialogBinding extends ViewDataBinding {
    /**
     * Each view field is non-null and assigned exactly once in the constructor, so the reference
     * stays fixed for the life of the binding.
     */
    @NonNull
    public final Space anchor;

    @NonNull
    public final CustomTextView ctvAdviceTitleEN;

    @NonNull
    public final CustomTextView ctvAdviceTitleZH;

    @NonNull
    public final CustomTextView ctvConfirm;

    @NonNull
    public final CustomTextView ctvLanguage;

    @NonNull
    public final CustomTextView ctvLanguageHint;

    @NonNull
    public final CustomTextView ctvLegalAdviceContentEN;

    @NonNull
    public final CustomTextView ctvLegalAdviceContentZH;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivDropdown;

    @NonNull
    public final RelativeLayout rlSelectLanguage;

    @Bindable
    protected LocaleSelectionViewModel mViewModel;

    /**
     * _localFieldCount tells the base ViewDataBinding how many observable slots to reserve for
     * change listeners, and the view arguments arrive in the same order as the field declarations.
     */
    public ActivitySelectLanguageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  Space anchor, CustomTextView ctvAdviceTitleEN, CustomTextView ctvAdviceTitleZH,
                                                  CustomTextView ctvConfirm, CustomTextView ctvLanguage, CustomTextView ctvLanguageHint,
                                                  CustomTextView ctvLegalAdviceContentEN, CustomTextView ctvLegalAdviceContentZH,
                                                  ImageView imageView, ImageView ivDropdown, RelativeLayout rlSelectLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor = anchor;
        this.ctvAdviceTitleEN = ctvAdviceTitleEN;
        this.ctvAdviceTitleZH = ctvAdviceTitleZH;
        this.ctvConfirm = ctvConfirm;
        this.ctvLanguage = ctvLanguage;
        this.ctvLanguageHint = ctvLanguageHint;
        this.ctvLegalAdviceContentEN = ctvLegalAdviceContentEN;
        this.ctvLegalAdviceContentZH = ctvLegalAdviceContentZH;
        this.imageView = imageView;
        this.ivDropdown = ivDropdown;
        this.rlSelectLanguage = rlSelectLanguage;
    }

    public abstract void setViewModel(@Nullable LocaleSelectionViewModel viewModel);
}
