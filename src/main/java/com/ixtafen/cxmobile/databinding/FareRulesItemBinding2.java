/*
 * Abstract binding for one fare-rule row: a title and a detail text, an arrow image, a detail
 * container and a shadow view, driven by a FareRuleViewModel that a subclass applies.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FareRuleViewModel;

public abstract class FareRulesItemBinding2 extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctSelectorTermsDetail;

    @NonNull
    public final CustomTextView ctSelectorTermsTitle;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout termsDetailLayout;

    @NonNull
    public final View vShadow;

    /**
     * Written only through the subclass's setViewModel; this class has no getter for it.
     */
    @Bindable
    protected FareRuleViewModel mViewModel;

    /**
     * Stores, once, the views the subclass looked up; the fields are final and public, so callers
     * can toggle the detail container or the arrow directly.
     */
    public FareRulesItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView ctSelectorTermsDetail, CustomTextView ctSelectorTermsTitle,
        ImageView ivArrow, LinearLayout termsDetailLayout, View vShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctSelectorTermsDetail = ctSelectorTermsDetail;
        this.ctSelectorTermsTitle = ctSelectorTermsTitle;
        this.ivArrow = ivArrow;
        this.termsDetailLayout = termsDetailLayout;
        this.vShadow = vShadow;
    }

    /**
     * Accepts null, so a subclass must cope with a cleared view model when it binds.
     */
    public abstract void setViewModel(@Nullable FareRuleViewModel viewModel);
}
