/*
 * Binds a notification-message row to a MessageItem view model. setViewModel, or setVariable with
 * id 156, stores the item and marks it dirty. executeBindings later copies its subject, content,
 * timestamp and icon into the views and shows or hides the subject and the trailing image. A long
 * of dirty bits, guarded by synchronizing on the binding, records what changed between a request
 * and the bind pass. The item is not registered for change observation, so its later property
 * changes reach the views only through another setViewModel or invalidateAll call.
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

import com.jallenex.mobile.dataModel.common.BookingDataModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemNotificationHubMessageBinding extends NotificationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the constructor's
     * invalidateAll replaces the initial all-ones value with 0x2.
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
    private final ImageView mboundView5;

    public ItemNotificationHubMessageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 1 goes to the parent's icon field and slots 0 and 2 to 5 to the fields below; each
     * setTag(null) clears the binding tag that mapBindings used to find that view.
     */
    public ItemNotificationHubMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.itemNotificationIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The cast throws ClassCastException if the object for id 156 is not a MessageItem; any
        // other id leaves state unchanged and returns false.
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.module.messagecenter.viewmodel.MessageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.jallenex.mobile.module.messagecenter.viewmodel.MessageItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 156 before scheduling the rebind; the item itself is
        // never passed to updateRegistration.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change made during this pass sets
        // fresh bits and schedules another bind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayContent = null;
        int viewModelHasContentOrActionViewVisibleGone = 0;
        java.lang.String viewModelSubject = null;
        int viewModelHasSubjectViewVisibleGone = 0;
        int viewModelIconResource = 0;
        com.jallenex.mobile.module.messagecenter.viewmodel.MessageItem viewModel = mViewModel;
        java.lang.String viewModelComputeTimestamp = null;
        boolean viewModelHasContentOrAction = false;
        boolean viewModelHasSubject = false;

        // Mask 0x3 matches either bit, so both a new view model and a full invalidation reread
        // every value. With a null view model the strings stay null, the icon resource stays 0 and
        // both flags stay false, which hides the subject view and the trailing image.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.displayContent
                viewModelDisplayContent = viewModel.getDisplayContent();
                // read viewModel.hasContentOrAction
                viewModelHasContentOrAction = viewModel.hasContentOrAction();
                // read viewModel.subject
                viewModelSubject = viewModel.getSubject();
                // read viewModel.hasSubject
                viewModelHasSubject = viewModel.hasSubject();
                // read viewModel.iconResource
                viewModelIconResource = viewModel.getIconResource();
                // read viewModel.computeTimestamp()
                viewModelComputeTimestamp = viewModel.computeTimestamp();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelHasContentOrAction) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelHasSubject) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read viewModel.hasContentOrAction ? View.VISIBLE : View.GONE
            viewModelHasContentOrActionViewVisibleGone = viewModelHasContentOrAction ? View.VISIBLE : View.GONE;
            // read viewModel.hasSubject ? View.VISIBLE : View.GONE
            viewModelHasSubjectViewVisibleGone = viewModelHasSubject ? View.VISIBLE : View.GONE;
        }
        // Content descriptions are set only on a full invalidation (bit 0x2), not when the view
        // model changes; the SDK check is for API level 4, where setContentDescription first
        // appeared.
        if ((dirtyFlags & 0x2L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.itemNotificationIcon.setContentDescription("TODO");
                this.mboundView5.setContentDescription("TODO");
            }
        }
        // Example: an item with hasSubject false and hasContentOrAction true gets its subject text
        // set but that view left GONE, while the trailing image becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            BookingDataModel.setImageResource(this.itemNotificationIcon, viewModelIconResource);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSubject);
            this.mboundView2.setVisibility(viewModelHasSubjectViewVisibleGone);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDisplayContent);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelComputeTimestamp);
            this.mboundView5.setVisibility(viewModelHasContentOrActionViewVisibleGone);
        }
    }
}
