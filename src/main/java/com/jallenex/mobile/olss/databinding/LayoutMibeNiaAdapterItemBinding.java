/*
 * Binds one list row from a MibeNiaCodeListModel. The model's name goes to a text view, and its
 * showDivider flag decides whether the line view is visible or gone. setMibeNiaListModel stores
 * the model, marks bit 0x1 and requests a rebind. executeBindings copies and clears the flags,
 * derives both values, and writes them to the views. A null model leaves the name null and the
 * divider gone.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatList.MibeNiaCodeListModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutMibeNiaAdapterItemBinding extends MibeNiaItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the radio button is found by ID, in slot 4; the other slots come from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;

    /**
     * Bit 0x1 means the model changed and 0x2 means a full refresh. -1 sets both, so the first
     * pass writes every view.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rbMibeNiaItem, 4);

    }

    public LayoutMibeNiaAdapterItemBinding(@Nullable DataBindingComponent bindableComponent, @NonNull View root, Object[] bindings) {

        // The 0 is the number of observed local fields. Slots 0 and 2, the root and the image
        // view, stay in private fields.
        super(bindableComponent, root, 0

                , (View) bindings[3]

                , (RadioButton) bindings[4]

                , (CustomTextView) bindings[1]

        );

        this.ivLine.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];

        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];

        this.mboundView2.setTag(null);
        this.tvMibeNia.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void setMibeNiaListModel(@Nullable MibeNiaCodeListModel mibeNiaListModel) {

        this.mMibeNiaListModel = mibeNiaListModel;
        // The lock pairs this update with the read-and-clear in executeBindings.
        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }
        notifyPropertyChanged(BindingVariableIds.mibeNiaListModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            // Copy and reset in one locked step, so a model set during the pass triggers another
            // one.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;
        }

        MibeNiaCodeListModel mibeNiaListModel = this.mMibeNiaListModel;

        // Defaults kept when the model is null: no name, and the divider hidden.
        String mibeNiaListModelName = null;
        boolean mibeNiaListModelShowDivider = false;

        int ivLineVisibilityViewGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if (mibeNiaListModel != null) {


                // The name is read through getName, but showDivider is read directly as a field.
                mibeNiaListModelName = mibeNiaListModel.getName();

                mibeNiaListModelShowDivider = mibeNiaListModel.showDivider;

            }

            if ((dirtyFlags & 0x3L) != 0) {

                if (mibeNiaListModelShowDivider) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }

            }

            // Example: showDivider true gives View.VISIBLE. False, or a null model, gives
            // View.GONE.
            ivLineVisibilityViewGone = mibeNiaListModelShowDivider ? View.VISIBLE : View.GONE;


        }


        if ((dirtyFlags & 0x2L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.mboundView2.setContentDescription("TODO");
            }

        }
        // Uses the same 0x3 mask as the derivation above, so the views get values computed in this
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {


            this.ivLine.setVisibility(ivLineVisibilityViewGone);

            TextViewBindingAdapter.setText(this.tvMibeNia, mibeNiaListModelName);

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

            // 0x2 passes every 0x3 test, so a full refresh rewrites the divider and the name from
            // the current model.
            mDirtyFlags = 0x2L;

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

        boolean variableSet = true;

        // Any other id returns false, so the caller can tell the variable is not bound here.
        if (BindingVariableIds.mibeNiaListModel == variableId) {

            setMibeNiaListModel((MibeNiaCodeListModel) variable);

        } else {

            variableSet = false;
        }

        return variableSet;

    }

    public LayoutMibeNiaAdapterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five slots from tags plus the one ID entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
}
