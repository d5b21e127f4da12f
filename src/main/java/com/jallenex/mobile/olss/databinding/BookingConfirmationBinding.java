/*
 * Exposes the views of a booking confirmation block (content, PNR and title text plus a
 * SimpleDraweeView header image) as final fields set once in the constructor. It also declares a
 * protected bindable ConfirmationMessageViewModel slot. This class gives that slot no setter or
 * getter, so only subclass or same-package code reaches it.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.ConfirmationMessageViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class BookingConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvConfirmationContent;

  @NonNull
  public final CustomTextView ctvConfirmationPnr;

  @NonNull
  public final CustomTextView ctvConfirmationTitle;

  @NonNull
  public final SimpleDraweeView sdvItemHeaderBookingConfirmation;

  @Bindable
  protected ConfirmationMessageViewModel mViewModel;

  public BookingConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvConfirmationContent, CustomTextView ctvConfirmationPnr,
      CustomTextView ctvConfirmationTitle, SimpleDraweeView sdvItemHeaderBookingConfirmation) {
    // ViewDataBinding uses the local field count to size its tracking of observable fields bound
    // in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvConfirmationContent = ctvConfirmationContent;
    this.ctvConfirmationPnr = ctvConfirmationPnr;
    this.ctvConfirmationTitle = ctvConfirmationTitle;
    this.sdvItemHeaderBookingConfirmation = sdvItemHeaderBookingConfirmation;
  }
}
