/*
 * Holds the views of a full-screen new feature tip: title and content texts, a drawee image view,
 * a close icon and a CTA button, plus a bindable NewFeatureTipViewModel. The constructor only
 * stores the views it is given. A subclass implements setViewModel to keep the tip model and apply
 * it to those views.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.NewFeatureTipViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FullScreenTipsBinding extends ViewDataBinding {
   @NonNull
   public final CustomTextView ctvTipsContent;
   @NonNull
   public final CustomTextView ctvTipsTitle;
   @NonNull
   public final SimpleDraweeView ivFullScreenTipsImage;
   @NonNull
   public final ImageView ivTipsClose;
   /**
    * Tip model behind the screen, supplied through setViewModel; protected so the implementing
    * subclass can store and read it.
    */
   @Bindable
   protected NewFeatureTipViewModel mViewModel;
   @NonNull
   public final CXCtaButton rlFullScreenTipsCTA;

   public FullScreenTipsBinding(Object component, View root, int localFieldCount, CustomTextView ctvTipsContent, CustomTextView ctvTipsTitle, SimpleDraweeView ivFullScreenTipsImage, ImageView ivTipsClose, CXCtaButton rlFullScreenTipsCTA) {
      super(component, root, localFieldCount);
      this.ctvTipsContent = ctvTipsContent;
      this.ctvTipsTitle = ctvTipsTitle;
      this.ivFullScreenTipsImage = ivFullScreenTipsImage;
      this.ivTipsClose = ivTipsClose;
      this.rlFullScreenTipsCTA = rlFullScreenTipsCTA;
   }

   public abstract void setViewModel(NewFeatureTipViewModel viewModel);
}
