/*
 * Declares the views and the view-model field for a lounge pass layout binding. The constructor
 * passes the root and the number of observable slots up to ViewDataBinding, then stores each view
 * it was given in a final field. A concrete subclass must supply setViewModel and the code that
 * writes values into these views.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassItemViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class LoungePassLayoutBinding extends ViewDataBinding {

    @Bindable
    protected LoungePassItemViewModel mViewModel;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView cancelButton;
    @NonNull
    public final LinearLayout iconGroup;
    @NonNull
    public final ImageView ivCxLogo;
    @NonNull
    public final CustomTextView linoRockCabinClass;
    @NonNull
    public final CustomTextView passExp;
    @NonNull
    public final CustomTextView passId;
    @NonNull
    public final CustomTextView passIndex;
    @NonNull
    public final CustomTextView passName;

    /**
     * _localFieldCount is the number of observable slots the subclass will register while binding.
     */
    public LoungePassLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                , com.jallenex.mobile.uicomponent.CustomTextView cancelButton , LinearLayout iconGroup , ImageView ivCxLogo , CustomTextView linoRockCabinClass , CustomTextView passExp , CustomTextView passId , CustomTextView passIndex , CustomTextView passName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.iconGroup = iconGroup;
        this.ivCxLogo = ivCxLogo;
        this.linoRockCabinClass = linoRockCabinClass;
        this.passExp = passExp;
        this.passId = passId;
        this.passIndex = passIndex;
        this.passName = passName;
    }

    /**
     * Implementations store the model and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable LoungePassItemViewModel ViewModel);
}
