/*
 * Abstract data-binding holder for a lounge summary screen. It keeps non-null references to a
 * drawer layout, a navigation bar, a recycler view and a divider view, plus a bindable
 * LoungePassPageViewModel that a concrete subclass sets through setViewModel.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassPageViewModel;
import com.jallenex.mobile.uicomponent.CXNavigationBar;

public abstract class LoungeSummaryBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout dlLoungeSummaryPage;

  @NonNull
  public final CXNavigationBar headerLoungeSummaryPage;

  @NonNull
  public final RecyclerView rvLoungeSummary;

  @NonNull
  public final View vHeaderDivider;

  @Bindable
  protected LoungePassPageViewModel mViewModel;

  public LoungeSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout dlLoungeSummaryPage, CXNavigationBar headerLoungeSummaryPage,
      RecyclerView rvLoungeSummary, View vHeaderDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlLoungeSummaryPage = dlLoungeSummaryPage;
    this.headerLoungeSummaryPage = headerLoungeSummaryPage;
    this.rvLoungeSummary = rvLoungeSummary;
    this.vHeaderDivider = vHeaderDivider;
  }

  public abstract void setViewModel(@Nullable LoungePassPageViewModel viewModel);
}
