/*
 * Abstract base that holds four views (two text views, an arrow image and a detail layout) and
 * three @Bindable values: an index, a detail flag and a title list. Subclasses implement the three
 * setters.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

import java.util.List;

public abstract class TermsSelectorBinding2 extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctSelectorTermsDetail;

  @NonNull
  public final CustomTextView ctSelectorTermsTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout termsDetailLayout;

  @Bindable
  protected int mIndex;

  @Bindable
  protected boolean mShowDetail;

  /**
   * A raw List, so no element type is enforced here.
   */
  @Bindable
  protected List mTitleList;

  public TermsSelectorBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctSelectorTermsDetail, CustomTextView ctSelectorTermsTitle, ImageView ivArrow,
      LinearLayout termsDetailLayout) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctSelectorTermsDetail = ctSelectorTermsDetail;
    this.ctSelectorTermsTitle = ctSelectorTermsTitle;
    this.ivArrow = ivArrow;
    this.termsDetailLayout = termsDetailLayout;
  }

  public abstract void setIndex(int index);

  public abstract void setShowDetail(boolean showDetail);

  public abstract void setTitleList(List titleList);

    /**
     * Returns the flag as last stored, without synchronization. No matching getter exists here for
     * mIndex or mTitleList.
     */
    public boolean getShowDetail() {
        return mShowDetail;
    }
}
