/*
 * Holds the icon and text views of an alert layout and two bindable values, a success flag and a
 * message. Callers set the values through the abstract setters, and the getters return whatever is
 * currently stored in the protected fields.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class AlertMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvAlertContent;

  @Bindable
  protected Boolean mIsSuccessful;

  @Bindable
  protected String mMessage;

  public AlertMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, CustomTextView tvAlertContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvAlertContent = tvAlertContent;
  }

  /**
   * The flag is a boxed Boolean, so null is a third state, separate from true and false.
   */
  public abstract void setIsSuccessful(Boolean isSuccessful);

  @androidx.annotation.Nullable
  public Boolean getIsSuccessful() {
      return mIsSuccessful;
  }

  public abstract void setMessage(String message);

  @androidx.annotation.Nullable
  public String getMessage() {
      return mMessage;
  }
}
