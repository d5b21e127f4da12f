/*
 * Holds fixed, non-null references to the 24 views of a booking-retrieval form, along with the
 * RetrieveBookingViewModel that drives them. The form has four edit fields with labels and error
 * containers, and two radio choices, each with a row layout and an image. It also has a navigation
 * bar, an action button, a scroll root and sign-in text. A subclass builds the binding with every
 * view and supplies setRetrieveBookingModel, and getRetrieveBookingModel reads the stored model
 * back.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.RetrieveBookingViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXNavigationBar;
import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class RetrieveBookingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText cetBooking;

  @NonNull
  public final CustomEditText cetETicket;

  @NonNull
  public final CustomEditText cetFamilyName;

  @NonNull
  public final CustomEditText cetGivenName;

  @NonNull
  public final CXCtaButton ctaButton;

  /**
   * Only the booking and e-ticket fields expose an error text view. The family and given name
   * fields expose just their error containers.
   */
  @NonNull
  public final CustomTextView ctvBookingErrorMessage;

  @NonNull
  public final CustomTextView ctvBookingLabel;

  @NonNull
  public final CustomTextView ctvETicketErrorMessage;

  @NonNull
  public final CustomTextView ctvETicketLabel;

  @NonNull
  public final CustomTextView ctvFamilyNameLabel;

  @NonNull
  public final CustomTextView ctvGivenNameLabel;

  @NonNull
  public final ImageView ivBookingReference;

  @NonNull
  public final ImageView ivEticket;

  @NonNull
  public final CXNavigationBar layoutRetrieveBookingNavBar;

  @NonNull
  public final LinearLayout llBookingErrorMessage;

  @NonNull
  public final LinearLayout llETicketErrorMessage;

  @NonNull
  public final LinearLayout llFamilyNameErrorMessage;

  @NonNull
  public final LinearLayout llGivenNameErrorMessage;

  /**
   * The two radio buttons are plain RadioButtons held side by side. Nothing here ties them to each
   * other.
   */
  @NonNull
  public final RadioButton rbBookingReference;

  @NonNull
  public final RadioButton rbEticket;

  @NonNull
  public final RelativeLayout rlBookingReference;

  @NonNull
  public final RelativeLayout rlEticket;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Starts as null. Unlike the other bindings this one names its model field after the variable,
   * so its accessors are get and setRetrieveBookingModel rather than getViewModel and
   * setViewModel.
   */
  @Bindable
  protected RetrieveBookingViewModel mRetrieveBookingModel;

  /**
   * The views arrive in the same order as the fields. Runs of same-typed parameters, such as the
   * four CustomEditTexts and the six CustomTextViews, let a swapped argument compile while binding
   * the wrong view. Non-null views are expected but not checked here.
   */
  public RetrieveBookingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText cetBooking, CustomEditText cetETicket,
      CustomEditText cetFamilyName, CustomEditText cetGivenName, CXCtaButton ctaButton,
      CustomTextView ctvBookingErrorMessage, CustomTextView ctvBookingLabel,
      CustomTextView ctvETicketErrorMessage, CustomTextView ctvETicketLabel,
      CustomTextView ctvFamilyNameLabel, CustomTextView ctvGivenNameLabel,
      ImageView ivBookingReference, ImageView ivEticket,
      CXNavigationBar layoutRetrieveBookingNavBar, LinearLayout llBookingErrorMessage,
      LinearLayout llETicketErrorMessage, LinearLayout llFamilyNameErrorMessage,
      LinearLayout llGivenNameErrorMessage, RadioButton rbBookingReference, RadioButton rbEticket,
      RelativeLayout rlBookingReference, RelativeLayout rlEticket, ScrollView svRoot,
      TextView tvSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetBooking = cetBooking;
    this.cetETicket = cetETicket;
    this.cetFamilyName = cetFamilyName;
    this.cetGivenName = cetGivenName;
    this.ctaButton = ctaButton;
    this.ctvBookingErrorMessage = ctvBookingErrorMessage;
    this.ctvBookingLabel = ctvBookingLabel;
    this.ctvETicketErrorMessage = ctvETicketErrorMessage;
    this.ctvETicketLabel = ctvETicketLabel;
    this.ctvFamilyNameLabel = ctvFamilyNameLabel;
    this.ctvGivenNameLabel = ctvGivenNameLabel;
    this.ivBookingReference = ivBookingReference;
    this.ivEticket = ivEticket;
    this.layoutRetrieveBookingNavBar = layoutRetrieveBookingNavBar;
    this.llBookingErrorMessage = llBookingErrorMessage;
    this.llETicketErrorMessage = llETicketErrorMessage;
    this.llFamilyNameErrorMessage = llFamilyNameErrorMessage;
    this.llGivenNameErrorMessage = llGivenNameErrorMessage;
    this.rbBookingReference = rbBookingReference;
    this.rbEticket = rbEticket;
    this.rlBookingReference = rlBookingReference;
    this.rlEticket = rlEticket;
    this.svRoot = svRoot;
    this.tvSignIn = tvSignIn;
  }

  /**
   * Each subclass decides how storing the model updates mRetrieveBookingModel and refreshes the
   * form's views.
   */
  public abstract void setRetrieveBookingModel(RetrieveBookingViewModel retrieveBookingModel);

  @androidx.annotation.Nullable
  public RetrieveBookingViewModel getRetrieveBookingModel() {
      return mRetrieveBookingModel;
  }
}
