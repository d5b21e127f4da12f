/*
 * Binds a meal selection header made of passenger name and remark text, plus an apply-to-all
 * AppCompatCheckBox inside its RelativeLayout wrapper. It also carries a bindable String name. The
 * constructor fixes the four views, a subclass writes the name through setName, and getName reads
 * it back.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SelectMealBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbApplyToAll;

  @NonNull
  public final CustomTextView ctvSelectMealPaxName;

  @NonNull
  public final CustomTextView ctvSelectMealRemark;

  @NonNull
  public final RelativeLayout rlApplyToAllCheckBox;

  @Bindable
  protected String mName;

  public SelectMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbApplyToAll, CustomTextView ctvSelectMealPaxName,
      CustomTextView ctvSelectMealRemark, RelativeLayout rlApplyToAllCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbApplyToAll = cbApplyToAll;
    this.ctvSelectMealPaxName = ctvSelectMealPaxName;
    this.ctvSelectMealRemark = ctvSelectMealRemark;
    this.rlApplyToAllCheckBox = rlApplyToAllCheckBox;
  }

  public abstract void setName(String name);

  /**
   * Returns mName exactly as stored, which is null before any name has been set.
   */
  @androidx.annotation.Nullable
  public String getName() {
      return mName;
  }
}
