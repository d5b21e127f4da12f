/*
 * Holds the views of a seat selection screen: a WebView, the layPaxTab LinearLayout and vpPaxTab
 * ViewPager2, a total price title and value, a submit CXCtaButton inside a CTA RelativeLayout with
 * a divider, a remark bar, a loading-fail view and a nested SeatMapLegendBinding. The constructor
 * stores every view once in a final field. Two bindable slots are declared, a CtaModel and a
 * SeatMapViewModel3, but only the view model has a setter and getter here.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel3;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.CxLoadingFailView;
import com.jallenex.mobile.uicomponent.CxRemarkBar;

import model.CtaModel;

public abstract class SeatMapBinding2 extends ViewDataBinding {
  @NonNull
  public final CXCtaButton btnSubmitSeat;

  @NonNull
  public final CxRemarkBar cxRemarkBar2;

  /**
   * This is the child binding for an included legend layout, so its own views are reached through
   * this object rather than as fields of this class.
   */
  @NonNull
  public final SeatMapLegendBinding dynamicLegend;

  @NonNull
  public final LinearLayout layPaxTab;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final CustomTextView tvTotalPriceTitle;

  @NonNull
  public final CustomTextView tvTotalPriceValue;

  @NonNull
  public final View vCtaDivider;

  @NonNull
  public final RelativeLayout vCtaLayout;

  @NonNull
  public final CxLoadingFailView viewFail;

  @NonNull
  public final ViewPager2 vpPaxTab;

  @NonNull
  public final WebView wvSelectSeat;

  /**
   * This slot is bindable, but this class has no accessor for it, so only subclass or same-package
   * code can read or write it.
   */
  @Bindable
  protected CtaModel mCtaModel;

  @Bindable
  protected SeatMapViewModel3 mViewModel;

  public SeatMapBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton btnSubmitSeat, CxRemarkBar cxRemarkBar2, SeatMapLegendBinding dynamicLegend,
      LinearLayout layPaxTab, LinearLayout linearLayout5, CustomTextView tvTotalPriceTitle,
      CustomTextView tvTotalPriceValue, View vCtaDivider, RelativeLayout vCtaLayout,
      CxLoadingFailView viewFail, ViewPager2 vpPaxTab, WebView wvSelectSeat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitSeat = btnSubmitSeat;
    this.cxRemarkBar2 = cxRemarkBar2;
    this.dynamicLegend = dynamicLegend;
    this.layPaxTab = layPaxTab;
    this.linearLayout5 = linearLayout5;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
    this.tvTotalPriceValue = tvTotalPriceValue;
    this.vCtaDivider = vCtaDivider;
    this.vCtaLayout = vCtaLayout;
    this.viewFail = viewFail;
    this.vpPaxTab = vpPaxTab;
    this.wvSelectSeat = wvSelectSeat;
  }

  public abstract void setViewModel(SeatMapViewModel3 viewModel);

  @androidx.annotation.Nullable
  public SeatMapViewModel3 getViewModel() {
      return mViewModel;
  }
}
