/*
 * Declares the view fields and the view model slot that a concrete binding for this passenger
 * contact form fills in. The constructor receives each view already resolved and stores it in a
 * final field, so callers reach the copy-info button, the phone, email, emergency-contact and USDA
 * address fields, and their container layouts directly. How a ContactInfoFormViewModel is stored
 * and bound is left to each subclass's setViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.olci.viewModel.ContactInfoFormViewModel;
import com.jallenex.mobile.uicomponent.CXGroupField;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PassengerInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCopyInfo;

  @NonNull
  public final CXGroupField cgfBasicInfoPhoneNumber;

  @NonNull
  public final CXGroupField cgfEmergencyContactPhoneNumber;

  @NonNull
  public final CXGroupField cgfUSDAStateAndZipCode;

  @NonNull
  public final CXTextField ctfBasicInfoEmail;

  @NonNull
  public final CXTextField ctfEmergencyContactName;

  @NonNull
  public final CXTextField ctfUSDACity;

  @NonNull
  public final CXTextField ctfUSDAStreet;

  @NonNull
  public final CustomTextView ctxCopyInfo;

  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final LinearLayout llCopyFromFirstPax;

  @NonNull
  public final LinearLayout llEmergencyContact;

  @NonNull
  public final LinearLayout llUSDA;

  @Bindable
  protected ContactInfoFormViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable registration
   * slots a subclass can use; all thirteen views must be resolved before this call, because the
   * fields are final and assigned only here.
   */
  public PassengerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCopyInfo, CXGroupField cgfBasicInfoPhoneNumber,
      CXGroupField cgfEmergencyContactPhoneNumber, CXGroupField cgfUSDAStateAndZipCode,
      CXTextField ctfBasicInfoEmail, CXTextField ctfEmergencyContactName, CXTextField ctfUSDACity,
      CXTextField ctfUSDAStreet, CustomTextView ctxCopyInfo, LinearLayout llBasicInfo,
      LinearLayout llCopyFromFirstPax, LinearLayout llEmergencyContact, LinearLayout llUSDA) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyInfo = btnCopyInfo;
    this.cgfBasicInfoPhoneNumber = cgfBasicInfoPhoneNumber;
    this.cgfEmergencyContactPhoneNumber = cgfEmergencyContactPhoneNumber;
    this.cgfUSDAStateAndZipCode = cgfUSDAStateAndZipCode;
    this.ctfBasicInfoEmail = ctfBasicInfoEmail;
    this.ctfEmergencyContactName = ctfEmergencyContactName;
    this.ctfUSDACity = ctfUSDACity;
    this.ctfUSDAStreet = ctfUSDAStreet;
    this.ctxCopyInfo = ctxCopyInfo;
    this.llBasicInfo = llBasicInfo;
    this.llCopyFromFirstPax = llCopyFromFirstPax;
    this.llEmergencyContact = llEmergencyContact;
    this.llUSDA = llUSDA;
  }

  public abstract void setViewModel(@Nullable ContactInfoFormViewModel viewModel);
}
