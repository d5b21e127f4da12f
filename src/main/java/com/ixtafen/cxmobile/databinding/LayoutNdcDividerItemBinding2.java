/*
 * Binds a divider row that has no data-driven content: it maps the root RelativeLayout and the
 * dotted-line view, accepts a DividerViewModel and never updates any view. The view model is only
 * stored: no dirty bit is set and no rebind is requested. executeBindings therefore just clears
 * the pending flags.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ndcitems.DividerViewModel;
import cn.ixtafen.cxmobile.R;

public class LayoutNdcDividerItemBinding2 extends LayoutNdcDividerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public LayoutNdcDividerItemBinding2(DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, includes, viewsWithIds));
    }

    public LayoutNdcDividerItemBinding2(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // Zero observable slots, so onFieldChange never receives anything. Slot 1 is the
        // dotted-line view, located through the id table in the static block.
        super(dataBindingComponent, root, 0, (View) objects[1]);

        this.dirtyFlags = -1L;

        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 only marks a pass as pending; executeBindings clears it without reading it.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (156 == variableId) {
            this.setViewModel((DividerViewModel) value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable DividerViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Maps this view id to slot 1 of the array that mapBindings fills.
        viewsWithIds.put(R.id.vDotLine, 1);
    }
}
