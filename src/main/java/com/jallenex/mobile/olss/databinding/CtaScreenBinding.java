/*
 * Keeps one final reference per view plus a view model slot. The views are fixed in the
 * constructor, while the model can be swapped any number of times through setViewModel. Because
 * the parent ScrollView is held alongside its children, code can reach both the whole scrolling
 * area and each single view.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.exbd.viewModel.ScanSolleBexViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Base binding for a call-to-action screen with a title, content, back icon and next button,
 * driven by a ScanSolleBexViewModel.
 */
public abstract class CtaScreenBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton ctaNext;

  @NonNull
  public final CustomTextView ctvContent;

  @NonNull
  public final CustomTextView ctvTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ScrollView svParent;

  @Bindable
  protected ScanSolleBexViewModel mViewModel;

  public CtaScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton ctaNext, CustomTextView ctvContent, CustomTextView ctvTitle, ImageView ivBack,
      ScrollView svParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaNext = ctaNext;
    this.ctvContent = ctvContent;
    this.ctvTitle = ctvTitle;
    this.ivBack = ivBack;
    this.svParent = svParent;
  }

  public abstract void setViewModel(@Nullable ScanSolleBexViewModel viewModel);

  /**
   * Null until a model is assigned; afterwards it returns the latest one.
   */
  @androidx.annotation.Nullable
  public ScanSolleBexViewModel getViewModel() {
      return mViewModel;
  }
}
