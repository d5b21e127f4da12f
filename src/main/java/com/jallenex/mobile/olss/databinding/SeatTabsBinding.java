/*
 * Binds a seat-tab strip to a SeatTabContainer, with a LinearLayout container and a RecyclerView
 * of tabs set in the constructor. The container model is supplied through the abstract
 * setViewModel. It is read back through getViewModel, which returns null until one is set.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatTabContainer;

public abstract class SeatTabsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCxSeatTabContainer;

  @NonNull
  public final RecyclerView rvCxSeatTabs;

  @Bindable
  protected SeatTabContainer mViewModel;

  public SeatTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCxSeatTabContainer, RecyclerView rvCxSeatTabs) {
    // Java requires superclass setup before the two view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCxSeatTabContainer = llCxSeatTabContainer;
    this.rvCxSeatTabs = rvCxSeatTabs;
  }

  public abstract void setViewModel(SeatTabContainer viewModel);

  @androidx.annotation.Nullable
  public SeatTabContainer getViewModel() {
      return mViewModel;
  }
}
