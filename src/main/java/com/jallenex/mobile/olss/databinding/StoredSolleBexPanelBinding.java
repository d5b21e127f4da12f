/*
 * Exposes the views of a stored panel form as final typed fields: three CXTextField inputs, six
 * CXSelectionField fields, a return permit block, a CXCheckBox and two text views, all fixed at
 * construction. A bindable StoredPanelViewModel is held in mDetailcontentvm, assigned through the
 * abstract setViewModel and read back by getViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;
import com.jallenex.mobile.uicomponent.CXCheckBox;
import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class StoredSolleBexPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clReturnPermit;

  /**
   * The cxtif prefix covers two different types, CXSelectionField and CXTextField, so the declared
   * type, not the name, decides which methods a field offers.
   */
  @NonNull
  public final CXSelectionField cxtifCountry;

  @NonNull
  public final CXSelectionField cxtifDOB;

  @NonNull
  public final CXSelectionField cxtifExpiryDate;

  @NonNull
  public final CXTextField cxtifFamilyName;

  @NonNull
  public final CXSelectionField cxtifGender;

  @NonNull
  public final CXTextField cxtifGivenName;

  @NonNull
  public final CXSelectionField cxtifNationality;

  @NonNull
  public final CXTextField cxtifSolleBexNum;

  @NonNull
  public final CXSelectionField cxtifSolleBexType;

  @NonNull
  public final ImageView imageViewReturnPermit;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CXCheckBox storeCheckbox;

  @NonNull
  public final CustomTextView tvStoreTravelContent;

  @NonNull
  public final CustomTextView tvStoreTravelTitle;

  /**
   * Named differently from the mViewModel field of sibling bindings; setViewModel's parameter and
   * getViewModel both map onto this field.
   */
  @Bindable
  protected StoredPanelViewModel mDetailcontentvm;

  /**
   * Parameters follow alphabetical field order. Neighbouring arguments often share a type, so
   * passing them out of order can still compile while binding fields to the wrong views.
   */
  public StoredSolleBexPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clReturnPermit, CXSelectionField cxtifCountry, CXSelectionField cxtifDOB,
      CXSelectionField cxtifExpiryDate, CXTextField cxtifFamilyName, CXSelectionField cxtifGender,
      CXTextField cxtifGivenName, CXSelectionField cxtifNationality, CXTextField cxtifSolleBexNum,
      CXSelectionField cxtifSolleBexType, ImageView imageViewReturnPermit,
      LinearLayout llContainer, CXCheckBox storeCheckbox, CustomTextView tvStoreTravelContent,
      CustomTextView tvStoreTravelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clReturnPermit = clReturnPermit;
    this.cxtifCountry = cxtifCountry;
    this.cxtifDOB = cxtifDOB;
    this.cxtifExpiryDate = cxtifExpiryDate;
    this.cxtifFamilyName = cxtifFamilyName;
    this.cxtifGender = cxtifGender;
    this.cxtifGivenName = cxtifGivenName;
    this.cxtifNationality = cxtifNationality;
    this.cxtifSolleBexNum = cxtifSolleBexNum;
    this.cxtifSolleBexType = cxtifSolleBexType;
    this.imageViewReturnPermit = imageViewReturnPermit;
    this.llContainer = llContainer;
    this.storeCheckbox = storeCheckbox;
    this.tvStoreTravelContent = tvStoreTravelContent;
    this.tvStoreTravelTitle = tvStoreTravelTitle;
  }

  public abstract void setViewModel(StoredPanelViewModel detailcontentvm);

  /**
   * Nullable because mDetailcontentvm starts as null and only changes when a view model is set.
   */
  @androidx.annotation.Nullable
  public StoredPanelViewModel getViewModel() {
      return mDetailcontentvm;
  }
}
