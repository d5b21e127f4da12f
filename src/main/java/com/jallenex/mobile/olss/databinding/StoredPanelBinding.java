/*
 * Holds the views of a stored-document panel: a header text container with the name and info,
 * document and icon images, a footer container and a use-new text. Its bindable slot, mDetailvm,
 * holds a StoredPanelViewModel. This base declares no setter or getter for that slot.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class StoredPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerTextContainer;

  @NonNull
  public final ImageView ivDocuments;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlFooterContainer;

  @NonNull
  public final CustomTextView tvHeaderInfo;

  @NonNull
  public final CustomTextView tvHeaderName;

  @NonNull
  public final CustomTextView tvUseNew;

  /**
   * The variable is named detailvm rather than viewModel, so the subclass reads the model from
   * this field.
   */
  @Bindable
  protected StoredPanelViewModel mDetailvm;

  public StoredPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerTextContainer, ImageView ivDocuments, ImageView ivIcon,
      RelativeLayout rlFooterContainer, CustomTextView tvHeaderInfo, CustomTextView tvHeaderName,
      CustomTextView tvUseNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextContainer = headerTextContainer;
    this.ivDocuments = ivDocuments;
    this.ivIcon = ivIcon;
    this.rlFooterContainer = rlFooterContainer;
    this.tvHeaderInfo = tvHeaderInfo;
    this.tvHeaderName = tvHeaderName;
    this.tvUseNew = tvUseNew;
  }
}
