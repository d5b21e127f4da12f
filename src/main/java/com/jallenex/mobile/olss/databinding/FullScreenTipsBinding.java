/*
 * Binds a full-screen tips layout through seven view references captured in the constructor and a
 * BaseCheckInViewModel. Callers set the model through setViewModel and read it back through
 * getViewModel. The views are final and fixed at construction, while the model field can be
 * replaced through the setter.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.exbd.viewModel.BaseCheckInViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.jetpackCompose.CXMessageNoteView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FullScreenTipsBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton ctaRegisterNow;

  @NonNull
  public final CustomTextView ctvTipsContent;

  @NonNull
  public final CustomTextView ctvTipsTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView ivFullScreenTipsImage;

  @NonNull
  public final CXMessageNoteView messageNoteReason;

  @NonNull
  public final NestedScrollView svContent;

  /**
   * Null until setViewModel assigns it, which is why getViewModel is marked Nullable.
   */
  @Bindable
  protected BaseCheckInViewModel mViewModel;

  public FullScreenTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton ctaRegisterNow, CustomTextView ctvTipsContent, CustomTextView ctvTipsTitle,
      ImageView ivClose, SimpleDraweeView ivFullScreenTipsImage,
      CXMessageNoteView messageNoteReason, NestedScrollView svContent) {
    // Java requires the superclass call first, so ViewDataBinding setup runs before any view field
    // below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaRegisterNow = ctaRegisterNow;
    this.ctvTipsContent = ctvTipsContent;
    this.ctvTipsTitle = ctvTipsTitle;
    this.ivClose = ivClose;
    this.ivFullScreenTipsImage = ivFullScreenTipsImage;
    this.messageNoteReason = messageNoteReason;
    this.svContent = svContent;
  }

  /**
   * Abstract here, so a concrete subclass supplies the body; getViewModel below reads mViewModel
   * directly and does not go through this method.
   */
  public abstract void setViewModel(BaseCheckInViewModel viewModel);

  @androidx.annotation.Nullable
  public BaseCheckInViewModel getViewModel() {
      return mViewModel;
  }
}
