package com.ixtafen.cxmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

/**
 * Base of ActivityBoardingpassSentConfirmationBinding (layout activity_boardingpass_sent_confirmation): the views it binds and the variables it takes.
 */
public abstract class BoardingPassSentConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView ctxPaxNameList;
  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView ctxPhoneNumberList;
  @NonNull
  public final com.jallenex.mobile.uicomponent.databinding.StatusBarBinding header;
  @NonNull
  public final android.widget.ImageView ivIcon;
  @NonNull
  public final com.jallenex.mobile.olss.databinding.RatingDialogBinding3 rating;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFlightList;
  @NonNull
  public final android.widget.ScrollView scrollview;
  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView tvAlertContent;

  @Bindable
  protected model.CtaModel mCtaModel;

  @Bindable
  protected com.jallenex.mobile.olss.rating.RatingViewModel mRatingDialogViewModel;

  @Bindable
  protected com.jallenex.mobile.viewModel.BoardingPassSentConfirmationViewModel mActivityViewModel;

  protected BoardingPassSentConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.jallenex.mobile.uicomponent.CustomTextView ctxPaxNameList, com.jallenex.mobile.uicomponent.CustomTextView ctxPhoneNumberList, com.jallenex.mobile.uicomponent.databinding.StatusBarBinding header, android.widget.ImageView ivIcon, com.jallenex.mobile.olss.databinding.RatingDialogBinding3 rating, androidx.recyclerview.widget.RecyclerView rvFlightList, android.widget.ScrollView scrollview, com.jallenex.mobile.uicomponent.CustomTextView tvAlertContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctxPaxNameList = ctxPaxNameList;
    this.ctxPhoneNumberList = ctxPhoneNumberList;
    this.header = header;
    this.ivIcon = ivIcon;
    this.rating = rating;
    this.rvFlightList = rvFlightList;
    this.scrollview = scrollview;
    this.tvAlertContent = tvAlertContent;
  }

  public abstract void setCtaModel(@Nullable model.CtaModel ctaModel);

  @Nullable
  public model.CtaModel getCtaModel() {
    return mCtaModel;
  }

  public abstract void setRatingDialogViewModel(@Nullable com.jallenex.mobile.olss.rating.RatingViewModel ratingDialogViewModel);

  @Nullable
  public com.jallenex.mobile.olss.rating.RatingViewModel getRatingDialogViewModel() {
    return mRatingDialogViewModel;
  }

  public abstract void setActivityViewModel(@Nullable com.jallenex.mobile.viewModel.BoardingPassSentConfirmationViewModel activityViewModel);

  @Nullable
  public com.jallenex.mobile.viewModel.BoardingPassSentConfirmationViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static BoardingPassSentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BoardingPassSentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BoardingPassSentConfirmationBinding>inflateInternal(inflater, R.layout.activity_boardingpass_sent_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static BoardingPassSentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BoardingPassSentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BoardingPassSentConfirmationBinding>inflateInternal(inflater, R.layout.activity_boardingpass_sent_confirmation, null, false, component);
  }

  public static BoardingPassSentConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoardingPassSentConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    return (BoardingPassSentConfirmationBinding) bind(component, view, R.layout.activity_boardingpass_sent_confirmation);
  }
}
