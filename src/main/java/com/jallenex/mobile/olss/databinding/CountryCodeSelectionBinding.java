/*
 * Binds the text view of a country code list item to a Spanned value, which keeps any styling
 * spans. The value enters through the abstract setValue and is read back unchanged by getValue.
 */
package com.jallenex.mobile.olss.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class CountryCodeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvItemCountrCodeSelection;

  @Bindable
  protected Spanned mValue;

  public CountryCodeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvItemCountrCodeSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvItemCountrCodeSelection = ctvItemCountrCodeSelection;
  }

  public abstract void setValue(@Nullable Spanned value);

  /**
   * Null until a value is assigned.
   */
  @androidx.annotation.Nullable
  public Spanned getValue() {
      return mValue;
  }
}
