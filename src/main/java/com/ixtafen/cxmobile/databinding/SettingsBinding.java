/*
 * Holds typed references to the views of a settings layout and to the LrpSettingsViewModel they
 * bind to. The constructor passes root, binding component and observed-field count to
 * ViewDataBinding, then stores eighteen views in parameter order. A subclass implements
 * setViewModel. getViewModel reads back the same protected field, so callers can fetch the model
 * from the binding instead of keeping their own reference.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.LrpSettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelectLanguage;

  @NonNull
  public final CustomTextView ctvAccountDeletion;

  @NonNull
  public final CustomTextView ctvHeader;

  @NonNull
  public final CustomTextView ctvICPFiling;

  @NonNull
  public final CustomTextView ctvLanguageTitle;

  @NonNull
  public final CustomTextView ctvNotificationTitle;

  @NonNull
  public final CustomTextView ctvSelectedLanguage;

  @NonNull
  public final CustomTextView ctvSwitchEnvironment;

  @NonNull
  public final CustomTextView ctvUpdatedDate;

  @NonNull
  public final CustomTextView ctvVersion;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotificationArrow;

  @NonNull
  public final ImageView ivSwitchEnvironmentArrow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlEnvList;

  @NonNull
  public final RelativeLayout rlEnvironment;

  @NonNull
  public final RelativeLayout rlLoadingHolder;

  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * LanguageSelectBinding uses the same view model type, so one LrpSettingsViewModel instance can
   * back both layouts.
   */
  @Bindable
  protected LrpSettingsViewModel mViewModel;

  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelectLanguage, CustomTextView ctvAccountDeletion,
      CustomTextView ctvHeader, CustomTextView ctvICPFiling, CustomTextView ctvLanguageTitle,
      CustomTextView ctvNotificationTitle, CustomTextView ctvSelectedLanguage,
      CustomTextView ctvSwitchEnvironment, CustomTextView ctvUpdatedDate, CustomTextView ctvVersion,
      ImageView ivBack, ImageView ivNotificationArrow, ImageView ivSwitchEnvironmentArrow,
      LinearLayout llBottom, RelativeLayout rlEnvList, RelativeLayout rlEnvironment,
      RelativeLayout rlLoadingHolder, RelativeLayout rlNotification) {
    // The root and binding component go to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelectLanguage = clSelectLanguage;
    this.ctvAccountDeletion = ctvAccountDeletion;
    this.ctvHeader = ctvHeader;
    this.ctvICPFiling = ctvICPFiling;
    this.ctvLanguageTitle = ctvLanguageTitle;
    this.ctvNotificationTitle = ctvNotificationTitle;
    this.ctvSelectedLanguage = ctvSelectedLanguage;
    this.ctvSwitchEnvironment = ctvSwitchEnvironment;
    this.ctvUpdatedDate = ctvUpdatedDate;
    this.ctvVersion = ctvVersion;
    this.ivBack = ivBack;
    this.ivNotificationArrow = ivNotificationArrow;
    this.ivSwitchEnvironmentArrow = ivSwitchEnvironmentArrow;
    this.llBottom = llBottom;
    this.rlEnvList = rlEnvList;
    this.rlEnvironment = rlEnvironment;
    this.rlLoadingHolder = rlLoadingHolder;
    this.rlNotification = rlNotification;
  }

  /**
   * The implementing subclass decides how the value reaches mViewModel, and getViewModel returns
   * whatever it stored.
   */
  public abstract void setViewModel(@Nullable LrpSettingsViewModel viewModel);

    /**
     * Returns null until a model has been stored in mViewModel; it does no lookup of its own.
     */
    public LrpSettingsViewModel getViewModel() {
        return mViewModel;
    }
}
