/*
 * Declares the binding for the cx_selector layout, holding its count text view and its add and
 * minus icons. It also holds four bindable variables: a description, an observable selected index,
 * a purchase callback and a list of count strings. The getters return the protected fields, while
 * the abstract setters let the subclass decide which changes trigger a view refresh. The static
 * inflate and bind methods create an instance from an inflater or an existing view, using the
 * default binding component unless one is passed.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.CxSelector;
import com.jallenex.mobile.uicomponent.R;

import java.util.List;

public abstract class CxSelectorBinding extends ViewDataBinding {
  @Bindable
  protected String mDescription;

  /**
   * Wrapped in ObservableField so a later set() on the same object can be observed by the
   * subclass, not only a replacement through setIndex.
   */
  @Bindable
  protected ObservableField<Integer> mIndex;

  @Bindable
  protected CxSelector.CxPurchaseCallback mPurchaseCallback;

  /**
   * Read at the selected index to produce the count text, so its size bounds the usable index
   * range.
   */
  @Bindable
  protected List<String> mCountStrList;

  @NonNull
  public final CustomTextView ctvCount;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  /**
   * _localFieldCount sizes the base class's table of watched observables; the subclass passes 1
   * for the index field.
   */
  public CxSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvCount, ImageView ivAdd, ImageView ivMinus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCount = ctvCount;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
  }

  public abstract void setDescription(@Nullable String description);

  public String getDescription() {
    return mDescription;
  }

  /**
   * Accepts null, which the subclass treats as an index of 0 when binding.
   */
  public abstract void setIndex(@Nullable ObservableField<Integer> index);

  public ObservableField<Integer> getIndex() {
    return mIndex;
  }

  public abstract void setPurchaseCallback(
      @Nullable CxSelector.CxPurchaseCallback purchaseCallback);

  public CxSelector.CxPurchaseCallback getPurchaseCallback() {
    return mPurchaseCallback;
  }

  /**
   * Null is accepted and counts as an empty list when the text and icons are computed.
   */
  public abstract void setCountStrList(@Nullable List<String> countStrList);

  public List<String> getCountStrList() {
    return mCountStrList;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static CxSelectorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CxSelectorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call, which inflates R.layout.cx_selector with the given
    // component.
    return ViewDataBinding.<CxSelectorBinding>inflateInternal(inflater, R.layout.cx_selector, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CxSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CxSelectorBinding>inflateInternal(inflater, R.layout.cx_selector, null, false, component);
  }

  /**
   * Wraps a view already inflated from cx_selector; the cast below assumes that layout.
   */
  public static CxSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (CxSelectorBinding)bind(component, view, R.layout.cx_selector);
  }
}
