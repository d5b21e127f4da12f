/*
 * Exposes a bullet TextView and a CustomTextView for the bullet's text, plus a bindable mItemText
 * string that is null until assigned. The constructor passes its first three arguments to
 * ViewDataBinding and stores the two views in that order.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class BulletTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvBullet;

    @NonNull
    public final CustomTextView tvBulletText;

    @Bindable
    protected String mItemText;

    public BulletTextBinding(Object object, View view, int n, TextView textView, CustomTextView customTextView) {
        super(object, view, n);
        this.tvBullet = textView;
        this.tvBulletText = customTextView;
    }
}
