/*
 * Binds a dialog layout with a back button, a title, a content text, a close icon and a
 * CXMessageNoteView named error, backed by a FailedPageViewModel. The constructor fixes the five
 * view references. The model is written through the abstract setViewModel and read through
 * getViewModel, which yields null until a model has been set.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.exbd.viewModel.FailedPageViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.jetpackCompose.CXMessageNoteView;

public abstract class OlciExbdDialogBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton ctaBack;

  @NonNull
  public final CustomTextView ctvContent;

  @NonNull
  public final CustomTextView ctvTitle;

  @NonNull
  public final CXMessageNoteView error;

  @NonNull
  public final ImageView ivClose;

  @Bindable
  protected FailedPageViewModel mViewModel;

  public OlciExbdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton ctaBack, CustomTextView ctvContent, CustomTextView ctvTitle,
      CXMessageNoteView error, ImageView ivClose) {
    // Java requires this superclass call before the five view fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaBack = ctaBack;
    this.ctvContent = ctvContent;
    this.ctvTitle = ctvTitle;
    this.error = error;
    this.ivClose = ivClose;
  }

  public abstract void setViewModel(FailedPageViewModel viewModel);

  @androidx.annotation.Nullable
  public FailedPageViewModel getViewModel() {
      return mViewModel;
  }
}
