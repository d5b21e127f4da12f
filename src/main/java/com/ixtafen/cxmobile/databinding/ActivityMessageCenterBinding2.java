/*
 * Binds the message-centre screen. It casts an inflated view tree into the view fields of
 * ActivityMessageCenterBinding, fills three views with localized strings, and hands the
 * notifications-hub view model down to an included header binding. A setter or a header change ORs
 * a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * updates only what they cover, and then runs the header's own pending bindings in the same pass.
 * The header is the only observed local field, and invalidation, pending checks and the lifecycle
 * owner are all passed on to it.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CXTabLayout;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.CxRemarkBar;
import com.google.android.material.appbar.AppBarLayout;

import localization.LocalizedStrings;

public class ActivityMessageCenterBinding2 extends ActivityMessageCenterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots in all: 0 to 3 are the tagged views, 4 is the included header that
        // sits inside slot 1's CoordinatorLayout, and 5 to 8 are plain views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"layout_message_center_header"},
                new int[]{4},
                new int[]{R.layout.layout_message_center_header});


        // These views have ids but no binding expressions; each id maps to the slot of the
        // bindings array that mapBindings fills for it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageCenterAppBar, 5);
        sViewsWithIds.put(R.id.tabLayoutIndicator, 6);
        sViewsWithIds.put(R.id.vpContainer, 7);
        sViewsWithIds.put(R.id.pbLoading, 8);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CoordinatorLayout mboundView1;
    @NonNull
    private final CustomTextView mboundView2;

    public ActivityMessageCenterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 9 entries indexed as set up
        // in the static block; the second constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityMessageCenterBinding2(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The 1 is the number of observed local fields, here only the included header; slots are
        // cast in the order the superclass constructor expects.
        super(bindingComponent, root, 1
                , (CxRemarkBar) bindings[3]
                , (AppBarLayout) bindings[5]
                , (MessageCenterHeaderBinding) bindings[4]
                , (ProgressBar) bindings[8]
                , (CXTabLayout) bindings[6]
                , (ViewPager) bindings[7]
        );
        // Clears the tags that identified these views while mapBindings searched the tree.
        this.cxRemarkBar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the header as local field 0, so its changes come back through onFieldChange.
        setContainedBinding(this.messageCenterHeader);
        setRootTag(root);
        // Leaves only the 0x4 bit set, so the first executeBindings writes the localized strings
        // and passes the current model to the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 replaces any pending bits; because the 0x6 mask includes 0x4, a full
            // pass also re-sends the view model to the header.
            mDirtyFlags = 0x4L;
        }
        messageCenterHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header keeps its own flags, so pending work there counts as pending here.
        if (messageCenterHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (92 == variableId) {
            setMessageCenterViewModel((com.jallenex.mobile.module.messagecenter.viewmodel.NotificationsHubViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessageCenterViewModel(@Nullable com.jallenex.mobile.module.messagecenter.viewmodel.NotificationsHubViewModel MessagrCenterViewModel) {
        this.mMessagrCenterViewModel = MessagrCenterViewModel;
        synchronized (this) {
            // Only bit 0x2 is set, so the next pass re-sends the model to the header but leaves
            // the localized strings alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the header observes LiveData with the same owner as this binding.
        this.messageCenterHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessageCenterHeader((MessageCenterHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessageCenterHeader(MessageCenterHeaderBinding MessageCenterHeader, int fieldId) {
        // Only fieldId 0 marks the header dirty; returning true lets the base class schedule a
        // rebind, and other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that lands during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.module.messagecenter.viewmodel.NotificationsHubViewModel MessagrCenterViewModel = mMessagrCenterViewModel;
        // Example: after setMessageCenterViewModel alone dirtyFlags is 0x2, so this test fails
        // (0x2 & 0x4 = 0) while the 0x6 test below passes.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1
            this.cxRemarkBar.setMessageFail(LocalizedStrings.getLocalizedString("notificationsHub.notificationsRefreshFailedFooter"));
            this.cxRemarkBar.setMessageLoading(LocalizedStrings.getLocalizedString("notificationsHub.notificationsRefreshingFooter"));
            TextViewBindingAdapter.setText(this.mboundView2, LocalizedStrings.getLocalizedString("notificationsHub.label.messageCentre"));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1
            this.messageCenterHeader.setMessageCenterModel(MessagrCenterViewModel);
        }
        // Runs the header's pending bindings in this pass; bit 0x1 from a header change is in
        // neither mask above, so such a pass ends up doing only this call.
        executeBindingsOn(messageCenterHeader);
    }
    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageCenterHeader
        flag 1 (0x2L): MessagrCenterViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
