/*
 * Gives typed access to the views of a boarding-gate tips screen: the ctaClose and
 * ctaRegisterNextPax buttons, title and content text, ctxZendeBex text, three ImageViews and a
 * full-screen SimpleDraweeView image. It also carries one bindable CreateSuccessViewModel. The
 * constructor receives views that are already inflated and stores each in a final field, so the
 * references never change for the life of the binding. A subclass writes the view model slot
 * through setViewModel, and getViewModel reads it.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.exbd.viewModel.CreateSuccessViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class BoardingGateTipsBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton ctaClose;

  @NonNull
  public final CXCtaButton ctaRegisterNextPax;

  @NonNull
  public final CustomTextView ctvContent;

  @NonNull
  public final CustomTextView ctvTitle;

  @NonNull
  public final CustomTextView ctxZendeBex;

  @NonNull
  public final ImageView ivBoardingGate;

  @NonNull
  public final SimpleDraweeView ivFullScreenTipsImage;

  @NonNull
  public final ImageView ivSecurityGate;

  @NonNull
  public final ImageView ivSelfZendeBex;

  @Bindable
  protected CreateSuccessViewModel mViewModel;

  public BoardingGateTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton ctaClose, CXCtaButton ctaRegisterNextPax, CustomTextView ctvContent,
      CustomTextView ctvTitle, CustomTextView ctxZendeBex, ImageView ivBoardingGate,
      SimpleDraweeView ivFullScreenTipsImage, ImageView ivSecurityGate, ImageView ivSelfZendeBex) {
    // Java requires the superclass constructor to run first, so the binding component, root view
    // and local field count are handed to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaClose = ctaClose;
    this.ctaRegisterNextPax = ctaRegisterNextPax;
    this.ctvContent = ctvContent;
    this.ctvTitle = ctvTitle;
    this.ctxZendeBex = ctxZendeBex;
    this.ivBoardingGate = ivBoardingGate;
    this.ivFullScreenTipsImage = ivFullScreenTipsImage;
    this.ivSecurityGate = ivSecurityGate;
    this.ivSelfZendeBex = ivSelfZendeBex;
  }

  public abstract void setViewModel(CreateSuccessViewModel viewModel);

  @androidx.annotation.Nullable
  public CreateSuccessViewModel getViewModel() {
      return mViewModel;
  }
}
