/*
 * Binds a stored-panel detail layout made of a LinearLayout container and a nested
 * StoredSolleBexPanelBinding named emptyDetailContent, plus a StoredPanelViewModel kept in
 * mDetailvm.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;

public abstract class StoredPanelDetailBinding extends ViewDataBinding {
  /**
   * This is a binding, not a view, so the nested layout's views are reached through this object's
   * own fields.
   */
  @NonNull
  public final StoredSolleBexPanelBinding emptyDetailContent;

  @NonNull
  public final LinearLayout llDetailContainer;

  @Bindable
  protected StoredPanelViewModel mDetailvm;

  public StoredPanelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StoredSolleBexPanelBinding emptyDetailContent, LinearLayout llDetailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDetailContent = emptyDetailContent;
    this.llDetailContainer = llDetailContainer;
  }

}
