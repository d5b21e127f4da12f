/*
 * Abstract base for the booking summary screen. It holds its views, its two included child
 * bindings and its BookingSummaryViewModel2. ActivityBookingSummaryBinding fills every final field
 * through the constructor and implements setViewModel together with the rebinding logic.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.BookingSummaryViewModel2;
import com.google.android.material.tabs.TabLayout;

public abstract class BookingSummaryBinding7 extends ViewDataBinding {
  @NonNull
  public final ComposeView cvErrorMessage;

  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * Included layout binding; the subclass registers it as a child and forwards invalidation, the
   * lifecycle owner and execution to it.
   */
  @NonNull
  public final RemarkBarErrorBinding footer;

  /**
   * Included layout binding that receives the status bar view model during executeBindings.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final LinearLayout llBookingSummary;

  @NonNull
  public final TabLayout tlViewBooking;

  @NonNull
  public final ViewPager vpViewBooking;

  /**
   * Set by the subclass's setViewModel and read once at the start of each executeBindings pass; it
   * may be null.
   */
  @Bindable
  protected BookingSummaryViewModel2 mViewModel;

  /**
   * _localFieldCount is the number of observed slots that the subclass uses, which is 4 for the
   * activity binding.
   */
  public BookingSummaryBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView cvErrorMessage, FrameLayout flFragmentContainer, RemarkBarErrorBinding footer,
      HeaderBinding header, LinearLayout llBookingSummary, TabLayout tlViewBooking,
      ViewPager vpViewBooking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvErrorMessage = cvErrorMessage;
    this.flFragmentContainer = flFragmentContainer;
    this.footer = footer;
    this.header = header;
    this.llBookingSummary = llBookingSummary;
    this.tlViewBooking = tlViewBooking;
    this.vpViewBooking = vpViewBooking;
  }

  public abstract void setViewModel(BookingSummaryViewModel2 viewModel);

  @androidx.annotation.Nullable
  public BookingSummaryViewModel2 getViewModel() {
      return mViewModel;
  }
}
