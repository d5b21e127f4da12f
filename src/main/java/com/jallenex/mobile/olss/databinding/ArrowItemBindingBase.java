/*
 * Holds three views of an arrow row (a left icon, a right arrow and a text view) as public final
 * fields, and passes the binding component, root and observed-field count straight to
 * ViewDataBinding; it adds no variables and no binding logic.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ArrowItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivLeftIcon;
    @NonNull
    public final ImageView ivRightArrow;
    @NonNull
    public final CustomTextView tvContent;

    public ArrowItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLeftIcon, ImageView ivRightArrow, CustomTextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeftIcon = ivLeftIcon;
        this.ivRightArrow = ivRightArrow;
        this.tvContent = tvContent;
    }
}
