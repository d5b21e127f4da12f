/*
 * Binds an error view layout made of a text, an image and their RelativeLayout container, with no
 * bound variables. The static inflate methods create the binding from the
 * item_meal_pre_select_general_error layout; the three-argument form supplies the default binding
 * component and delegates to the four-argument one.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.R;

public abstract class MealErrorBinding extends ViewDataBinding {

    @NonNull
    public final TextView ctvError;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final RelativeLayout rlErrorView;

    public MealErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView ctvError, ImageView ivError, RelativeLayout rlErrorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvError = ctvError;
        this.ivError = ivError;
        this.rlErrorView = rlErrorView;
    }

    @NonNull
    public static MealErrorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MealErrorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and builds the binding for it; when attachToRoot is
        // true the inflated view is added to root, otherwise root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_meal_pre_select_general_error, root, attachToRoot, component);
    }
}
