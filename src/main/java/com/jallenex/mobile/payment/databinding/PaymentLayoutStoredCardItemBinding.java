/*
 * Holds the views of the stored card item layout as final fields, along with a bindable
 * StoredCardItemViewModel. Static factories inflate or bind that layout through the data binding
 * library. A concrete subclass supplies setViewModel and fills the fields through the constructor,
 * and getViewModel returns whatever mViewModel last held, possibly null.
 */
package com.jallenex.mobile.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.R;
import com.jallenex.mobile.payment.viewModel.StoredCardItemViewModel;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PaymentLayoutStoredCardItemBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout clCardItemSummary;

  @NonNull
  public final CXTextField ctfExpiryDate;

  @NonNull
  public final CXTextField ctfSecurityCode;

  @NonNull
  public final CustomTextView ctvCardHolderName;

  @NonNull
  public final CustomTextView ctvCardNum;

  @NonNull
  public final CustomTextView ctvCardStatus;

  @NonNull
  public final ImageView ivCardDelete;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivSecurityProvider;

  @NonNull
  public final LinearLayout llSecurityProvider;

  @NonNull
  public final LinearLayout llStoreCardContainer;

  @Bindable
  protected StoredCardItemViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable slots; each view argument
   * is stored as is in its matching final field.
   */
  public PaymentLayoutStoredCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout clCardItemSummary, CXTextField ctfExpiryDate,
      CXTextField ctfSecurityCode, CustomTextView ctvCardHolderName, CustomTextView ctvCardNum,
      CustomTextView ctvCardStatus, ImageView ivCardDelete, ImageView ivCardType,
      ImageView ivSecurityProvider, LinearLayout llSecurityProvider,
      LinearLayout llStoreCardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCardItemSummary = clCardItemSummary;
    this.ctfExpiryDate = ctfExpiryDate;
    this.ctfSecurityCode = ctfSecurityCode;
    this.ctvCardHolderName = ctvCardHolderName;
    this.ctvCardNum = ctvCardNum;
    this.ctvCardStatus = ctvCardStatus;
    this.ivCardDelete = ivCardDelete;
    this.ivCardType = ivCardType;
    this.ivSecurityProvider = ivSecurityProvider;
    this.llSecurityProvider = llSecurityProvider;
    this.llStoreCardContainer = llStoreCardContainer;
  }

  public abstract void setViewModel(@Nullable StoredCardItemViewModel viewModel);

  @Nullable
  public StoredCardItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentLayoutStoredCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate overload ends in inflateInternal with the same layout resource; these two fill
    // in the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentLayoutStoredCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentLayoutStoredCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and unattached, so no parent layout params are applied to the root
    // view.
    return ViewDataBinding.<PaymentLayoutStoredCardItemBinding>inflateInternal(inflater, R.layout.payment_layout_stored_card_item, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PaymentLayoutStoredCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<PaymentLayoutStoredCardItemBinding>inflateInternal(inflater, R.layout.payment_layout_stored_card_item, root, attachToRoot, bindingComponent);
  }

  public static PaymentLayoutStoredCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentLayoutStoredCardItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that is already inflated; the cast assumes that view came from
    // payment_layout_stored_card_item.
    return (PaymentLayoutStoredCardItemBinding)bind(bindingComponent, view, R.layout.payment_layout_stored_card_item);
  }
}
