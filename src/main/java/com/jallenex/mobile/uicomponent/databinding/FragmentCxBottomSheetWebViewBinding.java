/*
 * Gives typed access to the four views of the fragment_cx_bottom_sheet_web_view layout (error
 * container, progress bar, refresh text and WebView), together with the CxBottomSheetViewModel
 * bound to them. Each static inflate and bind factory passes this one layout id to
 * ViewDataBinding's inflateInternal or bind. The caller gets back a concrete binding whose
 * setViewModel fills mViewModel and schedules a rebind. The view fields are final and set once in
 * the constructor, so they keep pointing at the same views for the binding's lifetime.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxBottomSheet.CxBottomSheetViewModel;

public abstract class FragmentCxBottomSheetWebViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView tvRefresh;

  @NonNull
  public final WebView wv;

  /**
   * The subclass's setViewModel writes this and getViewModel reads it back; it stays null until a
   * view model is set.
   */
  @Bindable
  protected CxBottomSheetViewModel mViewModel;

  public FragmentCxBottomSheetWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layError, ProgressBar progressBar, CustomTextView tvRefresh, WebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layError = layError;
    this.progressBar = progressBar;
    this.tvRefresh = tvRefresh;
    this.wv = wv;
  }

  public abstract void setViewModel(@Nullable CxBottomSheetViewModel viewModel);

  @Nullable
  public CxBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCxBottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Picks up DataBindingUtil's default component, just as the single-argument inflate and bind
    // do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCxBottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCxBottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCxBottomSheetWebViewBinding>inflateInternal(inflater, R.layout.fragment_cx_bottom_sheet_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCxBottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is left detached, and the caller must
    // add it to a view hierarchy.
    return ViewDataBinding.<FragmentCxBottomSheetWebViewBinding>inflateInternal(inflater, R.layout.fragment_cx_bottom_sheet_web_view, null, false, component);
  }

  public static FragmentCxBottomSheetWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCxBottomSheetWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCxBottomSheetWebViewBinding)bind(component, view, R.layout.fragment_cx_bottom_sheet_web_view);
  }
}
