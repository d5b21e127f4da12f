/*
 * Abstract status bar binding that exposes the title, back icon, left and right containers, right
 * button and its text views. It also holds a TitleRightLabelModel that subclasses bind through
 * setStatusBarViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rightlabel.TitleRightLabelModel;

public abstract class MealPreSelectStatusBarBinding extends ViewDataBinding {
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView buttonText;

    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctvTitle;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.LinearLayout llLeftView;

    @NonNull
    public final android.widget.LinearLayout llRightView;

    @NonNull
    public final android.widget.ImageButton rightButton;

    @NonNull
    public final android.widget.RelativeLayout rlStatusBar;

    @Bindable
    protected TitleRightLabelModel mStatusBarViewModel;

    public MealPreSelectStatusBarBinding(Object bindingComponent, android.view.View root_, int localFieldCount,
                                         com.jallenex.mobile.uicomponent.CustomTextView buttonText, com.jallenex.mobile.uicomponent.CustomTextView ctvTitle, android.widget.ImageView ivBack,
                                         android.widget.LinearLayout llLeftView, android.widget.LinearLayout llRightView, android.widget.ImageButton rightButton,
                                         android.widget.RelativeLayout rlStatusBar) {
        super(bindingComponent, root_, localFieldCount);
        this.buttonText = buttonText;
        this.ctvTitle = ctvTitle;
        this.ivBack = ivBack;
        this.llLeftView = llLeftView;
        this.llRightView = llRightView;
        this.rightButton = rightButton;
        this.rlStatusBar = rlStatusBar;
    }


    /**
     * Subclasses store the model here and schedule a rebind of the views that depend on it.
     */
    public abstract void setStatusBarViewModel(app.rightlabel.TitleRightLabelModel statusBarViewModel);

    /**
     * Returns whatever model was last stored, or null before any has been set.
     */
    @androidx.annotation.Nullable
    public app.rightlabel.TitleRightLabelModel getStatusBarViewModel() {
        return mStatusBarViewModel;
    }


}
