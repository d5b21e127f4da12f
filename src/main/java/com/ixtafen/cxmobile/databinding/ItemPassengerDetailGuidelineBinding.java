/*
 * Binds a PassengerDetailGuidelineItemModel to a guideline row made of a container, a title text
 * and an image. setGuideline stores the model, marks bit 0x1 and requests a rebind.
 * executeBindings then writes the model's title into the text view. The model is not observed
 * field by field, so a title change inside the same model appears only after setGuideline or
 * invalidateAll runs again.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailGuidelineItemModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemPassengerDetailGuidelineBinding extends PassengerDetailGuidelineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id map, mapBindings finds all three views by their binding tags, filling slots 0 to
     * 2.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout boundView0;

    @NonNull
    private final CustomTextView boundView1;

    @NonNull
    private final ImageView boundView2;

    /**
     * Bits: 0x1 new guideline, 0x2 full invalidation. The initial -1 is replaced by 0x2 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemPassengerDetailGuidelineBinding(DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemPassengerDetailGuidelineBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(_bindingComponent, _root, 0);
        this.boundView0 = (LinearLayout) _bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (CustomTextView) _bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (ImageView) _bindings[2];
        this.boundView2.setTag(null);
        setRootTag(_root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the guideline's variable id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (55 == variableId) {
            setGuideline((PassengerDetailGuidelineItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGuideline(PassengerDetailGuidelineItemModel Guideline) {
        this.mGuideline = Guideline;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the title but skip the content description,
            // which needs 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setGuideline arriving during the pass leaves
            // its bit set for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String guidelineTitle = null;

        PassengerDetailGuidelineItemModel guideline = mGuideline;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null guideline the title stays null, and setText with null leaves the
                // text view empty.
                if (guideline != null) {
                    // read guideline.title
                    guidelineTitle = guideline.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Either bit rebinds the title: for example 0x1 from setGuideline, or 0x2 from
            // invalidateAll, both pass the 0x3 mask.
            TextViewBindingAdapter.setText(this.boundView1, guidelineTitle);
        }
        // Only invalidateAll sets 0x2, so the image's content description is written after
        // construction or a full invalidation, not when the guideline changes.
        if ((dirtyFlags & 0x2L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.boundView2.setContentDescription("TODO");
            }
        }
    }
}
