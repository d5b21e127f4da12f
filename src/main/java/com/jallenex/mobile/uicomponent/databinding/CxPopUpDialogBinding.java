/*
 * Declares the data-binding type for the cx_pop_up_dialog layout: four view fields plus a bindable
 * CXDialog variable. The subclass decides how the variable's values reach the views. Every inflate
 * and bind overload funnels into ViewDataBinding.inflateInternal or bind with this layout's id,
 * using DataBindingUtil's default component when the caller gives none.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXDialog;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public abstract class CxPopUpDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btNegative;

  @NonNull
  public final AppCompatButton btPositive;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final View vDivision;

  /**
   * Written through setDialog and read by getDialog; null until a dialog is set.
   */
  @Bindable
  protected CXDialog mDialog;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
   */
  public CxPopUpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btNegative, AppCompatButton btPositive, CustomTextView tvContent,
      View vDivision) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.tvContent = tvContent;
    this.vDivision = vDivision;
  }

  /**
   * Implementations store the dialog and schedule a rebind so the views reflect its values.
   */
  public abstract void setDialog(CXDialog dialog);

  public CXDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static CxPopUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxPopUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CxPopUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false for attaching, so the root is neither attached nor given
    // parent layout params.
    return ViewDataBinding.<CxPopUpDialogBinding>inflateInternal(inflater, R.layout.cx_pop_up_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CxPopUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<CxPopUpDialogBinding>inflateInternal(inflater, R.layout.cx_pop_up_dialog, parent, attachToParent, component);
  }

  public static CxPopUpDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxPopUpDialogBinding bind(@NonNull View view, Object component) {
    // The base bind checks the view against R.layout.cx_pop_up_dialog; the result is cast to this
    // type.
    return (CxPopUpDialogBinding)bind(component, view, R.layout.cx_pop_up_dialog);
  }
}
