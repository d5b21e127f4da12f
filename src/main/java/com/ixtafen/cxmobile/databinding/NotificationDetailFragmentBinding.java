/*
 * Binds a message detail screen from a MessageDetailViewModel: an icon, a subject, the content,
 * the creation time and the last-update time. setViewModel stores the model, sets dirty bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings snapshots and clears the flags
 * under the lock, reads all values once when either bit is set and writes every view together. A
 * null view model leaves the icon resource 0 and the texts null, and hides the subject.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.dataModel.common.BookingDataModel;
import com.jallenex.mobile.module.messagecenter.viewmodel.MessageDetailViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class NotificationDetailFragmentBinding extends FragmentNotificationDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the view model was replaced and bit 2 means a full refresh; the constructor's
     * invalidateAll replaces the initial all-bits value with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final CustomTextView mboundView5;

    public NotificationDetailFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, all found by tag since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public NotificationDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.itemNotificationIcon.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable MessageDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Uses the same variable id that setVariable matches.
        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        long dirtyFlags2 = dirtyFlags;
        MessageDetailViewModel viewModel = this.mViewModel;
        boolean viewModelHasSubject = false;
        int iconResource = 0;
        String viewModelContent = null;
        String viewModelTitle = null;
        String viewModelTimeStamp = null;
        String viewModelTimeCreate = null;
        int viewModelHasSubjectViewGONEViewVISIBLE = 0;
        int iconResourceInt = 0;
        // The model is read only when a change or full refresh is pending, and only once per pass
        // through the local copy.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                viewModelTimeStamp = viewModel.getLastUpdateTimestamp();
                viewModelContent = viewModel.getContent();
                viewModelTitle = viewModel.getSubject();
                viewModelHasSubject = viewModel.hasSubject();
                viewModelTimeCreate = viewModel.getFormattedCreatedAt();
                iconResource = viewModel.getIconResource();
            }

            // Bit 8 records that a subject exists, bit 4 that it does not; the later tests read
            // only bits 1 and 2.
            if ((dirtyFlags2 & 3L) != 0L) {
                if (viewModelHasSubject) {
                    dirtyFlags2 |= 8L;
                } else {
                    dirtyFlags2 |= 4L;
                }
            }

            // hasSubject false gives View.GONE (8), so the subject line takes no space; true gives
            // View.VISIBLE (0).
            viewModelHasSubjectViewGONEViewVISIBLE = viewModelHasSubject ? 0 : 8;
            iconResourceInt = iconResource;
        }

        if ((dirtyFlags2 & 3L) != 0L) {
            // The icon is set through a static helper on BookingDataModel with the raw resource
            // id, which is 0 when the model was null.
            BookingDataModel.setImageResource(this.itemNotificationIcon, iconResourceInt);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
            this.mboundView2.setVisibility(viewModelHasSubjectViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelContent);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTimeCreate);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelTimeStamp);
        }

        // The icon's content description is applied only on a full refresh and on API level 4 or
        // higher.
        if ((dirtyFlags2 & 2L) != 0L && getBuildSdkInt() >= 4) {
            this.itemNotificationIcon.setContentDescription("TODO");
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return  false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view-model id is accepted; any other returns false and changes nothing.
        if (156 == variableId) {
            this.setViewModel((MessageDetailViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
