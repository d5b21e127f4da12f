/*
 * Holds typed, non-null references to the first-enablement message card's views: a description and
 * a title CustomTextView, an icon ImageView and the container LinearLayout. It also holds a
 * @Bindable HeaderViewModel. The constructor only stores the views and passes the root and local
 * field count to ViewDataBinding; setViewModel and the binding work are left to a concrete
 * subclass.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

import app.stepflow.HeaderViewModel;

public abstract class FragmentFirstEnablementMessageCardBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvDescription;
  @NonNull
  public final CustomTextView ctvTitle;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final LinearLayout llContainer;
  @Bindable
  protected HeaderViewModel mViewModel;
  public FragmentFirstEnablementMessageCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvDescription, CustomTextView ctvTitle,
      ImageView ivIcon, LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvDescription = ctvDescription;
    this.ctvTitle = ctvTitle;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
  }

  public abstract void setViewModel(@Nullable HeaderViewModel viewModel);
}
