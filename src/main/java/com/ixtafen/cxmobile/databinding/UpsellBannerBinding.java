/*
 * Holds the views of an upsell banner: an upgrade button, two image views, a container and five
 * text views. It has no view model or variables. Code that uses it therefore sets text, images and
 * click listeners on these public final fields directly.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class UpsellBannerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final CustomTextView ctFlightSummaryTitle;

  @NonNull
  public final CustomTextView ctUpsellBannerUpgradeFor;

  @NonNull
  public final CustomTextView ctUpsellDesc;

  @NonNull
  public final CustomTextView ctUpsellPricePerAdult;

  @NonNull
  public final CustomTextView ctUpsellReference;

  @NonNull
  public final ImageView ivFlightUpsellImage;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llUpsellBanner;

  /**
   * Parameters follow the alphabetical order of the field names, so callers must pass each view in
   * exactly this position; each one is stored as given.
   */
  public UpsellBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpgrade, CustomTextView ctFlightSummaryTitle, CustomTextView ctUpsellBannerUpgradeFor,
      CustomTextView ctUpsellDesc, CustomTextView ctUpsellPricePerAdult,
      CustomTextView ctUpsellReference, ImageView ivFlightUpsellImage, ImageView ivInfo,
      LinearLayout llUpsellBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgrade = btnUpgrade;
    this.ctFlightSummaryTitle = ctFlightSummaryTitle;
    this.ctUpsellBannerUpgradeFor = ctUpsellBannerUpgradeFor;
    this.ctUpsellDesc = ctUpsellDesc;
    this.ctUpsellPricePerAdult = ctUpsellPricePerAdult;
    this.ctUpsellReference = ctUpsellReference;
    this.ivFlightUpsellImage = ivFlightUpsellImage;
    this.ivInfo = ivInfo;
    this.llUpsellBanner = llUpsellBanner;
  }
}
