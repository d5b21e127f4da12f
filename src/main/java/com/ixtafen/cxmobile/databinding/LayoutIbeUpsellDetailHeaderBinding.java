/*
 * Binds two drawables and a text value onto a header layout whose root is a LinearLayout. Each
 * setter stores its value in a field inherited from CabinClassBinding, sets one dirty bit,
 * notifies listeners and asks for a rebind. executeBindings then takes the bits and updates only
 * the views whose inputs changed. Bit 0x8 is set only by invalidateAll and is part of every mask,
 * so it forces every view to refresh. setVariable maps generic numeric variable ids onto the three
 * setters.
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

import com.jallenex.mobile.ui.RatioImageView;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutIbeUpsellDetailHeaderBinding extends CabinClassBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static  {
        // This gives cabinClassDescription slot 5, so mapBindings places that view at bindings[5],
        // and the constructor passes it up to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cabinClassDescription, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RatioImageView mboundView1;
    @NonNull
    private final RatioImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final CustomTextView mboundView4;

    public LayoutIbeUpsellDetailHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: slots 0 to 4 hold the untagged views kept below, and slot 5 holds
        // the view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutIbeUpsellDetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of zero means nothing observable is registered, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to locate the view leaves the tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RatioImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RatioImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits, but nothing is lost, because 0x8 is
                // inside every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id is the same one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, which tells the caller that this layout has no such variable.
        if (120 == variableId) {
            setRightImage((Drawable) variable);
        }
        else if (7 == variableId) {
            setAddedBenefits((String) variable);
        }
        else if (83 == variableId) {
            setLeftImage((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRightImage(Drawable RightImage) {
        // The view does not change here; it changes only when executeBindings later sees the 0x1
        // bit.
        this.mRightImage = RightImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    public void setAddedBenefits(String AddedBenefits) {
        this.mAddedBenefits = AddedBenefits;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setLeftImage(Drawable LeftImage) {
        this.mLeftImage = LeftImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock the setters use. A setter that runs
        // during binding therefore sets its bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable rightImage = mRightImage;
        String addedBenefits = mAddedBenefits;
        Drawable leftImage = mLeftImage;

        // For example, setLeftImage alone leaves dirtyFlags at 0x4. Then 0x4 & 0xc is nonzero,
        // while 0x4 & 0x9 and 0x4 & 0xa are zero, so only mboundView1 is updated.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, leftImage);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, rightImage);
        }
        // This branch runs only after invalidateAll, because no setter sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

                // content description is only set from API 4 on
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.mboundView3.setContentDescription("TODO");
                }
        }
        // Mask 0xa combines the addedBenefits bit 0x2 with the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, addedBenefits);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rightImage
        flag 1 (0x2L): addedBenefits
        flag 2 (0x4L): leftImage
        flag 3 (0x8L): null
    flag mapping end*/
}
