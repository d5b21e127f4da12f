/*
 * Holds the views of a basic input form: an included status bar binding as header, a subtitle text
 * view and the NestedScrollView holding the form. No bindable variables are declared, so the
 * layout is filled only through these view references.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

public abstract class BasicInputFormBinding extends ViewDataBinding {
  @NonNull
  public final StatusBarBinding header;

  @NonNull
  public final CustomTextView subTitle;

  @NonNull
  public final NestedScrollView svBasicInputForm;

  public BasicInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarBinding header, CustomTextView subTitle, NestedScrollView svBasicInputForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.subTitle = subTitle;
    this.svBasicInputForm = svBasicInputForm;
  }
}
