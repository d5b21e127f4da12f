/*
 * Abstract data-binding holder for a lounge pass sharing sheet. It keeps sixteen non-null view
 * references and a bindable ShareVoucherViewModel that concrete subclasses set through
 * setViewModel. The constructor receives the views in field order and forwards the binding
 * component, root and local field count to ViewDataBinding.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.ShareVoucherViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.CxLoadingFailView;

public abstract class ShareLoungePassBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton ctaLoungePassShareOk;

  /**
   * The email input is a CXTextField, while emailConfirmation is only a CustomTextView text label.
   */
  @NonNull
  public final CXTextField ctfBasicInfoEmail;

  @NonNull
  public final CustomTextView emailConfirmation;

  /**
   * The redemption group part of the sheet is a remark panel, a selector layout with icon and
   * dropdown images, and label and name text views.
   */
  @NonNull
  public final CXRemarkPanel emptyRedemptionGroupRemarkPanel;

  @NonNull
  public final ImageView imageViewDropdown;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout layoutRedemptionGroupSelector;

  @NonNull
  public final RelativeLayout llShareLoungePassLayer;

  @NonNull
  public final LinearLayout llShareParent;

  /**
   * The ProgressBar, the success container and the CxLoadingFailView are all held at once. Nothing
   * in this class sets their visibility, so showing one state and hiding the others falls to
   * whatever uses the binding.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout shareSuccessContainer;

  @NonNull
  public final NestedScrollView svShareSheetContentView;

  @NonNull
  public final CustomTextView textRedemptionGroupLabel;

  @NonNull
  public final CustomTextView textRedemptionGroupName;

  @NonNull
  public final CustomTextView tvSharedPassesTnC;

  @NonNull
  public final CxLoadingFailView viewFail;

  /**
   * Stays null until a subclass's setViewModel stores one, and that setter accepts null.
   */
  @Bindable
  protected ShareVoucherViewModel mViewModel;

  /**
   * The sixteen views are assigned by position. Several share a type (four CustomTextView, three
   * LinearLayout, two ImageView), so swapping arguments compiles but binds the wrong views.
   */
  public ShareLoungePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton ctaLoungePassShareOk, CXTextField ctfBasicInfoEmail,
      CustomTextView emailConfirmation, CXRemarkPanel emptyRedemptionGroupRemarkPanel,
      ImageView imageViewDropdown, ImageView imageViewIcon,
      LinearLayout layoutRedemptionGroupSelector, RelativeLayout llShareLoungePassLayer,
      LinearLayout llShareParent, ProgressBar loading, LinearLayout shareSuccessContainer,
      NestedScrollView svShareSheetContentView, CustomTextView textRedemptionGroupLabel,
      CustomTextView textRedemptionGroupName, CustomTextView tvSharedPassesTnC,
      CxLoadingFailView viewFail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaLoungePassShareOk = ctaLoungePassShareOk;
    this.ctfBasicInfoEmail = ctfBasicInfoEmail;
    this.emailConfirmation = emailConfirmation;
    this.emptyRedemptionGroupRemarkPanel = emptyRedemptionGroupRemarkPanel;
    this.imageViewDropdown = imageViewDropdown;
    this.imageViewIcon = imageViewIcon;
    this.layoutRedemptionGroupSelector = layoutRedemptionGroupSelector;
    this.llShareLoungePassLayer = llShareLoungePassLayer;
    this.llShareParent = llShareParent;
    this.loading = loading;
    this.shareSuccessContainer = shareSuccessContainer;
    this.svShareSheetContentView = svShareSheetContentView;
    this.textRedemptionGroupLabel = textRedemptionGroupLabel;
    this.textRedemptionGroupName = textRedemptionGroupName;
    this.tvSharedPassesTnC = tvSharedPassesTnC;
    this.viewFail = viewFail;
  }

  public abstract void setViewModel(@Nullable ShareVoucherViewModel viewModel);
}
