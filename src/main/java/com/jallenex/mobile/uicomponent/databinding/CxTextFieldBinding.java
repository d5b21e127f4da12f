/*
 * Declares the typed view handles and the one bindable variable for the cx_text_field layout, and
 * leaves the variable's setter to a concrete subclass. The inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal. The bind overloads attach to an already inflated view
 * through ViewDataBinding.bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once by the
 * constructor, so a subclass has to resolve every view before it calls super.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public abstract class CxTextFieldBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText cetCxTextInputFieldEditText;

  @NonNull
  public final CustomTextView ctvCxTextInputFieldNotifyMessage;

  @NonNull
  public final CustomTextView ctvCxTextInputFieldRemark;

  @NonNull
  public final CustomTextView ctvCxTextInputFieldTitle;

  @NonNull
  public final CustomTextView ctvHeader;

  @NonNull
  public final ImageView ivCxTextInputFieldInfoIcon;

  @NonNull
  public final ImageView ivCxTextInputFieldNotifyIcon;

  @NonNull
  public final LinearLayout llCxImageFiled;

  @NonNull
  public final ConstraintLayout llCxTextInputFieldInputArea;

  @NonNull
  public final RelativeLayout rlCxTextInputField;

  @NonNull
  public final Space textInputFieldBottomSpace;

  /**
   * Listener exposed to layout expressions as textFieldEventListener. It stays null until the
   * subclass setter stores a value, and getTextFieldEventListener returns whatever was stored
   * last.
   */
  @Bindable
  protected CXTextField.TextFieldEventListener mTextFieldEventListener;

  /**
   * Receives views already located by the subclass. _localFieldCount goes to ViewDataBinding as
   * the number of observable fields this binding tracks.
   */
  public CxTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText cetCxTextInputFieldEditText,
      CustomTextView ctvCxTextInputFieldNotifyMessage, CustomTextView ctvCxTextInputFieldRemark,
      CustomTextView ctvCxTextInputFieldTitle, CustomTextView ctvHeader,
      ImageView ivCxTextInputFieldInfoIcon, ImageView ivCxTextInputFieldNotifyIcon,
      LinearLayout llCxImageFiled, ConstraintLayout llCxTextInputFieldInputArea,
      RelativeLayout rlCxTextInputField, Space textInputFieldBottomSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetCxTextInputFieldEditText = cetCxTextInputFieldEditText;
    this.ctvCxTextInputFieldNotifyMessage = ctvCxTextInputFieldNotifyMessage;
    this.ctvCxTextInputFieldRemark = ctvCxTextInputFieldRemark;
    this.ctvCxTextInputFieldTitle = ctvCxTextInputFieldTitle;
    this.ctvHeader = ctvHeader;
    this.ivCxTextInputFieldInfoIcon = ivCxTextInputFieldInfoIcon;
    this.ivCxTextInputFieldNotifyIcon = ivCxTextInputFieldNotifyIcon;
    this.llCxImageFiled = llCxImageFiled;
    this.llCxTextInputFieldInputArea = llCxTextInputFieldInputArea;
    this.rlCxTextInputField = rlCxTextInputField;
    this.textInputFieldBottomSpace = textInputFieldBottomSpace;
  }

  /**
   * Left abstract; the concrete subclass stores the value in mTextFieldEventListener.
   */
  public abstract void setTextFieldEventListener(@Nullable CXTextField.TextFieldEventListener textFieldEventListener);

  @Nullable
  public CXTextField.TextFieldEventListener getTextFieldEventListener() {
    return mTextFieldEventListener;
  }

  /**
   * Passing attachToRoot true adds the inflated layout to root; with a null root there is nothing
   * to attach to.
   */
  @NonNull
  public static CxTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static CxTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CxTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. The layout id ties this class to cx_text_field, so the
    // returned binding only fits that layout.
    return ViewDataBinding.<CxTextFieldBinding>inflateInternal(inflater, R.layout.cx_text_field, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CxTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CxTextFieldBinding>inflateInternal(inflater, R.layout.cx_text_field, null, false, component);
  }

  /**
   * Binds to a view already inflated from cx_text_field. The cast assumes the binding produced for
   * that layout is a CxTextFieldBinding.
   */
  public static CxTextFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxTextFieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (CxTextFieldBinding)bind(component, view, R.layout.cx_text_field);
  }
}
