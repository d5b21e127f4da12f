/*
 * Declares the typed view handles and the bindable callback for the cx_remark_bar layout, and the
 * static entry points that create or attach such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.cx_remark_bar, and both bind overloads end in
 * ViewDataBinding.bind. Either route returns whatever concrete subclass the data binding runtime
 * builds for that layout. The view fields are set once in the constructor, while the callback
 * lives in a protected field that the subclass's setter fills and getRemarkBarCallback reads.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.CxRemarkBar;
import com.jallenex.mobile.uicomponent.R;

/**
 * Subclasses supply the views in constructor order and implement setRemarkBarCallback.
 */
public abstract class CxRemarkBarBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomTextView ctvRemarkMessage;

  @NonNull
  public final ImageView ivRemarkIcon;

  @NonNull
  public final ConstraintLayout llRemarkBar;

  @NonNull
  public final LinearLayout llRemarkBarView;

  @NonNull
  public final LottieAnimationView lottieRemarkLoading;

  @NonNull
  public final View shadowView;

  @NonNull
  public final CustomTextView tvRemarkButton;

  /**
   * Null until a subclass setter stores a callback; getRemarkBarCallback returns this field as is.
   */
  @Bindable
  protected CxRemarkBar.CxRemarkBarCallback mRemarkBarCallback;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * are stored in the order given, so a caller must pass them in this parameter order.
   */
  public CxRemarkBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CustomTextView ctvRemarkMessage, ImageView ivRemarkIcon,
      ConstraintLayout llRemarkBar, LinearLayout llRemarkBarView,
      LottieAnimationView lottieRemarkLoading, View shadowView, CustomTextView tvRemarkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.ctvRemarkMessage = ctvRemarkMessage;
    this.ivRemarkIcon = ivRemarkIcon;
    this.llRemarkBar = llRemarkBar;
    this.llRemarkBarView = llRemarkBarView;
    this.lottieRemarkLoading = lottieRemarkLoading;
    this.shadowView = shadowView;
    this.tvRemarkButton = tvRemarkButton;
  }

  /**
   * Implemented by the concrete binding, which decides whether setting the callback schedules a
   * rebind.
   */
  public abstract void setRemarkBarCallback(
      @Nullable CxRemarkBar.CxRemarkBarCallback remarkBarCallback);

  @Nullable
  public CxRemarkBar.CxRemarkBarCallback getRemarkBarCallback() {
    return mRemarkBarCallback;
  }

  /**
   * Uses the default component and goes through the one-argument-component overload, so the view
   * is inflated with no parent and not attached.
   */
  @NonNull
  public static CxRemarkBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; with attachToRoot true the inflated layout is added to root.
   */
  @NonNull
  public static CxRemarkBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes the component as a plain Object; it passes root and attachToRoot
   * straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static CxRemarkBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CxRemarkBarBinding>inflateInternal(inflater, R.layout.cx_remark_bar, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static CxRemarkBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CxRemarkBarBinding>inflateInternal(inflater, R.layout.cx_remark_bar, null, false, component);
  }

  /**
   * Binds a view already inflated from cx_remark_bar, using the default component.
   */
  public static CxRemarkBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxRemarkBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's result to this type; the layout id tells the runtime which binding class
    // to build.
    return (CxRemarkBarBinding)bind(component, view, R.layout.cx_remark_bar);
  }
}
