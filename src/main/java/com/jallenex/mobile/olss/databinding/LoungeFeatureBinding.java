/*
 * Exposes four icon and text pairs of the lounge feature layout, covering wifi, lounge, loungeV2
 * and retreat reservation, and binds them to a BoardingGuideViewModel. Icons are ImageViews and
 * labels are CustomTextViews, with each pair held as two separate final fields set once in the
 * constructor. The model is stored by setViewModel in the subclass and read by getViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.viewModels.BoardingGuideViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class LoungeFeatureBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView freeWifiTextView;
    @NonNull
    public final ImageView loungeIcon;
    @NonNull
    public final CustomTextView loungeTextView;
    @NonNull
    public final ImageView loungeV2Icon;
    @NonNull
    public final CustomTextView loungeV2TextView;
    @NonNull
    public final ImageView retreatReservationIcon;
    @NonNull
    public final CustomTextView retreatReservationTextView;
    @NonNull
    public final ImageView wifiIcon;
    /**
     * Null until setViewModel stores a BoardingGuideViewModel, and getViewModel returns null in
     * that case.
     */
    @Bindable
    protected BoardingGuideViewModel mViewModel;

    public LoungeFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView freeWifiTextView, ImageView loungeIcon, CustomTextView loungeTextView,
            ImageView loungeV2Icon, CustomTextView loungeV2TextView,
            ImageView retreatReservationIcon, CustomTextView retreatReservationTextView,
            ImageView wifiIcon) {
        // Base setup runs first, and the eight view references then follow in the same order as
        // the constructor parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.freeWifiTextView = freeWifiTextView;
        this.loungeIcon = loungeIcon;
        this.loungeTextView = loungeTextView;
        this.loungeV2Icon = loungeV2Icon;
        this.loungeV2TextView = loungeV2TextView;
        this.retreatReservationIcon = retreatReservationIcon;
        this.retreatReservationTextView = retreatReservationTextView;
        this.wifiIcon = wifiIcon;
    }

    public abstract void setViewModel(BoardingGuideViewModel viewModel);

    @androidx.annotation.Nullable
    public BoardingGuideViewModel getViewModel() {
        return mViewModel;
    }
}
