/*
 * Keeps the four CustomTextViews of a flight sort layout as final fields and holds the
 * FlightFilterViewModel they bind to. The constructor passes root, binding component and
 * observed-field count to ViewDataBinding, then stores each view.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FlightFilterViewModel;

public abstract class FlightSortBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvFlight;

  @NonNull
  public final CustomTextView tvSort;

  @NonNull
  public final CustomTextView tvTimeLong;

  @NonNull
  public final CustomTextView tvTimeShort;

  /**
   * No setter is declared in this class, so only a subclass or same-package code can assign this
   * field; it stays null until then.
   */
  @Bindable
  protected FlightFilterViewModel mViewModel;

  public FlightSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvFlight, CustomTextView tvSort, CustomTextView tvTimeLong,
      CustomTextView tvTimeShort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFlight = tvFlight;
    this.tvSort = tvSort;
    this.tvTimeLong = tvTimeLong;
    this.tvTimeShort = tvTimeShort;
  }
}
