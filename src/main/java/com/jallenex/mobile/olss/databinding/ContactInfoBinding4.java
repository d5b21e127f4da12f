/*
 * Gives typed references to the views of a contact-details screen: an app bar and toolbar with a
 * back icon, a scrolling body with the passenger name, two radio options in a radio group, a
 * country-code drop-down, email and phone text fields each with a tooltip, and a save button. The
 * constructor keeps each view passed in, and a contact info view model is set through the abstract
 * setter and read back through the getter.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.ContactInfoViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXCtaRadioButton;
import com.jallenex.mobile.uicomponent.CXRadioGroup;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTooltip;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ContactInfoBinding4 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CXCtaButton ctaSave;

  @NonNull
  public final CustomTextView ctvContactInfoTitle;

  @NonNull
  public final CustomTextView ctvContactSubTitle;

  @NonNull
  public final CustomTextView ctvPaxName;

  @NonNull
  public final CustomTextView ctvToolbarTitle;

  @NonNull
  public final CxLrpDropDown cxDdCountryCode;

  @NonNull
  public final CXLrpTextField cxTfEmailAddress;

  @NonNull
  public final CXLrpTextField cxTfPhoneNumber;

  @NonNull
  public final CXLrpTooltip emailAddressReminder;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivIconBack;

  @NonNull
  public final ImageView ivIconPax;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final CXRadioGroup optOptionGroup;

  @NonNull
  public final CXLrpTooltip phoneNumberReminder;

  @NonNull
  public final CXCtaRadioButton rbNew;

  @NonNull
  public final CXCtaRadioButton rbProfile;

  /**
   * Typed as plain View rather than a widget subclass, so only View methods are available on it.
   */
  @NonNull
  public final View scrollSpace;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ContactInfoViewModel mViewModel;

  /**
   * After ViewDataBinding's binding component, root view and observable-field count come twenty
   * child views in field order; several share a type (CustomTextView, CXLrpTextField,
   * CXLrpTooltip, CXCtaRadioButton, ImageView), so swapped arguments compile yet bind the wrong
   * view.
   */
  public ContactInfoBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CXCtaButton ctaSave, CustomTextView ctvContactInfoTitle,
      CustomTextView ctvContactSubTitle, CustomTextView ctvPaxName, CustomTextView ctvToolbarTitle,
      CxLrpDropDown cxDdCountryCode, CXLrpTextField cxTfEmailAddress,
      CXLrpTextField cxTfPhoneNumber, CXLrpTooltip emailAddressReminder, ImageView ivBackground,
      ImageView ivIconBack, ImageView ivIconPax, NestedScrollView nsvContent,
      CXRadioGroup optOptionGroup, CXLrpTooltip phoneNumberReminder, CXCtaRadioButton rbNew,
      CXCtaRadioButton rbProfile, View scrollSpace, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ctaSave = ctaSave;
    this.ctvContactInfoTitle = ctvContactInfoTitle;
    this.ctvContactSubTitle = ctvContactSubTitle;
    this.ctvPaxName = ctvPaxName;
    this.ctvToolbarTitle = ctvToolbarTitle;
    this.cxDdCountryCode = cxDdCountryCode;
    this.cxTfEmailAddress = cxTfEmailAddress;
    this.cxTfPhoneNumber = cxTfPhoneNumber;
    this.emailAddressReminder = emailAddressReminder;
    this.ivBackground = ivBackground;
    this.ivIconBack = ivIconBack;
    this.ivIconPax = ivIconPax;
    this.nsvContent = nsvContent;
    this.optOptionGroup = optOptionGroup;
    this.phoneNumberReminder = phoneNumberReminder;
    this.rbNew = rbNew;
    this.rbProfile = rbProfile;
    this.scrollSpace = scrollSpace;
    this.toolbar = toolbar;
  }

  /**
   * This setter is abstract, so how the model reaches mViewModel, the field getViewModel reads,
   * depends on the implementing subclass; until then the getter returns null.
   */
  public abstract void setViewModel(ContactInfoViewModel viewModel);

  @androidx.annotation.Nullable
  public ContactInfoViewModel getViewModel() {
      return mViewModel;
  }
}
