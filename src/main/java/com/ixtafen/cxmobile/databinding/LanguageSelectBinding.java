/*
 * Gives typed access to the views of a language and environment selection layout, and to the
 * LrpSettingsViewModel behind them. The constructor forwards root, binding component and
 * observed-field count to ViewDataBinding. It then stores fourteen references, one per parameter
 * in the same order. Callers reach each view through a final field rather than an id lookup.
 * SettingsBinding binds the same view model type and also has rlEnvList, rlEnvironment and
 * rlNotification fields.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.jallenex.mobile.viewModel.LrpSettingsViewModel;

public abstract class LanguageSelectBinding extends ViewDataBinding {
  @NonNull
  public final Space anchor;

  @NonNull
  public final CustomTextView ctvEnvironment;

  @NonNull
  public final CustomTextView ctvLanguage;

  @NonNull
  public final CustomTextView ctvLanguageHint;

  @NonNull
  public final CustomTextView ctvLanguageInfo;

  @NonNull
  public final CustomTextView ctvNotification;

  /**
   * This is a nested binding for an included layout rather than a View, so the status bar's own
   * views are reached through its fields.
   */
  @NonNull
  public final StatusBarBinding header;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final RelativeLayout llFooter;

  @NonNull
  public final RelativeLayout rlEnvList;

  @NonNull
  public final RelativeLayout rlEnvironment;

  @NonNull
  public final RelativeLayout rlLanguageInfo;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlSelectLanguage;

  /**
   * No setter is declared here, so this stays null unless a subclass or code in this package
   * assigns it.
   */
  @Bindable
  protected LrpSettingsViewModel mViewModel;

  public LanguageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space anchor, CustomTextView ctvEnvironment, CustomTextView ctvLanguage,
      CustomTextView ctvLanguageHint, CustomTextView ctvLanguageInfo,
      CustomTextView ctvNotification, StatusBarBinding header, ImageView ivDropdown,
      RelativeLayout llFooter, RelativeLayout rlEnvList, RelativeLayout rlEnvironment,
      RelativeLayout rlLanguageInfo, RelativeLayout rlNotification,
      RelativeLayout rlSelectLanguage) {
    // ViewDataBinding takes the root and binding component first, and _localFieldCount sizes its
    // table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.ctvEnvironment = ctvEnvironment;
    this.ctvLanguage = ctvLanguage;
    this.ctvLanguageHint = ctvLanguageHint;
    this.ctvLanguageInfo = ctvLanguageInfo;
    this.ctvNotification = ctvNotification;
    this.header = header;
    this.ivDropdown = ivDropdown;
    this.llFooter = llFooter;
    this.rlEnvList = rlEnvList;
    this.rlEnvironment = rlEnvironment;
    this.rlLanguageInfo = rlLanguageInfo;
    this.rlNotification = rlNotification;
    this.rlSelectLanguage = rlSelectLanguage;
  }
}
