package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightSummaryTellaTroItem;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding for the fare conditions text; the concrete subclass implements setViewModel to store the
 * fare conditions item and update tvNdcTellaTro.
 */
public abstract class NdcTellaTroBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvNdcTellaTro;

  @Bindable
  protected FlightSummaryTellaTroItem mViewModel;

  public NdcTellaTroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvNdcTellaTro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNdcTellaTro = tvNdcTellaTro;
  }

  public abstract void setViewModel(FlightSummaryTellaTroItem viewModel);

    public FlightSummaryTellaTroItem getViewModel() {
        return mViewModel;
    }
}
