/*
 * Binds a seat-change confirmation screen made of a StatusBarBinding for its header and two
 * RecyclerViews, one for flight segments and one for passengers. It holds two bindable values: a
 * CtaModel with an abstract setter and a getter, and a PaxSeatState named mSummaryViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;
import app.mibenia.PaxSeatState;

public abstract class SeatChangeConfirmationBinding extends ViewDataBinding {
  /**
   * This is a binding object rather than a view, so the header's views are reached through its own
   * fields.
   */
  @NonNull
  public final StatusBarBinding changeSeatConfirmationHeader;

  @NonNull
  public final RecyclerView rvFlightSegmentList;

  @NonNull
  public final RecyclerView rvPassengers;

  @Bindable
  protected CtaModel mCtaModel;

  @Bindable
  protected PaxSeatState mSummaryViewModel;

  public SeatChangeConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StatusBarBinding changeSeatConfirmationHeader,
      RecyclerView rvFlightSegmentList, RecyclerView rvPassengers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeSeatConfirmationHeader = changeSeatConfirmationHeader;
    this.rvFlightSegmentList = rvFlightSegmentList;
    this.rvPassengers = rvPassengers;
  }

  public abstract void setCtaModel(CtaModel ctaModel);

  /**
   * Returns null until setCtaModel has stored a model.
   */
  @androidx.annotation.Nullable
  public CtaModel getCtaModel() {
      return mCtaModel;
  }
}
