package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassItemViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Abstract binding of the lounge pass card with its QR code (fragment_lion_rock_lounge_pass_card).
 * A concrete binding supplies the views through the constructor, in this parameter order, and
 * implements setViewModel.
 */
public abstract class LoungePassBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout iconGroup;
    @NonNull
    public final ImageView ivLRQRCode;
    @NonNull
    public final CustomTextView linoRockCabinClass;
    @NonNull
    public final RelativeLayout llQR;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final CustomTextView passExp;
    @NonNull
    public final CustomTextView passId;
    @NonNull
    public final CustomTextView passIndex;
    @NonNull
    public final CustomTextView passName;
    @NonNull
    public final CustomTextView retryButton;
    @NonNull
    public final CustomTextView travelCompanion;

    @Bindable
    protected LoungePassItemViewModel mViewModel;

    public LoungePassBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , LinearLayout iconGroup, ImageView ivLRQRCode, CustomTextView linoRockCabinClass
            , RelativeLayout llQR, ProgressBar loading, CustomTextView passExp, CustomTextView passId
            , CustomTextView passIndex, CustomTextView passName, CustomTextView retryButton
            , CustomTextView travelCompanion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconGroup = iconGroup;
        this.ivLRQRCode = ivLRQRCode;
        this.linoRockCabinClass = linoRockCabinClass;
        this.llQR = llQR;
        this.loading = loading;
        this.passExp = passExp;
        this.passId = passId;
        this.passIndex = passIndex;
        this.passName = passName;
        this.retryButton = retryButton;
        this.travelCompanion = travelCompanion;
    }

    public abstract void setViewModel(@Nullable LoungePassItemViewModel ViewModel);

    @Nullable
    public LoungePassItemViewModel getViewModel() {
        return mViewModel;
    }
}
