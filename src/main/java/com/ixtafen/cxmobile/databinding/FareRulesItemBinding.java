/*
 * Concrete binding for a fare rule row: a container LinearLayout holding a title text view and a
 * content text view. Callers set the content and the title key through setContent, setTitleKey or
 * setVariable. Each setter records a dirty bit and requests a rebind, and executeBindings later
 * reads those bits to decide which views to update. The title shown is MessageHandler.getMessage
 * applied to the key, and the whole container is set GONE when AppUtils.isEmptyText reports the
 * content empty. The setters, invalidateAll, hasPendingBindings and executeBindings touch
 * mDirtyFlags only inside synchronized(this).
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.utils.AppUtils;

public class FareRulesItemBinding extends TitleContentBinding  {

    /**
     * Both are null, so mapBindings has no included layouts and no extra views to look up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView titleView;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView contentView;

    /**
     * mapBindings walks the root into a 3-slot array (container, title, content) and hands it to
     * the second constructor.
     */
    public FareRulesItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Expects bindings[0..2] to be the container, title and content views. The local field count
     * of 0 means no observable fields are tracked, which matches onFieldChange returning false.
     */
    public FareRulesItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate each view.
        this.container.setTag(null);
        this.titleView = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.contentView.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4. Both masks used in executeBindings match it (0x4 & 0x5 = 0x4
                // and 0x4 & 0x6 = 0x4), so the content path and the title path both run on a full
                // invalidate.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment a setter or invalidateAll sets a bit until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id, using the same ids the setters pass to notifyPropertyChanged.
        // A value that is not a String throws ClassCastException, and any other id returns false
        // with nothing changed.
        boolean variableSet = true;
        if (19 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (144 == variableId) {
            setTitleKey((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        // The value is stored before the dirty bit is set, so the scheduled rebind reads the new
        // content.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers, then schedules executeBindings rather than updating views
        // immediately.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setTitleKey(@Nullable java.lang.String TitleKey) {
        // Same sequence as setContent, but with bit 0x2, so only the title path reruns.
        this.mTitleKey = TitleKey;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock. A setter that runs after this block sets
        // fresh bits and triggers another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String titleKey = mTitleKey;
        java.lang.String androidStringStringViewModelTitleKeyLocalizeStringViewModelTitleKey = null;
        int contentViewVISIBLEViewGONE = 0;

        // Mask 0x5 covers the content bit and the invalidate bit. Example: after only setContent
        // the flags are 0x1, so this block runs while the title block (mask 0x6, and 0x1 & 0x6 =
        // 0) is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // read AppUtils.isEmptyText(content)
                boolean contentEmpty = AppUtils.isEmptyText(content);
                if (contentEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // read AppUtils.isEmptyText(content) ? View.GONE : View.VISIBLE
                contentViewVISIBLEViewGONE = (contentEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // The text shown is MessageHandler.getMessage(titleKey), not the key itself. It is
        // recomputed when bit 0x2 or bit 0x4 is set.
        if ((dirtyFlags & 0x6L) != 0) {

                // read MessageHandler.getMessage(titleKey)
                androidStringStringViewModelTitleKeyLocalizeStringViewModelTitleKey = MessageHandler.getMessage(titleKey);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.container.setVisibility(contentViewVISIBLEViewGONE);
            // The content text is still assigned when the container has just been set GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, content);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidStringStringViewModelTitleKeyLocalizeStringViewModelTitleKey);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): titleKey
        flag 2 (0x4L): null
        flag 3 (0x8L): AppUtils.isEmptyText(content) is false
        flag 4 (0x10L): AppUtils.isEmptyText(content) is true
    flag mapping end*/
}
