/*
 * Holds typed references to an alert layout's views (a nested StatusBarBinding header, an icon, a
 * RecyclerView list and a content text view) plus one bindable CtaModel slot. The constructor
 * stores each view once in a final field. A concrete subclass fills the slot through setCtaModel,
 * and getCtaModel reads it back.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;

public abstract class AlertCtaBinding extends ViewDataBinding {
  @NonNull
  public final StatusBarBinding header;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final CustomTextView tvAlertContent;

  @Bindable
  protected CtaModel mCtaModel;

  public AlertCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarBinding header, ImageView ivIcon, RecyclerView rvContentList,
      CustomTextView tvAlertContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivIcon = ivIcon;
    this.rvContentList = rvContentList;
    this.tvAlertContent = tvAlertContent;
  }

  /**
   * getCtaModel only returns what has been stored in mCtaModel, so it gives null until a subclass
   * assigns the field.
   */
  public abstract void setCtaModel(CtaModel ctaModel);

  @androidx.annotation.Nullable
  public CtaModel getCtaModel() {
      return mCtaModel;
  }
}
