/*
 * Binds a page made of a CXWebView and a toolbar that is itself an included layout with its own
 * MealPreSelectStatusBarBinding, plus the TitleRightLabelModel bound as
 * mealPreSelectStatusBarViewModel. A subclass implements the setter to keep the model and rebind;
 * the getter returns it, or null before any set.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rightlabel.TitleRightLabelModel;

import com.jallenex.mobile.uicomponent.CXWebView;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final CXWebView cxWebView;

    @NonNull
    public final MealPreSelectStatusBarBinding toolBarWebView;

    @Bindable
    protected TitleRightLabelModel mMealPreSelectStatusBarViewModel;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CXWebView cxWebView, MealPreSelectStatusBarBinding toolBarWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cxWebView = cxWebView;
        this.toolBarWebView = toolBarWebView;
    }

    public abstract void setMealPreSelectStatusBarViewModel(TitleRightLabelModel mealPreSelectStatusBarViewModel);

    @androidx.annotation.Nullable
    public TitleRightLabelModel getMealPreSelectStatusBarViewModel() {
        return mMealPreSelectStatusBarViewModel;
    }
}
