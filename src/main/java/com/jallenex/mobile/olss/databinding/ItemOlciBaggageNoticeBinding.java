/*
 * Binds a title string and an icon drawable into a row with an icon, a title and a detail text,
 * using a bit set of dirty flags to decide which views to update. Setters record the new value,
 * set a flag under the instance lock and request a rebind. `executeBindings` later takes and
 * clears the flags in one locked step and pushes only the affected values into the views.
 * `invalidateAll` sets the full-rebind flag, so the first pass after construction writes every
 * bound view.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemOlciBaggageNoticeBinding extends IconTitleDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the detail view, which carries no binding tag, a fixed slot 3 in the bindings array so
     * the constructor can cast `bindings[3]`.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvDetail, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit set of pending changes: 0x1 title, 0x2 icon, 0x8 full rebind. It starts as -1 (all bits
     * set), and the constructor's `invalidateAll` call overwrites that with 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 is the root layout, 1 the icon, 2 the title and 3 the detail. The 0 passed to the
     * superclass is the count of observed local fields, since no bound value is observable here.
     */
    public ItemOlciBaggageNoticeBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ItemOlciBaggageNoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of binding slots `mapBindings` fills, one per view listed in the
        // other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so any pending title or icon bits are
                // covered by the full-rebind bit, which both masks in `executeBindings` include.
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
    public boolean setVariable(int variableId, @Nullable Object value)  {
        boolean variableSet = true;
        if (BindingVariableIds.title == variableId) {
            setTitle((String) value);
        }
        else if (BindingVariableIds.icon == variableId) {
            setIcon((Drawable) value);
        }
        else if (BindingVariableIds.detail == variableId) {
            setDetail((String) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.title);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.icon);
        super.requestRebind();
    }
    public void setDetail(@Nullable String Detail) {
        this.mDetail = Detail;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable icon = mIcon;
        // 0xa is icon (0x2) plus full rebind (0x8). Example: after only `setTitle` the flags are
        // 0x1, and 0x1 & 0xa is 0, so the icon is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, icon);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.ivIcon.setContentDescription("TODO");
            }
        }
        // 0x9 is title (0x1) plus full rebind (0x8), so the title text is rewritten after
        // `setTitle` or `invalidateAll`.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): icon
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
