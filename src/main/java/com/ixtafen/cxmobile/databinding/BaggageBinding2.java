/*
 * Abstract binding base that keeps direct references to the views of a baggage layout, plus a
 * bindable slot for its view model. A subclass locates the views and passes them all into the
 * constructor. The constructor forwards the binding component, root and local observable count to
 * ViewDataBinding, then stores each view once in a public final field. No binding logic runs here:
 * subclasses decide when and how the views are filled.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.jallenex.mobile.viewModel.BeforeYouFlyViewModel;

public abstract class BaggageBinding2 extends ViewDataBinding {
  @NonNull
  public final StatusBarBinding header;

  @NonNull
  public final ImageView ivBaggageHkg;

  @NonNull
  public final ImageView ivBaggageNotHkg;

  @NonNull
  public final RelativeLayout lyCounterClosingTimeHkg;

  @NonNull
  public final RelativeLayout lyCounterClosingTimeNotHkg;

  @NonNull
  public final LinearLayout lyPortRemark1;

  @NonNull
  public final LinearLayout lyPortRemark2;

  @NonNull
  public final CustomTextView tvArriveCounterMsg;

  @NonNull
  public final CustomTextView tvArriveCounterTitle;

  @NonNull
  public final CustomTextView tvArriveGateMsg;

  @NonNull
  public final CustomTextView tvCounterAdds;

  @NonNull
  public final CustomTextView tvCounterAddsLink;

  @NonNull
  public final CustomTextView tvPortRemark1;

  @NonNull
  public final CustomTextView tvPortRemark2;

  /**
   * Never assigned in this class; it is protected so a subclass can store the view model and read
   * it during its binding pass.
   */
  @Bindable
  protected BeforeYouFlyViewModel mBaggageViewModel;

  public BaggageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarBinding header, ImageView ivBaggageHkg, ImageView ivBaggageNotHkg,
      RelativeLayout lyCounterClosingTimeHkg, RelativeLayout lyCounterClosingTimeNotHkg,
      LinearLayout lyPortRemark1, LinearLayout lyPortRemark2, CustomTextView tvArriveCounterMsg,
      CustomTextView tvArriveCounterTitle, CustomTextView tvArriveGateMsg,
      CustomTextView tvCounterAdds, CustomTextView tvCounterAddsLink, CustomTextView tvPortRemark1,
      CustomTextView tvPortRemark2) {
    // The super call must come first; _localFieldCount sets how many observable slots
    // ViewDataBinding reserves for this binding's listener registrations.
    super(_bindingComponent, _root, _localFieldCount);
    // header is a nested StatusBarBinding for an included layout, not a plain view, so its views
    // are reached through it.
    this.header = header;
    this.ivBaggageHkg = ivBaggageHkg;
    this.ivBaggageNotHkg = ivBaggageNotHkg;
    this.lyCounterClosingTimeHkg = lyCounterClosingTimeHkg;
    this.lyCounterClosingTimeNotHkg = lyCounterClosingTimeNotHkg;
    this.lyPortRemark1 = lyPortRemark1;
    this.lyPortRemark2 = lyPortRemark2;
    this.tvArriveCounterMsg = tvArriveCounterMsg;
    this.tvArriveCounterTitle = tvArriveCounterTitle;
    this.tvArriveGateMsg = tvArriveGateMsg;
    this.tvCounterAdds = tvCounterAdds;
    this.tvCounterAddsLink = tvCounterAddsLink;
    this.tvPortRemark1 = tvPortRemark1;
    this.tvPortRemark2 = tvPortRemark2;
  }
}
