/*
 * Holds a line image, a RadioButton and a text view, with one bindable String name set through the
 * abstract setName and read back by getName. No variable here covers the radio button's checked
 * state, so code toggles it directly through rbMibeNiaItem.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class MibeNiaItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final RadioButton rbMibeNiaItem;

  @NonNull
  public final CustomTextView tvMibeNia;

  @Bindable
  protected String mName;

  public MibeNiaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLine, RadioButton rbMibeNiaItem, CustomTextView tvMibeNia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLine = ivLine;
    this.rbMibeNiaItem = rbMibeNiaItem;
    this.tvMibeNia = tvMibeNia;
  }

  public abstract void setName(@Nullable String name);

  /**
   * Null until a name is assigned.
   */
  @androidx.annotation.Nullable
  public String getName() {
      return mName;
  }
}
