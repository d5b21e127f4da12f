/*
 * Declares a typed holder for the views of the cx_selection_field layout and two listener slots
 * that a concrete subclass fills in. The static inflate and bind methods turn either an inflater
 * or an already inflated view into an instance through ViewDataBinding. They pass the default
 * binding component unless the caller supplies one. The constructor receives each view already
 * located and keeps it in a public final field, so callers reach views directly instead of by id
 * lookup. The getters only read the protected listener fields, which only the abstract setters
 * write.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public abstract class CxSelectionFieldBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvCxSelectionFieldContent;

  @NonNull
  public final CustomTextView ctvCxSelectionFieldNotifyMessage;

  @NonNull
  public final CustomTextView ctvCxSelectionFieldRemark;

  @NonNull
  public final CustomTextView ctvCxSelectionFieldTitle;

  @NonNull
  public final CustomTextView ctvHeader;

  @NonNull
  public final ImageView ivCxSelectionFieldCrossMarkIcon;

  @NonNull
  public final ImageView ivCxSelectionFieldInfoIcon;

  @NonNull
  public final ImageView ivCxSelectionFieldNotifyIcon;

  @NonNull
  public final ImageView ivCxSelectionFieldShowMoreIcon;

  @NonNull
  public final LinearLayout llCxImageFiled;

  @NonNull
  public final LinearLayout llCxSelectionFieldInputArea;

  @NonNull
  public final RelativeLayout rlCxSelectionField;

  @NonNull
  public final RelativeLayout rlIconContainer;

  @NonNull
  public final Space selectionFieldBottomSpace;

  /**
   * Null until the subclass setter stores a listener; reading it through the getter before then
   * returns null.
   */
  @Bindable
  protected CXSelectionField.OnSelectionFieldOnClickListener mOnSelectionFieldClickListener;

  @Bindable
  protected CXSelectionField.OnInfoIconClickListener mOnInfoIconClickListener;

  /**
   * The base class is told through _localFieldCount how many observable fields it will watch. The
   * views must arrive in exactly this parameter order: several share a type, so passing two in
   * swapped positions still compiles but leaves each field holding the wrong view.
   */
  public CxSelectionFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvCxSelectionFieldContent, CustomTextView ctvCxSelectionFieldNotifyMessage,
      CustomTextView ctvCxSelectionFieldRemark, CustomTextView ctvCxSelectionFieldTitle,
      CustomTextView ctvHeader, ImageView ivCxSelectionFieldCrossMarkIcon,
      ImageView ivCxSelectionFieldInfoIcon, ImageView ivCxSelectionFieldNotifyIcon,
      ImageView ivCxSelectionFieldShowMoreIcon, LinearLayout llCxImageFiled,
      LinearLayout llCxSelectionFieldInputArea, RelativeLayout rlCxSelectionField,
      RelativeLayout rlIconContainer, Space selectionFieldBottomSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCxSelectionFieldContent = ctvCxSelectionFieldContent;
    this.ctvCxSelectionFieldNotifyMessage = ctvCxSelectionFieldNotifyMessage;
    this.ctvCxSelectionFieldRemark = ctvCxSelectionFieldRemark;
    this.ctvCxSelectionFieldTitle = ctvCxSelectionFieldTitle;
    this.ctvHeader = ctvHeader;
    this.ivCxSelectionFieldCrossMarkIcon = ivCxSelectionFieldCrossMarkIcon;
    this.ivCxSelectionFieldInfoIcon = ivCxSelectionFieldInfoIcon;
    this.ivCxSelectionFieldNotifyIcon = ivCxSelectionFieldNotifyIcon;
    this.ivCxSelectionFieldShowMoreIcon = ivCxSelectionFieldShowMoreIcon;
    this.llCxImageFiled = llCxImageFiled;
    this.llCxSelectionFieldInputArea = llCxSelectionFieldInputArea;
    this.rlCxSelectionField = rlCxSelectionField;
    this.rlIconContainer = rlIconContainer;
    this.selectionFieldBottomSpace = selectionFieldBottomSpace;
  }

  /**
   * Passing null clears the stored listener; the getter below then returns null.
   */
  public abstract void setOnSelectionFieldClickListener(
      @Nullable CXSelectionField.OnSelectionFieldOnClickListener onSelectionFieldClickListener);

  public CXSelectionField.OnSelectionFieldOnClickListener getOnSelectionFieldClickListener() {
    return mOnSelectionFieldClickListener;
  }

  public abstract void setOnInfoIconClickListener(
      @Nullable CXSelectionField.OnInfoIconClickListener onInfoIconClickListener);

  public CXSelectionField.OnInfoIconClickListener getOnInfoIconClickListener() {
    return mOnInfoIconClickListener;
  }

  /**
   * When attachToRoot is true, root supplies the layout parameters and the inflated view is added
   * to it. Otherwise, root only sizes the view and the caller adds it later.
   */
  @NonNull
  public static CxSelectionFieldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view has no parent layout parameters until the
   * caller attaches it.
   */
  @NonNull
  public static CxSelectionFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CxSelectionFieldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, inflating R.layout.cx_selection_field and returning the binding
    // created for that layout with the given component.
    return ViewDataBinding.<CxSelectionFieldBinding>inflateInternal(inflater, R.layout.cx_selection_field, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CxSelectionFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false mirrors the parentless overload above.
    return ViewDataBinding.<CxSelectionFieldBinding>inflateInternal(inflater, R.layout.cx_selection_field, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from cx_selection_field instead of inflating a new one.
   */
  public static CxSelectionFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxSelectionFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to cx_selection_field; a view from another layout yields a
    // binding of a different type.
    return (CxSelectionFieldBinding)bind(component, view, R.layout.cx_selection_field);
  }
}
