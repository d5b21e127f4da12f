/*
 * Fills the seat-legend header with fixed content: a title and two labels from LocalizedStrings,
 * with no variables and no observed fields. Its single dirty bit, 0x1, is set at construction and
 * by invalidateAll. executeBindings clears that bit and writes all the views in one pass.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.uicomponent.CustomTextView;
import localization.LocalizedStrings;

public class SeatLegendHeaderBinding2 extends SeatLegendHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by ID, so every slot comes from a tagged view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 includes 0x1, the only bit this class tests.
     */
    private long mDirtyFlags = -1L;

    public SeatLegendHeaderBinding2(@Nullable DataBindingComponent bindableComponent, @NonNull View root, Object[] bindings) {

        // The 0 is the number of observed local fields. Slot 0, the root LinearLayout, stays in a
        // private field, and slots 1 to 5 go to the superclass.
        super(bindableComponent, root, 0

                , (ImageView) bindings[2]

                , (ImageView) bindings[4]

                , (CustomTextView) bindings[3]

                , (CustomTextView) bindings[5]

                , (CustomTextView) bindings[1]

        );

        this.ivSeatLegendHeaderIcon1.setTag(null);
        this.ivSeatLegendHeaderIcon2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];

        this.mboundView0.setTag(null);
        this.tvSeatLegendHeaderLabel1.setTag(null);
        this.tvSeatLegendHeaderLabel2.setTag(null);
        this.tvSeatLegendHeaderTitle.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            // The copy and reset are done together, so an invalidateAll that arrives during the
            // pass sets the bit again.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;
        }

        // The strings are looked up on each pass that sees 0x1, so invalidateAll makes them be
        // read again.
        if ((dirtyFlags & 0x1L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.ivSeatLegendHeaderIcon1.setContentDescription("TODO");
                this.ivSeatLegendHeaderIcon2.setContentDescription("TODO");
            }

            TextViewBindingAdapter.setText(this.tvSeatLegendHeaderLabel1, LocalizedStrings.getLocalizedString("olci.popOlciSeatMapLegend.selected"));

            TextViewBindingAdapter.setText(this.tvSeatLegendHeaderLabel2, LocalizedStrings.getLocalizedString("olci.popOlciSeatMapLegend.paymentPending"));

            TextViewBindingAdapter.setText(this.tvSeatLegendHeaderTitle, LocalizedStrings.getLocalizedString("olci.popOlciSeatMapLegend.reserveYourSeatTitle"));

        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;

            }

        }

        return false;

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Sets the single bit so the next pass writes every view.
            mDirtyFlags = 0x1L;

        }

        requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are registered, so this never reports a change.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for any id without storing the value; no variable is bound in this class.
        boolean variableSet = true;

        return variableSet;

    }

    public SeatLegendHeaderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six slots, all found by tag because the ID table is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
}
