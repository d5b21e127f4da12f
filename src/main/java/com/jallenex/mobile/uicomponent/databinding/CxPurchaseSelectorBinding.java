/*
 * Holds the views and bindable variables of the cx_purchase_selector layout, plus static factories
 * that inflate or bind it. Each setter is abstract so the concrete binding can record a dirty bit
 * and schedule a rebind. Each getter only returns the value last stored in the matching protected
 * field. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated overloads, which do the work.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.CxPurchaseSelector;
import com.jallenex.mobile.uicomponent.R;

import java.util.List;

public abstract class CxPurchaseSelectorBinding extends ViewDataBinding {
  /**
   * The seven view fields are final and set once by the constructor from the inflated layout, so
   * references to them stay valid for the binding's life.
   */
  @NonNull
  public final CustomTextView ctvCount;

  @NonNull
  public final CustomTextView ctvCurrency;

  @NonNull
  public final CustomTextView ctvDescription;

  @NonNull
  public final CustomTextView ctvPrice;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMinus;

  /**
   * Count labels, one per position; while mIndex is in range, the label at that position replaces
   * mDefCount in the count view.
   */
  @Bindable
  protected List<String> mCountStrList;

  @Bindable
  protected String mCurrency;

  /**
   * Text the count view falls back to when mIndex is negative or past the end of mCountStrList.
   */
  @Bindable
  protected String mDefCount;

  @Bindable
  protected String mDescription;

  /**
   * Selected position shared by both lists; since it is observable, calling set on it refreshes
   * the views without another setIndex call.
   */
  @Bindable
  protected ObservableField<Integer> mIndex;

  @Bindable
  protected List<String> mPriceStrList;

  /**
   * The implementation stores this but sets no dirty bit for it, so a new callback alone never
   * refreshes any view.
   */
  @Bindable
  protected CxPurchaseSelector.CxPurchaseCallback mPurchaseCallback;

  /**
   * _localFieldCount is how many observable objects the binding may watch; the implementation
   * passes 1, for the index field.
   */
  public CxPurchaseSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvCount, CustomTextView ctvCurrency, CustomTextView ctvDescription,
      CustomTextView ctvPrice, ImageView ivAdd, ImageView ivIcon, ImageView ivMinus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCount = ctvCount;
    this.ctvCurrency = ctvCurrency;
    this.ctvDescription = ctvDescription;
    this.ctvPrice = ctvPrice;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.ivMinus = ivMinus;
  }

  public abstract void setCountStrList(List<String> countStrList);

  public List<String> getCountStrList() {
    return mCountStrList;
  }

  public abstract void setCurrency(String currency);

  public String getCurrency() {
    return mCurrency;
  }

  public abstract void setDefCount(String defCount);

  public String getDefCount() {
    return mDefCount;
  }

  public abstract void setDescription(String description);

  public String getDescription() {
    return mDescription;
  }

  public abstract void setIndex(ObservableField<Integer> index);

  public ObservableField<Integer> getIndex() {
    return mIndex;
  }

  public abstract void setPriceStrList(List<String> priceStrList);

  public List<String> getPriceStrList() {
    return mPriceStrList;
  }

  public abstract void setPurchaseCallback(CxPurchaseSelector.CxPurchaseCallback purchaseCallback);

  public CxPurchaseSelector.CxPurchaseCallback getPurchaseCallback() {
    return mPurchaseCallback;
  }

  @NonNull
  @Deprecated
  public static CxPurchaseSelectorBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<CxPurchaseSelectorBinding>inflateInternal(inflater, R.layout.cx_purchase_selector, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CxPurchaseSelectorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.<CxPurchaseSelectorBinding>inflateInternal(inflater, R.layout.cx_purchase_selector, parent, attachToParent, component);
  }

  @Deprecated
  public static CxPurchaseSelectorBinding bind(@NonNull View view, Object component) {
    return (CxPurchaseSelectorBinding)bind(component, view, R.layout.cx_purchase_selector);
  }

  @NonNull
  public static CxPurchaseSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxPurchaseSelectorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CxPurchaseSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
