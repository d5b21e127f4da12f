/*
 * Holds a status bar header binding and a content text view, plus two bindable slots, a CtaModel
 * and an ErrorBarModel, that can be set independently. Both slots are protected and have no
 * accessors here, so only subclasses and this package reach them.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;
import model.ErrorBarModel;

public abstract class CtaErrorBarBinding extends ViewDataBinding {
  @NonNull
  public final StatusBarBinding header;

  @NonNull
  public final CustomTextView tvContent;

  @Bindable
  protected CtaModel mCtaModel;

  @Bindable
  protected ErrorBarModel mErrorBarModel;

  public CtaErrorBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarBinding header, CustomTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.tvContent = tvContent;
  }
}
