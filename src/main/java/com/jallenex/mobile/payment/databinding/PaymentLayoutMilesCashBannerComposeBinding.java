/*
 * Wraps a layout whose root is a single ComposeView and has no other bound views. bind checks the
 * root for null and casts it to ComposeView. inflate builds the view unattached, optionally adds
 * it to the parent, and then binds it.
 */
package com.jallenex.mobile.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.jallenex.mobile.payment.R;

import androidx.viewbinding.ViewBinding;

public final class PaymentLayoutMilesCashBannerComposeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  public PaymentLayoutMilesCashBannerComposeBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLayoutMilesCashBannerComposeBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" instead of failing later on first
    // use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root is not a ComposeView.
    return new PaymentLayoutMilesCashBannerComposeBinding((ComposeView) rootView);
  }

  @NonNull
  public static PaymentLayoutMilesCashBannerComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLayoutMilesCashBannerComposeBinding inflate(
      @NonNull LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the parent can supply layout params, and then attaches by
    // hand below.
    View root = inflater.inflate(R.layout.payment_layout_miles_cash_banner_compose, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
