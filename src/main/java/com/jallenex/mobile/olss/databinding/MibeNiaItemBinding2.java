/*
 * Binds one list row to a MibeNiaCodeListModel. The constructor stores its plain View, radio
 * button and text view in final fields. A concrete subclass implements setMibeNiaListModel, and
 * getMibeNiaListModel returns the stored model.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatList.MibeNiaCodeListModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class MibeNiaItemBinding2 extends ViewDataBinding {
  /**
   * Typed only as View, so image or text methods need a cast to the real class.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final RadioButton rbMibeNiaItem;

  @NonNull
  public final CustomTextView tvMibeNia;

  /**
   * This is null until setMibeNiaListModel is called, so the row has no model-driven state
   * before then.
   */
  @Bindable
  protected MibeNiaCodeListModel mMibeNiaListModel;

  public MibeNiaItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View ivLine, RadioButton rbMibeNiaItem, CustomTextView tvMibeNia) {
    // Must run first. The count sets how many observable values ViewDataBinding listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLine = ivLine;
    this.rbMibeNiaItem = rbMibeNiaItem;
    this.tvMibeNia = tvMibeNia;
  }

  /**
   * Has no body here, so each concrete subclass must supply it.
   */
  public abstract void setMibeNiaListModel(
      MibeNiaCodeListModel mibeNiaListModel);

  @androidx.annotation.Nullable
  public MibeNiaCodeListModel getMibeNiaListModel() {
      return mMibeNiaListModel;
  }
}
