/*
 * View binding for payment_layout_card_icon_item, whose root is itself the ImageView, so rootView
 * and ivCardIcon refer to the same object. Both inflate overloads go through bind, which does the
 * null check and the cast.
 */
package com.jallenex.mobile.payment.databinding;

import com.jallenex.mobile.payment.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;



import androidx.viewbinding.ViewBinding;

public final class PaymentLayoutCardIconItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivCardIcon;

  public PaymentLayoutCardIconItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivCardIcon) {
    this.rootView = rootView;
    this.ivCardIcon = ivCardIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLayoutCardIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLayoutCardIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new view itself rather than the parent;
    // attaching happens afterwards through addView. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.payment_layout_card_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentLayoutCardIconItemBinding bind(@NonNull View rootView) {
    // A null view throws with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is not an ImageView.
    ImageView ivCardIcon = (ImageView)rootView;

    return new PaymentLayoutCardIconItemBinding((ImageView) rootView, ivCardIcon);
  }
}
