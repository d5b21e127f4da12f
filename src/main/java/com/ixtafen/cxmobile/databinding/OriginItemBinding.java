/*
 * Abstract binding for an origin-port list item, holding a LinearLayout, a CustomTextView and one
 * bindable OriginPortItemViewModel whose setter a subclass implements. The static inflate methods
 * build it from R.layout.offer_detail_origin_item; the three-argument form uses the default
 * binding component.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.OriginPortItemViewModel;

public abstract class OriginItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lyItem;
    @NonNull
    public final CustomTextView tvLabel;
    @Bindable
    protected OriginPortItemViewModel mOriginViewModel;

    public OriginItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout lyItem, CustomTextView tvLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyItem = lyItem;
        this.tvLabel = tvLabel;
    }

    public abstract void setOriginViewModel(OriginPortItemViewModel OriginViewModel);

    @NonNull
    public static OriginItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        // Delegates with DataBindingUtil.getDefaultComponent(), so the usual entry point needs no
        // component argument.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OriginItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        // The cast expects inflateInternal to return a binding of this type for that layout
        // resource.
        return (OriginItemBinding)inflateInternal(inflater, R.layout.offer_detail_origin_item, root, attachToParent, component);
    }
}
