/*
 * Binds a segment selector to a MmbHubSegmentSelectorViewModel, using a ConstraintLayout, left and
 * right image views and a MmbHubSegmentSelectorViewPager. The four views are fixed in the
 * constructor. The model goes in through the abstract setViewModel and comes back through
 * getViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubSegmentSelectorViewModel;
import com.jallenex.mobile.olss.mmb.mmbHub.viewPager.MmbHubSegmentSelectorViewPager;

public abstract class SegmentSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSegSelector;

  @NonNull
  public final ImageView ibLeft;

  @NonNull
  public final ImageView ibRight;

  @NonNull
  public final MmbHubSegmentSelectorViewPager viewPagerSegmentSelector;

  @Bindable
  protected MmbHubSegmentSelectorViewModel mViewModel;

  /**
   * ibLeft and ibRight share the ImageView type, so passing them in swapped order compiles, and
   * the mistake shows only at runtime.
   */
  public SegmentSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSegSelector, ImageView ibLeft, ImageView ibRight,
      MmbHubSegmentSelectorViewPager viewPagerSegmentSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSegSelector = clSegSelector;
    this.ibLeft = ibLeft;
    this.ibRight = ibRight;
    this.viewPagerSegmentSelector = viewPagerSegmentSelector;
  }

  public abstract void setViewModel(MmbHubSegmentSelectorViewModel viewModel);

  @androidx.annotation.Nullable
  public MmbHubSegmentSelectorViewModel getViewModel() {
      return mViewModel;
  }
}
