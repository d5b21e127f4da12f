/*
 * Binds the month-and-year picker layout with plain view binding: a LinearLayout root and two
 * NumberPickers found by id, with no observers and no rebinding. inflate always inflates without
 * attaching and then adds the root to the parent itself. bind looks up each child by id and throws
 * as soon as one is absent.
 */
package com.jallenex.mobile.payment.databinding;

import com.jallenex.mobile.payment.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;



import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentMonthYearPickerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npMonth;

  @NonNull
  public final NumberPicker npYear;

  public PaymentMonthYearPickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker npMonth, @NonNull NumberPicker npYear) {
    this.rootView = rootView;
    this.npMonth = npMonth;
    this.npYear = npYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and parent is null, the addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.payment_month_year_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMonthYearPickerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.npMonth;
      NumberPicker npMonth = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (npMonth == null) {
        break missingId;
      }

      id = R.id.npYear;
      NumberPicker npYear = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PaymentMonthYearPickerBinding((LinearLayout) rootView, npMonth, npYear);
    }
    // getResourceName turns the failed id into its resource name; for example, if npMonth is found
    // but npYear is not, the message names npYear.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, with the view's resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
