/*
 * Base binding for a single name text view. It takes three bindable inputs: the name string, a
 * masking flag and a visibility flag. Each is set through its own abstract setter, so a concrete
 * subclass decides how they combine on ctvName. Only the masking flag has a getter here.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class NameBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvName;

  @Bindable
  protected String mName;

  /**
   * Boxed Boolean, so it can be null as well as true or false until setIsMaskingName is called.
   */
  @Bindable
  protected Boolean mIsMaskingName;

  @Bindable
  protected Boolean mIsNameFieldVisible;

  public NameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvName = ctvName;
  }

  public abstract void setName(String name);

  public abstract void setIsMaskingName(Boolean isMaskingName);

  public abstract void setIsNameFieldVisible(Boolean isNameFieldVisible);

    public Boolean getIsMaskingName() {
        return mIsMaskingName;
    }
}
