/*
 * Binds a seat-map screen to a MibeNiaViewModel2. Its views are a RecyclerView for choosing seats,
 * a ViewPager2 and a LinearLayout for passenger tabs, a remark bar and a remark panel, a
 * preference remark text, a save button, a divider and a RelativeLayout. The constructor fixes all
 * nine view references after ViewDataBinding setup. The model is set through the abstract
 * setViewModel and read through getViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel2;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.CxRemarkBar;

public abstract class SeatMapBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvPreferenceRemarkMsg;

  @NonNull
  public final CxRemarkBar cxRemarkBar;

  @NonNull
  public final CXCtaButton cxSaveCTA;

  @NonNull
  public final LinearLayout llPaxTab;

  @NonNull
  public final CXRemarkPanel remarkPanel;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvSeatSelection;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager2 vpPaxTab;

  @Bindable
  protected MibeNiaViewModel2 mViewModel;

  /**
   * The arguments are ordered alphabetically by field name, and vDivider is typed as a plain View,
   * so any view subclass can be passed there.
   */
  public SeatMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvPreferenceRemarkMsg, CxRemarkBar cxRemarkBar, CXCtaButton cxSaveCTA,
      LinearLayout llPaxTab, CXRemarkPanel remarkPanel, RelativeLayout rlRoot,
      RecyclerView rvSeatSelection, View vDivider, ViewPager2 vpPaxTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvPreferenceRemarkMsg = ctvPreferenceRemarkMsg;
    this.cxRemarkBar = cxRemarkBar;
    this.cxSaveCTA = cxSaveCTA;
    this.llPaxTab = llPaxTab;
    this.remarkPanel = remarkPanel;
    this.rlRoot = rlRoot;
    this.rvSeatSelection = rvSeatSelection;
    this.vDivider = vDivider;
    this.vpPaxTab = vpPaxTab;
  }

  /**
   * The bound MibeNiaViewModel2 is the only data variable this layout declares.
   */
  public abstract void setViewModel(MibeNiaViewModel2 viewModel);

  /**
   * Returns null before the first setViewModel call.
   */
  @androidx.annotation.Nullable
  public MibeNiaViewModel2 getViewModel() {
      return mViewModel;
  }
}
