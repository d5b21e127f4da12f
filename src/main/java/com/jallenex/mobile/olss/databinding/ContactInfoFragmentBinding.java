/*
 * Holds fixed, non-null references to the 25 views of a contact-details screen, along with the
 * bindable ContactInfoViewModel2 that drives them. The class is abstract, so a subclass builds it
 * and passes every view to the constructor. The constructor hands the binding component, root view
 * and local field count to ViewDataBinding and stores each view once. Callers attach a model
 * through the subclass's setViewModel and read it back through getViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.ContactInfoViewModel2;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXCtaRadioButton;
import com.jallenex.mobile.uicomponent.CXRadioGroup;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTooltip;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ContactInfoFragmentBinding extends ViewDataBinding {
  /**
   * Every view field here is final and is assigned only in the constructor, so a reference never
   * changes for the life of the binding.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout clOnePaxContainer;

  @NonNull
  public final CoordinatorLayout colHolder;

  @NonNull
  public final CxLrpDropDown companionPaxDropdown;

  @NonNull
  public final CxLrpDropDown countryCodeDropdown;

  @NonNull
  public final CXCtaButton ctaConfirmDetails;

  @NonNull
  public final CustomTextView ctvContent;

  @NonNull
  public final CustomTextView ctvPaxName;

  @NonNull
  public final CustomTextView ctvTitle;

  @NonNull
  public final CustomTextView ctvToolbarTitle;

  @NonNull
  public final CXLrpTooltip emailAddressReminder;

  @NonNull
  public final CXLrpTextField emailAddressTextField;

  @NonNull
  public final SimpleDraweeView ivHeaderImage;

  @NonNull
  public final LinearLayout llNewContainer;

  @NonNull
  public final LinearLayout llProfileInfoContainer;

  @NonNull
  public final CXLrpTextField mobileNumberTextField;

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

  @NonNull
  public final View scrollSpace;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewOnePaxDivider;

  /**
   * Starts as null. getViewModel returns it unchanged, which is why that getter is marked
   * Nullable. Only subclasses and code in this package can assign it.
   */
  @Bindable
  protected ContactInfoViewModel2 mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding and the views follow in the same
   * order as the fields. Several neighbouring parameters share a type, such as the four
   * CustomTextViews and the two dropdowns, so swapping two of them still compiles but binds the
   * wrong view. The NonNull markers are not checked here, so a null view is stored as given.
   */
  public ContactInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView avatar, ConstraintLayout clOnePaxContainer,
      CoordinatorLayout colHolder, CxLrpDropDown companionPaxDropdown,
      CxLrpDropDown countryCodeDropdown, CXCtaButton ctaConfirmDetails, CustomTextView ctvContent,
      CustomTextView ctvPaxName, CustomTextView ctvTitle, CustomTextView ctvToolbarTitle,
      CXLrpTooltip emailAddressReminder, CXLrpTextField emailAddressTextField,
      SimpleDraweeView ivHeaderImage, LinearLayout llNewContainer,
      LinearLayout llProfileInfoContainer, CXLrpTextField mobileNumberTextField,
      NestedScrollView nsvContent, CXRadioGroup optOptionGroup, CXLrpTooltip phoneNumberReminder,
      CXCtaRadioButton rbNew, CXCtaRadioButton rbProfile, View scrollSpace, Toolbar toolbar,
      View viewOnePaxDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatar = avatar;
    this.clOnePaxContainer = clOnePaxContainer;
    this.colHolder = colHolder;
    this.companionPaxDropdown = companionPaxDropdown;
    this.countryCodeDropdown = countryCodeDropdown;
    this.ctaConfirmDetails = ctaConfirmDetails;
    this.ctvContent = ctvContent;
    this.ctvPaxName = ctvPaxName;
    this.ctvTitle = ctvTitle;
    this.ctvToolbarTitle = ctvToolbarTitle;
    this.emailAddressReminder = emailAddressReminder;
    this.emailAddressTextField = emailAddressTextField;
    this.ivHeaderImage = ivHeaderImage;
    this.llNewContainer = llNewContainer;
    this.llProfileInfoContainer = llProfileInfoContainer;
    this.mobileNumberTextField = mobileNumberTextField;
    this.nsvContent = nsvContent;
    this.optOptionGroup = optOptionGroup;
    this.phoneNumberReminder = phoneNumberReminder;
    this.rbNew = rbNew;
    this.rbProfile = rbProfile;
    this.scrollSpace = scrollSpace;
    this.toolbar = toolbar;
    this.viewOnePaxDivider = viewOnePaxDivider;
  }

  /**
   * Each subclass decides how storing a new model updates mViewModel and refreshes the views.
   */
  public abstract void setViewModel(ContactInfoViewModel2 viewModel);

  @androidx.annotation.Nullable
  public ContactInfoViewModel2 getViewModel() {
      return mViewModel;
  }
}
