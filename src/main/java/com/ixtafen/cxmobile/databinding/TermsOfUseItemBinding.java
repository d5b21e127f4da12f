/*
 * Binds a terms list row from three inputs: a list of title strings, an index into it and a
 * show-detail flag. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then takes a snapshot of the flags and recomputes only what changed. The title
 * text depends on the list and the index, while the arrow image and the visibility of the detail
 * layout depend only on the flag.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;

import java.util.List;

import res.ResourceDrawables;

public class TermsOfUseItemBinding extends TermsSelectorBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the detail text view is looked up by id, landing in slot 5; slots 0 to 4 are filled
        // from binding tags.
        sViewsWithIds.put(R.id.ctSelectorTermsDetail, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView4;
    private long mDirtyFlags = -1L;

    public TermsOfUseItemBinding(DataBindingComponent DataBindingComponent, View view, Object[] objects) {
        super(DataBindingComponent, view, 0, (CustomTextView) objects[5], (CustomTextView) objects[2], (ImageView) objects[1], (LinearLayout) objects[3]);
        // These calls clear the binding tags of every view except the one found by id in slot 5.
        this.ctSelectorTermsTitle.setTag(null);
        this.ivArrow.setTag(null);
        this.mboundView0 = (LinearLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) objects[4];
        this.mboundView4.setTag(null);
        this.termsDetailLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setIndex(int n) {
        this.mIndex = n;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setShowDetail(boolean z) {
        this.mShowDetail = z;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setTitleList(List list) {
        this.mTitleList = list;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        Drawable drawable = null;
        int i = 0;
        int drawableId;
        String str3 = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        List list = this.mTitleList;
        int i2 = this.mIndex;
        boolean z = this.mShowDetail;
        // dirty bits: 1 title list, 2 index, 4 show detail, 8 full rebind
        long j2 = j & 11L;
        if (j2 != 0) {
            if (list != null) {
                // getFromList returns null for an index outside 0 to size - 1, so an out-of-range
                // index clears the title instead of throwing. An element that is not a String
                // throws ClassCastException.
                str3 = (String) ViewDataBinding.getFromList(list, i2);
            }
        }
        // Mask 12 is show detail (4) plus full rebind (8), so the arrow and the detail visibility
        // are recomputed only for those two bits.
        long j3 = j & 12;
        if (j3 != 0) {
            if (j3 != 0) {
                j |= z ? 160L : 80L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. For example, setShowDetail(false) leaves the
            // flags at 4, so j2 is 0 and the title is untouched. j3 is 4, so the detail layout
            // gets 8 and the arrow gets the dropdown drawable. Passing true gives 0 and the
            // arrow-up drawable instead.
            if (z) {
                i = 0;
            } else {
                i = 8;
            }
            if (z) {
                drawableId = R.drawable.general_arrowup_button;
            } else {
                drawableId = R.drawable.general_dropdown_button;
            }
            drawable = ResourceDrawables.getDrawable(this.ivArrow.getContext(), drawableId);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.ctSelectorTermsTitle, str3);
        }
        if ((j & 8) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivArrow.setContentDescription("TODO");
                this.mboundView4.setContentDescription("TODO");
            }
        }
        if (j3 != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivArrow, drawable);
            this.termsDetailLayout.setVisibility(i);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 8 is enough because masks 11 and 12 both include it, so a full pass
            // refreshes the title, the arrow and the detail layout.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean bl = true;
        if (145 == n) {
            this.setTitleList((List) object);
        } else if (61 == n) {
            // Unboxing means a null Integer or Boolean passed for these ids throws
            // NullPointerException, and a value of the wrong type throws ClassCastException.
            this.setIndex((int) ((Integer) object));
        } else if (132 == n) {
            this.setShowDetail((boolean) ((Boolean) object));
        } else {
            bl = false;
        }
        return bl;
    }

    public TermsOfUseItemBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 6 sizes the view array to slots 0 through 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
}
