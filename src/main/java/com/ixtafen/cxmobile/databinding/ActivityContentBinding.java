/*
 * Gives typed, non-null access to a layout's content FrameLayout and its included status-bar
 * binding, and declares a bindable ObservableBaseViewModel slot; the constructor passes the
 * binding component, root view and observed-field count to ViewDataBinding before storing both
 * views.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.jallenex.mobile.viewModel.ObservableBaseViewModel;

public abstract class ActivityContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flActivityContent;

  @NonNull
  public final StatusBarBinding header;

  @Bindable
  protected ObservableBaseViewModel mViewModel;

  public ActivityContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flActivityContent, StatusBarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flActivityContent = flActivityContent;
    this.header = header;
  }
}
