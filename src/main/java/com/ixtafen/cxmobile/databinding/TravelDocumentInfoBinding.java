/*
 * Abstract binding for a travel-document form with five editable fields: type, number,
 * nationality, country and expiry date. A bindable SolleBex4CAACInfoModel is held for subclasses
 * to bind into those fields.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.travelDocument.SolleBex4CAACInfoModel;
import com.jallenex.mobile.ui.CustomEditTextView;

public abstract class TravelDocumentInfoBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditTextView etvDocCountry;

  @NonNull
  public final CustomEditTextView etvDocExpiryDate;

  @NonNull
  public final CustomEditTextView etvDocNationality;

  @NonNull
  public final CustomEditTextView etvDocNumber;

  @NonNull
  public final CustomEditTextView etvDocType;

  /**
   * The document model bound to the five fields; it stays null until a subclass assigns it.
   */
  @Bindable
  protected SolleBex4CAACInfoModel mViewModel;

  public TravelDocumentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditTextView etvDocCountry, CustomEditTextView etvDocExpiryDate,
      CustomEditTextView etvDocNationality, CustomEditTextView etvDocNumber,
      CustomEditTextView etvDocType) {
    // Stores the five edit views in the order given, after the base class receives the component,
    // root and slot count.
    super(_bindingComponent, _root, _localFieldCount);
    this.etvDocCountry = etvDocCountry;
    this.etvDocExpiryDate = etvDocExpiryDate;
    this.etvDocNationality = etvDocNationality;
    this.etvDocNumber = etvDocNumber;
    this.etvDocType = etvDocType;
  }
}
