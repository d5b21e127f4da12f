/*
 * Declares the typed view handles for the cx_remark_panel layout, a bindable event listener, and
 * the static ways to get a binding for that layout. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.cx_remark_panel, and the bind overloads end in
 * ViewDataBinding.bind with the same layout id. The runtime chooses the concrete subclass that is
 * returned. The view handles are final and fixed by the constructor, while the listener sits in a
 * protected field written by the subclass's setter and read by getRemarkPanelEventListener.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

/**
 * A subclass must pass the views in the constructor's order and implement
 * setRemarkPanelEventListener.
 */
public abstract class CxRemarkPanelBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvRemarkPanelContent;

  @NonNull
  public final CustomTextView ctvRemarkPanelTitle;

  @NonNull
  public final ImageView ivRemarkPanelIcon;

  @NonNull
  public final LinearLayout llTextContentHolder;

  @NonNull
  public final RelativeLayout rlRemarkPanel;

  @NonNull
  public final ScrollView svRemarkPanelContent;

  @NonNull
  public final View vRemarkPanelBottomShadow;

  @NonNull
  public final View vRemarkPanelTopShadow;

  /**
   * Null until the subclass setter stores a listener; the getter returns this field unchanged.
   */
  @Bindable
  protected CXRemarkPanel.RemarkPanelEventListener mRemarkPanelEventListener;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass watches; each
   * view argument lands in the field of the same name, so argument order must match this parameter
   * list.
   */
  public CxRemarkPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvRemarkPanelContent, CustomTextView ctvRemarkPanelTitle,
      ImageView ivRemarkPanelIcon, LinearLayout llTextContentHolder, RelativeLayout rlRemarkPanel,
      ScrollView svRemarkPanelContent, View vRemarkPanelBottomShadow, View vRemarkPanelTopShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvRemarkPanelContent = ctvRemarkPanelContent;
    this.ctvRemarkPanelTitle = ctvRemarkPanelTitle;
    this.ivRemarkPanelIcon = ivRemarkPanelIcon;
    this.llTextContentHolder = llTextContentHolder;
    this.rlRemarkPanel = rlRemarkPanel;
    this.svRemarkPanelContent = svRemarkPanelContent;
    this.vRemarkPanelBottomShadow = vRemarkPanelBottomShadow;
    this.vRemarkPanelTopShadow = vRemarkPanelTopShadow;
  }

  /**
   * The concrete binding decides whether storing the listener marks anything dirty.
   */
  public abstract void setRemarkPanelEventListener(
      @Nullable CXRemarkPanel.RemarkPanelEventListener remarkPanelEventListener);

  @Nullable
  public CXRemarkPanel.RemarkPanelEventListener getRemarkPanelEventListener() {
    return mRemarkPanelEventListener;
  }

  /**
   * Delegates with the default component to the overload below that passes a null root and
   * attachToRoot false.
   */
  @NonNull
  public static CxRemarkPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument overload but with the default component; root may be null when
   * attachToRoot is false.
   */
  @NonNull
  public static CxRemarkPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated for taking an untyped component; forwards root and attachToRoot unchanged to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static CxRemarkPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CxRemarkPanelBinding>inflateInternal(inflater, R.layout.cx_remark_panel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static CxRemarkPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CxRemarkPanelBinding>inflateInternal(inflater, R.layout.cx_remark_panel, null, false, component);
  }

  /**
   * For a view already inflated from cx_remark_panel, using the default component.
   */
  public static CxRemarkPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxRemarkPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding from the layout id, and the result is cast to this type.
    return (CxRemarkPanelBinding)bind(component, view, R.layout.cx_remark_panel);
  }
}
