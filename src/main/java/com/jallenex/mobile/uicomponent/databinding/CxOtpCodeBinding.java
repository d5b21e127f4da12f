/*
 * Binds the cx_otp_code layout to typed fields: one EditText, eight FrameLayouts, one
 * LinearLayout, seven Spaces, eight TextViews and eight plain Views, all under a ConstraintLayout
 * root. The inflate overloads build the tree from that layout and hand it to bind, which can also
 * wrap a tree inflated elsewhere. bind resolves all thirty-three ids in a fixed order and stops at
 * the first it cannot find, throwing a NullPointerException with that id's resource name, so every
 * field of a returned binding is non-null. The class only stores these final references and adds
 * no listeners or other state.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxOtpCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMain;

  /**
   * Eight FrameLayouts numbered 1 to 8, looked up in numeric order by bind; a layout with fewer of
   * them fails binding at the first absent number.
   */
  @NonNull
  public final FrameLayout frmOtp1;

  @NonNull
  public final FrameLayout frmOtp2;

  @NonNull
  public final FrameLayout frmOtp3;

  @NonNull
  public final FrameLayout frmOtp4;

  @NonNull
  public final FrameLayout frmOtp5;

  @NonNull
  public final FrameLayout frmOtp6;

  @NonNull
  public final FrameLayout frmOtp7;

  @NonNull
  public final FrameLayout frmOtp8;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Only seven Spaces exist against eight in each of the other numbered groups, so there is no
   * spOtp8 and bind never looks one up.
   */
  @NonNull
  public final Space spOtp1;

  @NonNull
  public final Space spOtp2;

  @NonNull
  public final Space spOtp3;

  @NonNull
  public final Space spOtp4;

  @NonNull
  public final Space spOtp5;

  @NonNull
  public final Space spOtp6;

  @NonNull
  public final Space spOtp7;

  /**
   * Resolved after all Spaces; the cast in bind throws ClassCastException if the layout puts a
   * view that is not a TextView under one of these ids.
   */
  @NonNull
  public final TextView tvOtp1;

  @NonNull
  public final TextView tvOtp2;

  @NonNull
  public final TextView tvOtp3;

  @NonNull
  public final TextView tvOtp4;

  @NonNull
  public final TextView tvOtp5;

  @NonNull
  public final TextView tvOtp6;

  @NonNull
  public final TextView tvOtp7;

  @NonNull
  public final TextView tvOtp8;

  /**
   * Typed as plain View, so bind stores whatever view carries each id without a cast; only
   * absence, not view class, can make these fail.
   */
  @NonNull
  public final View vCursor1;

  @NonNull
  public final View vCursor2;

  @NonNull
  public final View vCursor3;

  @NonNull
  public final View vCursor4;

  @NonNull
  public final View vCursor5;

  @NonNull
  public final View vCursor6;

  @NonNull
  public final View vCursor7;

  @NonNull
  public final View vCursor8;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * arguments follow the declaration order of the fields.
   */
  private CxOtpCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etMain,
      @NonNull FrameLayout frmOtp1, @NonNull FrameLayout frmOtp2, @NonNull FrameLayout frmOtp3,
      @NonNull FrameLayout frmOtp4, @NonNull FrameLayout frmOtp5, @NonNull FrameLayout frmOtp6,
      @NonNull FrameLayout frmOtp7, @NonNull FrameLayout frmOtp8,
      @NonNull LinearLayout linearLayout, @NonNull Space spOtp1, @NonNull Space spOtp2,
      @NonNull Space spOtp3, @NonNull Space spOtp4, @NonNull Space spOtp5, @NonNull Space spOtp6,
      @NonNull Space spOtp7, @NonNull TextView tvOtp1, @NonNull TextView tvOtp2,
      @NonNull TextView tvOtp3, @NonNull TextView tvOtp4, @NonNull TextView tvOtp5,
      @NonNull TextView tvOtp6, @NonNull TextView tvOtp7, @NonNull TextView tvOtp8,
      @NonNull View vCursor1, @NonNull View vCursor2, @NonNull View vCursor3,
      @NonNull View vCursor4, @NonNull View vCursor5, @NonNull View vCursor6,
      @NonNull View vCursor7, @NonNull View vCursor8) {
    this.rootView = rootView;
    this.etMain = etMain;
    this.frmOtp1 = frmOtp1;
    this.frmOtp2 = frmOtp2;
    this.frmOtp3 = frmOtp3;
    this.frmOtp4 = frmOtp4;
    this.frmOtp5 = frmOtp5;
    this.frmOtp6 = frmOtp6;
    this.frmOtp7 = frmOtp7;
    this.frmOtp8 = frmOtp8;
    this.linearLayout = linearLayout;
    this.spOtp1 = spOtp1;
    this.spOtp2 = spOtp2;
    this.spOtp3 = spOtp3;
    this.spOtp4 = spOtp4;
    this.spOtp5 = spOtp5;
    this.spOtp6 = spOtp6;
    this.spOtp7 = spOtp7;
    this.tvOtp1 = tvOtp1;
    this.tvOtp2 = tvOtp2;
    this.tvOtp3 = tvOtp3;
    this.tvOtp4 = tvOtp4;
    this.tvOtp5 = tvOtp5;
    this.tvOtp6 = tvOtp6;
    this.tvOtp7 = tvOtp7;
    this.tvOtp8 = tvOtp8;
    this.vCursor1 = vCursor1;
    this.vCursor2 = vCursor2;
    this.vCursor3 = vCursor3;
    this.vCursor4 = vCursor4;
    this.vCursor5 = vCursor5;
    this.vCursor6 = vCursor6;
    this.vCursor7 = vCursor7;
    this.vCursor8 = vCursor8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxOtpCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxOtpCodeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout parameters; attaching happens below so that bind
    // receives the layout's own root, which it casts to ConstraintLayout. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.cx_otp_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxOtpCodeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order: etMain, frame layouts 1 to 8, linearLayout, spaces 1 to 7,
      // text views 1 to 8, then views 1 to 8, and only the earliest missing id is reported. For
      // example, if both frmOtp5 and tvOtp2 are absent, the block breaks with id = R.id.frmOtp5
      // and tvOtp2 is never searched.
      id = R.id.etMain;
      EditText etMain = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMain == null) {
        break missingId;
      }

      id = R.id.frmOtp1;
      FrameLayout frmOtp1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frmOtp1 == null) {
        break missingId;
      }

      id = R.id.frmOtp2;
      FrameLayout frmOtp2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frmOtp2 == null) {
        break missingId;
      }

      id = R.id.frmOtp3;
      FrameLayout frmOtp3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frmOtp3 == null) {
        break missingId;
      }

      id = R.id.frmOtp4;
      FrameLayout frmOtp4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frmOtp4 == null) {
        break missingId;
      }

      id = R.id.frmOtp5;
      FrameLayout frmOtp5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frmOtp5 == null) {
        break missingId;
      }

      id = R.id.frmOtp6;
      FrameLayout frmOtp6 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frmOtp6 == null) {
        break missingId;
      }

      id = R.id.frmOtp7;
      FrameLayout frmOtp7 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frmOtp7 == null) {
        break missingId;
      }

      id = R.id.frmOtp8;
      FrameLayout frmOtp8 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frmOtp8 == null) {
        break missingId;
      }

      // Found by id like the other children, unlike the root, which bind uses as passed.
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.spOtp1;
      Space spOtp1 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spOtp1 == null) {
        break missingId;
      }

      id = R.id.spOtp2;
      Space spOtp2 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spOtp2 == null) {
        break missingId;
      }

      id = R.id.spOtp3;
      Space spOtp3 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spOtp3 == null) {
        break missingId;
      }

      id = R.id.spOtp4;
      Space spOtp4 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spOtp4 == null) {
        break missingId;
      }

      id = R.id.spOtp5;
      Space spOtp5 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spOtp5 == null) {
        break missingId;
      }

      id = R.id.spOtp6;
      Space spOtp6 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spOtp6 == null) {
        break missingId;
      }

      id = R.id.spOtp7;
      Space spOtp7 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spOtp7 == null) {
        break missingId;
      }

      id = R.id.tvOtp1;
      TextView tvOtp1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtp1 == null) {
        break missingId;
      }

      id = R.id.tvOtp2;
      TextView tvOtp2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtp2 == null) {
        break missingId;
      }

      id = R.id.tvOtp3;
      TextView tvOtp3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtp3 == null) {
        break missingId;
      }

      id = R.id.tvOtp4;
      TextView tvOtp4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtp4 == null) {
        break missingId;
      }

      id = R.id.tvOtp5;
      TextView tvOtp5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtp5 == null) {
        break missingId;
      }

      id = R.id.tvOtp6;
      TextView tvOtp6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtp6 == null) {
        break missingId;
      }

      id = R.id.tvOtp7;
      TextView tvOtp7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtp7 == null) {
        break missingId;
      }

      id = R.id.tvOtp8;
      TextView tvOtp8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtp8 == null) {
        break missingId;
      }

      // No cast on these eight lookups, matching the View-typed fields.
      id = R.id.vCursor1;
      View vCursor1 = ViewBindings.findChildViewById(rootView, id);
      if (vCursor1 == null) {
        break missingId;
      }

      id = R.id.vCursor2;
      View vCursor2 = ViewBindings.findChildViewById(rootView, id);
      if (vCursor2 == null) {
        break missingId;
      }

      id = R.id.vCursor3;
      View vCursor3 = ViewBindings.findChildViewById(rootView, id);
      if (vCursor3 == null) {
        break missingId;
      }

      id = R.id.vCursor4;
      View vCursor4 = ViewBindings.findChildViewById(rootView, id);
      if (vCursor4 == null) {
        break missingId;
      }

      id = R.id.vCursor5;
      View vCursor5 = ViewBindings.findChildViewById(rootView, id);
      if (vCursor5 == null) {
        break missingId;
      }

      id = R.id.vCursor6;
      View vCursor6 = ViewBindings.findChildViewById(rootView, id);
      if (vCursor6 == null) {
        break missingId;
      }

      id = R.id.vCursor7;
      View vCursor7 = ViewBindings.findChildViewById(rootView, id);
      if (vCursor7 == null) {
        break missingId;
      }

      id = R.id.vCursor8;
      View vCursor8 = ViewBindings.findChildViewById(rootView, id);
      if (vCursor8 == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed; the root cast here is where a root
      // that is not a ConstraintLayout fails, with ClassCastException rather than the
      // NullPointerException below.
      return new CxOtpCodeBinding((ConstraintLayout) rootView, etMain, frmOtp1, frmOtp2, frmOtp3,
          frmOtp4, frmOtp5, frmOtp6, frmOtp7, frmOtp8, linearLayout, spOtp1, spOtp2, spOtp3,
          spOtp4, spOtp5, spOtp6, spOtp7, tvOtp1, tvOtp2, tvOtp3, tvOtp4, tvOtp5, tvOtp6, tvOtp7,
          tvOtp8, vCursor1, vCursor2, vCursor3, vCursor4, vCursor5, vCursor6, vCursor7, vCursor8);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports that
    // view; callers of bind and inflate see a mismatched layout as this exception, never as a null
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
