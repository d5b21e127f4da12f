/*
 * Gives typed access to one TextView from its layout and holds a bindable DrataDexListViewModel
 * field for subclasses to read; this class declares no setter for that model.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.viewModel.DrataDexListViewModel;

public abstract class DrataDexBinding extends ViewDataBinding {
  @Bindable
  protected DrataDexListViewModel mDrataDexViewModel;

  @NonNull
  public final TextView text;

  public DrataDexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
