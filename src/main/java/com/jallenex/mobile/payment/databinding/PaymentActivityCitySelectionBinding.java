/*
 * Holds typed references to the city selection layout's root LinearLayout and its six named child
 * views. inflate expands the layout without attaching it, adds it to the parent when asked, and
 * passes the root to bind. bind looks each child up by ID and either builds the binding or throws
 * a NullPointerException that names the first ID it could not find.
 */
package com.jallenex.mobile.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenex.mobile.payment.R;
import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;


public final class PaymentActivityCitySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final CustomEditText etAirports;

  @NonNull
  public final ImageView ivCancelSearch;

  @NonNull
  public final RecyclerView rvAirports;

  @NonNull
  public final CustomTextView tvCancel;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View vHeaderDivider;

  public PaymentActivityCitySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull CustomEditText etAirports,
      @NonNull ImageView ivCancelSearch, @NonNull RecyclerView rvAirports,
      @NonNull CustomTextView tvCancel, @NonNull CustomTextView tvTitle,
      @NonNull View vHeaderDivider) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.etAirports = etAirports;
    this.ivCancelSearch = ivCancelSearch;
    this.rvAirports = rvAirports;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vHeaderDivider = vHeaderDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the binding wraps the
    // layout root and never the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_activity_city_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityCitySelectionBinding bind(@NonNull View rootView) {
    // Holds the ID being checked so the exception after the block can name it.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the throw below. The
    // checks run in field order, so the first missing view is the one reported.
    missingId: {
      // The root itself is this view, so it needs no lookup or check.
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.etAirports;
      CustomEditText etAirports = ViewBindings.findChildViewById(rootView, id);
      if (etAirports == null) {
        break missingId;
      }

      id = R.id.ivCancelSearch;
      ImageView ivCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelSearch == null) {
        break missingId;
      }

      id = R.id.rvAirports;
      RecyclerView rvAirports = ViewBindings.findChildViewById(rootView, id);
      if (rvAirports == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vHeaderDivider;
      View vHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderDivider == null) {
        break missingId;
      }

      return new PaymentActivityCitySelectionBinding((LinearLayout) rootView, activityMain,
          etAirports, ivCancelSearch, rvAirports, tvCancel, tvTitle, vHeaderDivider);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
