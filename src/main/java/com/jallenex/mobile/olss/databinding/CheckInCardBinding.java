/*
 * Abstract data-binding base for a passenger card layout that has three text views and one
 * bindable MmbHubSegmentPaxCardViewModel. The constructor runs ViewDataBinding setup and then
 * stores the views a concrete subclass passes in. setViewModel is left to that subclass.
 * getViewModel returns mViewModel as it currently stands, which is null until something assigns
 * it.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubSegmentPaxCardViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class CheckInCardBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvCardPaxName;
    @NonNull
    public final CustomTextView ctvCardRemark;
    @NonNull
    public final CustomTextView tvCheckInStatus;
    @Bindable
    protected MmbHubSegmentPaxCardViewModel mViewModel;

    public CheckInCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvCardPaxName, CustomTextView ctvCardRemark, CustomTextView tvCheckInStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvCardPaxName = ctvCardPaxName;
        this.ctvCardRemark = ctvCardRemark;
        this.tvCheckInStatus = tvCheckInStatus;
    }

    public abstract void setViewModel(MmbHubSegmentPaxCardViewModel viewModel);

    @androidx.annotation.Nullable
    public MmbHubSegmentPaxCardViewModel getViewModel() {
        return mViewModel;
    }

}
