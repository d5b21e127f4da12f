/*
 * Declares the abstract binding for the lounge pass card layout: it keeps final references to
 * seven views and a bindable view model, and leaves reading the view model and updating the views
 * to subclasses. A subclass inflates the layout, casts the found views and passes them to the
 * constructor, which first hands the binding component, root view and count of observed fields to
 * ViewDataBinding and then stores each view.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassCardViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class LoungePassBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton ctaErrorRetry;

  @NonNull
  public final CustomTextView errorContent;

  @NonNull
  public final FrameLayout ivSharedCardBg;

  @NonNull
  public final LinearLayout llNoDataErrorContainer;

  @NonNull
  public final RelativeLayout rlSummaryContainer;

  @NonNull
  public final RecyclerView rvLoungeSummaryCardList;

  @NonNull
  public final CustomTextView textEligibilityBanner;

  @Bindable
  protected LoungePassCardViewModel mViewModel;

  /**
   * Every view argument is stored as given; the caller is responsible for casting each slot of the
   * bindings array to the matching type.
   */
  public LoungePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton ctaErrorRetry, CustomTextView errorContent, FrameLayout ivSharedCardBg,
      LinearLayout llNoDataErrorContainer, RelativeLayout rlSummaryContainer,
      RecyclerView rvLoungeSummaryCardList, CustomTextView textEligibilityBanner) {
    // The base class has to be built before the fields are set; _localFieldCount fixes how many
    // observable sources a subclass can register by index.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaErrorRetry = ctaErrorRetry;
    this.errorContent = errorContent;
    this.ivSharedCardBg = ivSharedCardBg;
    this.llNoDataErrorContainer = llNoDataErrorContainer;
    this.rlSummaryContainer = rlSummaryContainer;
    this.rvLoungeSummaryCardList = rvLoungeSummaryCardList;
    this.textEligibilityBanner = textEligibilityBanner;
  }
}
