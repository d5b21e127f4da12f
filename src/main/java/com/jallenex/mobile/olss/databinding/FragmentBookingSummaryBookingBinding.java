/*
 * Binds the booking summary tab: localized member preference reminder texts plus an included
 * notice layout exposed as smartTips. The constructor maps 11 slots and schedules a full bind.
 * Changes to smartTips set bit 0x1, while invalidateAll sets bit 0x2. executeBindings sets the
 * texts only when 0x2 is set, then always runs smartTips' own pending bindings.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;
import localization.LocalizedStrings;

public class FragmentBookingSummaryBookingBinding extends BookingSummaryBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1's LinearLayout includes the notice-with-text-link layout as slot 6, which becomes
        // smartTips. Views found only by id take slots 7 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"item_notice_with_text_link"}, new int[]{6}, new int[]{R.layout.item_notice_with_text_link});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.srlBookingSummary, 7);
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.nestedScrollView, 8);
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.rlMemberPrefReminder, 9);
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.rvItemList, 10);
    }

    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    /**
     * Only a whole-object change marks bit 0x1 and returns true. Other field ids are ignored.
     */
    public final boolean onChangeSmartTips(SmartTipsBinding SmartTips, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public FragmentBookingSummaryBookingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 1 observed field, which is smartTips at local field 0 in onFieldChange.
     */
    public FragmentBookingSummaryBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (NestedScrollView) bindings[8]
                , (RelativeLayout) bindings[9]
                , (RecyclerView) bindings[10]
                , (SmartTipsBinding) bindings[6]
                , (SwipeRefreshLayout) bindings[7]
        );
        this.ctvMemberPrefContent.setTag(null);
        this.ctvMemberPrefTitle.setTag(null);
        this.ivMemberPreArrow.setTag(null);
        this.ivMemberPrefEmail.setTag(null);
        this.llBookingSummaryTabItem.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.smartTips);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests, so this schedules the text setup.
            // smartTips is invalidated too, so it rebinds in the same pass.
            mDirtyFlags = 0x2L;
        }
        smartTips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (smartTips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since no variables are bound here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSmartTips((SmartTipsBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.smartTips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 from smartTips is not tested. A smartTips change only reaches the
        // executeBindingsOn call at the end.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvMemberPrefContent, LocalizedStrings.getLocalizedString("mmb.frmBookingSummary.otpinReminder.description"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvMemberPrefTitle, LocalizedStrings.getLocalizedString("mmb.frmBookingSummary.otpinReminder.title"));
            // The content descriptions are set only when the build's SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.ivMemberPreArrow.setContentDescription("TODO");
                this.ivMemberPrefEmail.setContentDescription("TODO");
            }
        }
        // Runs on every pass so the included layout applies its own pending changes.
        ViewDataBinding.executeBindingsOn(this.smartTips);
    }

    /* flag mapping
        flag 0 (0x1L): smartTips
        flag 1 (0x2L): null
    flag mapping end*/
}
