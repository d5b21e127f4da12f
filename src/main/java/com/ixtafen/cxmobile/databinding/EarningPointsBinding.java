/*
 * Base binding for the flight-summary earning-points row. It holds the five title and value text
 * views passed in by a subclass constructor, and the FlightSummaryEarningPointsItem bound to them.
 * setViewModel is abstract, so the concrete binding decides how the item reaches the views, while
 * getViewModel returns whatever was last stored in mViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightSummaryEarningPointsItem;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class EarningPointsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvAsiaMilesTitle;

  @NonNull
  public final CustomTextView tvEarningAsiaMiles;

  @NonNull
  public final CustomTextView tvEarningClubPoint;

  @NonNull
  public final CustomTextView tvEarningPointsTitle;

  @NonNull
  public final CustomTextView tvMarcoPoloTitle;

  /**
   * Bindable so that changes to the item can be announced to observers of this binding; stays null
   * until setViewModel stores one.
   */
  @Bindable
  protected FlightSummaryEarningPointsItem mViewModel;

  public EarningPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvAsiaMilesTitle, CustomTextView tvEarningAsiaMiles,
      CustomTextView tvEarningClubPoint, CustomTextView tvEarningPointsTitle,
      CustomTextView tvMarcoPoloTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAsiaMilesTitle = tvAsiaMilesTitle;
    this.tvEarningAsiaMiles = tvEarningAsiaMiles;
    this.tvEarningClubPoint = tvEarningClubPoint;
    this.tvEarningPointsTitle = tvEarningPointsTitle;
    this.tvMarcoPoloTitle = tvMarcoPoloTitle;
  }

  /**
   * Concrete bindings store the item in mViewModel and schedule the text updates.
   */
  public abstract void setViewModel(FlightSummaryEarningPointsItem viewModel);

    public FlightSummaryEarningPointsItem getViewModel() {
        return mViewModel;
    }
}
