/*
 * Declares the typed handle on the group-field layout: twelve public view fields set once by the
 * constructor, plus one bindable action-listener variable whose setter the subclass supplies.
 * Callers get an instance in one of two ways: the inflate overloads load R.layout.cx_group_field,
 * or bind wraps a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call into ViewDataBinding.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXGroupField;
import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public abstract class CxGroupFieldBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText cetInputNumber;

  @NonNull
  public final CustomTextView ctvCode;

  @NonNull
  public final CustomTextView ctvCodeTitle;

  @NonNull
  public final CustomTextView ctvHeader;

  @NonNull
  public final CustomTextView ctvInputNumberTitle;

  @NonNull
  public final CustomTextView ctvRemarkMessage;

  @NonNull
  public final ImageView ivInformationIcon;

  @NonNull
  public final ImageView ivNotifyIcon;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final ConstraintLayout llIcon;

  @NonNull
  public final ConstraintLayout rlCode;

  @NonNull
  public final RelativeLayout rlInputNumber;

  @Bindable
  protected CXGroupField.ActionListener mActionListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Each view arrives
   * already cast from the subclass's mapped array and is stored into its final field.
   */
  public CxGroupFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText cetInputNumber, CustomTextView ctvCode, CustomTextView ctvCodeTitle,
      CustomTextView ctvHeader, CustomTextView ctvInputNumberTitle,
      CustomTextView ctvRemarkMessage, ImageView ivInformationIcon, ImageView ivNotifyIcon,
      ImageView ivShowMore, ConstraintLayout llIcon, ConstraintLayout rlCode,
      RelativeLayout rlInputNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetInputNumber = cetInputNumber;
    this.ctvCode = ctvCode;
    this.ctvCodeTitle = ctvCodeTitle;
    this.ctvHeader = ctvHeader;
    this.ctvInputNumberTitle = ctvInputNumberTitle;
    this.ctvRemarkMessage = ctvRemarkMessage;
    this.ivInformationIcon = ivInformationIcon;
    this.ivNotifyIcon = ivNotifyIcon;
    this.ivShowMore = ivShowMore;
    this.llIcon = llIcon;
    this.rlCode = rlCode;
    this.rlInputNumber = rlInputNumber;
  }

  public abstract void setActionListener(@Nullable CXGroupField.ActionListener actionListener);

  @Nullable
  public CXGroupField.ActionListener getActionListener() {
    // Returns null until a listener has been set.
    return mActionListener;
  }

  @NonNull
  public static CxGroupFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which matches calling the four-argument form
    // with that component yourself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxGroupFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, as in the two-argument form with a null root
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CxGroupFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the new view is added to root. The returned
    // binding wraps the layout's own root either way.
    return ViewDataBinding.<CxGroupFieldBinding>inflateInternal(inflater, R.layout.cx_group_field, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CxGroupFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CxGroupFieldBinding>inflateInternal(inflater, R.layout.cx_group_field, null, false, component);
  }

  public static CxGroupFieldBinding bind(@NonNull View view) {
    // The view should be the root of an inflated cx_group_field layout, because the layout ID
    // decides which binding class is built for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxGroupFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout ID producing a CxGroupFieldBinding.
    return (CxGroupFieldBinding)bind(component, view, R.layout.cx_group_field);
  }
}
