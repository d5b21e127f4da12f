/*
 * Holds the cancel and sign out buttons of a small layout, each passed in once through the
 * constructor and kept in a final field; the class declares no bindable variables.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.tl.uicomponent.ui.CustomButton;

public abstract class CancelSignOutBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btCancel;

  @NonNull
  public final CustomButton btSignOut;

  public CancelSignOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btCancel, CustomButton btSignOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btSignOut = btSignOut;
  }
}
