/*
 * Abstract binding that holds a page's views as public final references, all assigned once by the
 * constructor. It also keeps an FfpViewModel2 as its bindable variable. Storing a model is left to
 * subclasses through the abstract setViewModel, while getViewModel only reads the field back.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ffp.viewModel.FfpViewModel2;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.CXToggleButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class MmbFfpPageBinding extends ViewDataBinding {
    @NonNull
    public final CXCtaButton cxButton;
    @NonNull
    public final CXSelectionField cxFfpProgramName;
    @NonNull
    public final CXTextField cxFfpProgramNumber;
    @NonNull
    public final CXToggleButton cxToggle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView paxIcon;
    @NonNull
    public final CustomTextView paxName;
    @NonNull
    public final RelativeLayout relativeLayout;
    @Bindable
    protected FfpViewModel2 mViewModel;

    /**
     * Stores each view it is given without checking it; _localFieldCount is passed to
     * ViewDataBinding as the number of observables the subclass tracks.
     */
    public MmbFfpPageBinding(Object _bindingComponent, View _root, int _localFieldCount, CXCtaButton cxButton, CXSelectionField cxFfpProgramName, CXTextField cxFfpProgramNumber, CXToggleButton cxToggle, ImageView ivBack, ImageView paxIcon, CustomTextView paxName, RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cxButton = cxButton;
        this.cxFfpProgramName = cxFfpProgramName;
        this.cxFfpProgramNumber = cxFfpProgramNumber;
        this.cxToggle = cxToggle;
        this.ivBack = ivBack;
        this.paxIcon = paxIcon;
        this.paxName = paxName;
        this.relativeLayout = relativeLayout;
    }

    public abstract void setViewModel(@Nullable FfpViewModel2 viewModel);

    @androidx.annotation.Nullable
    public FfpViewModel2 getViewModel() {
        return mViewModel;
    }
}
