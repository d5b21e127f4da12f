/*
 * Abstract binding for a boarding pass passenger-selection screen. It exposes the layout's views
 * as final fields and holds two bindable variables: a selection view model and a call-to-action
 * model. A concrete subclass passes the view instances in through the constructor and implements
 * both setters, which write the protected fields. getCtaModel reads back whatever the subclass
 * last stored.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.jallenex.mobile.viewModel.BoardingPassSelectionViewModel;

import model.CtaModel;

public abstract class ActivityBoardingPassPassengerSelectionBinding extends ViewDataBinding {

  @NonNull
  public final StatusBarBinding header;

  @NonNull
  public final ImageView ivGeneralInfo;

  @NonNull
  public final RelativeLayout rlTermsAndCondition;

  @NonNull
  public final RecyclerView rvCheckedInPaxList;

  @NonNull
  public final RecyclerView rvCheckedInPaxNoMBPList;

  @NonNull
  public final RecyclerView rvFlightList;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final CustomTextView tvCheckedInPaxListLabel;

  @NonNull
  public final CustomTextView tvCheckedInPaxNoMBPListDescription;

  @NonNull
  public final CustomTextView tvCheckedInPaxNoMBPListLabel;

  @Bindable
  protected BoardingPassSelectionViewModel mActivityViewModel;

  @Bindable
  protected CtaModel mCtaModel;

  /**
   * Passes the binding component, root view and count of observed local fields straight to
   * ViewDataBinding, then keeps each view reference; none are checked for null here even though
   * the fields are marked non-null.
   */
  public ActivityBoardingPassPassengerSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StatusBarBinding header, ImageView ivGeneralInfo,
      RelativeLayout rlTermsAndCondition, RecyclerView rvCheckedInPaxList,
      RecyclerView rvCheckedInPaxNoMBPList, RecyclerView rvFlightList, ScrollView scrollview,
      CustomTextView tvCheckedInPaxListLabel, CustomTextView tvCheckedInPaxNoMBPListDescription,
      CustomTextView tvCheckedInPaxNoMBPListLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivGeneralInfo = ivGeneralInfo;
    this.rlTermsAndCondition = rlTermsAndCondition;
    this.rvCheckedInPaxList = rvCheckedInPaxList;
    this.rvCheckedInPaxNoMBPList = rvCheckedInPaxNoMBPList;
    this.rvFlightList = rvFlightList;
    this.scrollview = scrollview;
    this.tvCheckedInPaxListLabel = tvCheckedInPaxListLabel;
    this.tvCheckedInPaxNoMBPListDescription = tvCheckedInPaxNoMBPListDescription;
    this.tvCheckedInPaxNoMBPListLabel = tvCheckedInPaxNoMBPListLabel;
  }

  /**
   * Left to the subclass, which decides how storing the view model schedules a rebind; null is
   * accepted.
   */
  public abstract void setActivityViewModel(
      @Nullable BoardingPassSelectionViewModel activityViewModel);

  public abstract void setCtaModel(@Nullable CtaModel ctaModel);

    /**
     * Returns the field directly, so it is null until a subclass setter has stored a value.
     */
    public CtaModel getCtaModel() {
        return mCtaModel;
    }
}
