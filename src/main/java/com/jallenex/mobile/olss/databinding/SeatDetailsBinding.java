/*
 * Binds a seat-details panel to a SeatMapViewModel2. The panel holds seat number, title,
 * description and price texts, a terms checkbox with its alert text and two remark panels, all
 * inside a NestedScrollView. The nine views are fixed in the constructor. The model goes in
 * through setViewModel and comes out through getViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel2;
import com.jallenex.mobile.uicomponent.CXCheckBox;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SeatDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CXCheckBox cbAcceptTC;

  @NonNull
  public final CustomTextView ctvAcceptTCAlert;

  @NonNull
  public final CustomTextView ctvSeatDescription;

  @NonNull
  public final CustomTextView ctvSeatNo;

  @NonNull
  public final CustomTextView ctvSeatPrice;

  @NonNull
  public final CustomTextView ctvSeatTitle;

  @NonNull
  public final CXRemarkPanel rpINRRemarkWarning;

  @NonNull
  public final CXRemarkPanel rpRemarkMessage;

  @NonNull
  public final NestedScrollView svSeatDetails;

  @Bindable
  protected SeatMapViewModel2 mViewModel;

  /**
   * Five arguments are CustomTextView and two are CXRemarkPanel, so swapped arguments of the same
   * type compile without error; the order is alphabetical by field name.
   */
  public SeatDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCheckBox cbAcceptTC, CustomTextView ctvAcceptTCAlert, CustomTextView ctvSeatDescription,
      CustomTextView ctvSeatNo, CustomTextView ctvSeatPrice, CustomTextView ctvSeatTitle,
      CXRemarkPanel rpINRRemarkWarning, CXRemarkPanel rpRemarkMessage,
      NestedScrollView svSeatDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAcceptTC = cbAcceptTC;
    this.ctvAcceptTCAlert = ctvAcceptTCAlert;
    this.ctvSeatDescription = ctvSeatDescription;
    this.ctvSeatNo = ctvSeatNo;
    this.ctvSeatPrice = ctvSeatPrice;
    this.ctvSeatTitle = ctvSeatTitle;
    this.rpINRRemarkWarning = rpINRRemarkWarning;
    this.rpRemarkMessage = rpRemarkMessage;
    this.svSeatDetails = svSeatDetails;
  }

  public abstract void setViewModel(SeatMapViewModel2 viewModel);

  /**
   * Null until setViewModel has run, hence the Nullable mark; it returns the field itself.
   */
  @androidx.annotation.Nullable
  public SeatMapViewModel2 getViewModel() {
      return mViewModel;
  }

}
