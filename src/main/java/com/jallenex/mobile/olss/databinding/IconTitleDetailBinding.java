/*
 * Binds a row made of an icon, a title and a detail text, keeping each as a final view field
 * alongside three bindable values. Icon and title each have an abstract setter and a plain getter
 * over their field. Those getters return null until a value has been set.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class IconTitleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvDetail;

  @NonNull
  public final CustomTextView tvTitle;

  @Bindable
  protected String mDetail;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mTitle;

  public IconTitleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, CustomTextView tvDetail, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  /**
   * A concrete subclass supplies the body; getIcon returns whatever mIcon holds, unchanged.
   */
  public abstract void setIcon(Drawable icon);

  @androidx.annotation.Nullable
  public Drawable getIcon() {
      return mIcon;
  }

  /**
   * Like setIcon, this is left to a subclass; getTitle reads mTitle back with no conversion.
   */
  public abstract void setTitle(String title);

  @androidx.annotation.Nullable
  public String getTitle() {
      return mTitle;
  }

}
