/*
 * Holds direct references to the views of a mismatch summary layout: two CTA buttons, their title
 * and content texts, the screen title and subtitle, and a close image. The constructor receives
 * each view already located and passes the component, root and local field count on to
 * ViewDataBinding. The class declares no bindable variables or binding logic of its own, so a
 * subclass supplies those.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class AbstractMismatchSummaryBinding extends ViewDataBinding {
   @NonNull
   public final CXCtaButton ctaAddBooking;
   @NonNull
   public final CXCtaButton ctaGuest;
   @NonNull
   public final CustomTextView ctvAddBookingContent;
   @NonNull
   public final CustomTextView ctvAddBookingTitle;
   @NonNull
   public final CustomTextView ctvGuestContent;
   @NonNull
   public final CustomTextView ctvGuestTitle;
   @NonNull
   public final CustomTextView ctvMismatchSubTitle;
   @NonNull
   public final CustomTextView ctvMismatchTitle;
   @NonNull
   public final ImageView ivMismatchClose;

   /**
    * Each view argument is stored unchanged in its final field. The fields are marked NonNull, so
    * callers must pass real views, because nothing here checks them.
    */
   public AbstractMismatchSummaryBinding(Object component, View root, int localFieldCount, CXCtaButton ctaAddBooking, CXCtaButton ctaGuest, CustomTextView ctvAddBookingContent, CustomTextView ctvAddBookingTitle, CustomTextView ctvGuestContent, CustomTextView ctvGuestTitle, CustomTextView ctvMismatchSubTitle, CustomTextView ctvMismatchTitle, ImageView ivMismatchClose) {
      super(component, root, localFieldCount);
      this.ctaAddBooking = ctaAddBooking;
      this.ctaGuest = ctaGuest;
      this.ctvAddBookingContent = ctvAddBookingContent;
      this.ctvAddBookingTitle = ctvAddBookingTitle;
      this.ctvGuestContent = ctvGuestContent;
      this.ctvGuestTitle = ctvGuestTitle;
      this.ctvMismatchSubTitle = ctvMismatchSubTitle;
      this.ctvMismatchTitle = ctvMismatchTitle;
      this.ivMismatchClose = ivMismatchClose;
   }
}
