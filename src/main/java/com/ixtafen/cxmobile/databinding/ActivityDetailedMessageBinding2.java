/*
 * Binds the detailed message screen, made of a root LinearLayout, an included message center
 * header that keeps its own binding, and a FrameLayout content container. Setting the message
 * center model marks a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under lock, pushes the model into the header when bit 0x4 or 0x8 is set, and runs the
 * header's own bindings. onFieldChange treats local field 0 as the header. Invalidation, pending
 * checks and the lifecycle owner are all forwarded to the header as well.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.module.messagecenter.viewmodel.BaseMessageViewModel;
import com.jallenex.mobile.module.messagecenter.viewmodel.NotificationsHubViewModel;

public class ActivityDetailedMessageBinding2 extends ActivityDetailedMessageBinding {

    /**
     * Describes one include under the root view at binding slot 0, where the header layout fills
     * slot 1 of the bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 3 to match the three binding slots that mapBindings fills.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_message_center_header"},
            new int[] {1},
            new int[] {R.layout.layout_message_center_header});
        // Views reached by id rather than by binding expressions; the contentFragment FrameLayout
        // goes to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentFragment, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDetailedMessageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill a 3-slot array: 0 is the root LinearLayout, 1 the
        // header binding and 2 the content FrameLayout, which the next constructor unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityDetailedMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observable slot for the header binding; the casts
        // depend on the slot layout set up by mapBindings.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (MessageCenterHeaderBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping.
        this.mboundView0.setTag(null);
        // Makes the header a child of this binding, so its rebinds are driven from here.
        setContainedBinding(this.messageCenterHeader);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Runs after the mDirtyFlags initializer and replaces its all-ones start value with 0x8,
        // so the first pass pushes the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 means a full refresh and overwrites any pending bits, since a full pass
            // covers them. For example, a pending 0x4 becomes 0x8, and 0x8 & 0xc is nonzero, so
            // the header still receives the model.
            mDirtyFlags = 0x8L;
        }
        // The header is invalidated too, so it also rebinds fully on the next pass.
        messageCenterHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own bits are read under the lock because setters can write them from another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as well, because the header is rebound as part of this
        // binding.
        if (messageCenterHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, which tells the caller that the variable does not belong to
        // this layout.
        boolean variableSet = true;
            // 156: viewModel, 91: messageCenterViewModel
            if (156 == variableId) {
                setViewModel((BaseMessageViewModel) variable);
            }
            else if (91 == variableId) {
                setMessageCenterViewModel((NotificationsHubViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseMessageViewModel ViewModel) {
        // Only stores the model: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setMessageCenterViewModel(@Nullable NotificationsHubViewModel MessageCenterViewModel) {
        this.mMessageCenterViewModel = MessageCenterViewModel;
        synchronized(this) {
            // Bit 0x4 marks the message center model as changed; it is one of the two bits in the
            // 0xc mask that executeBindings tests.
            mDirtyFlags |= 0x4L;
        }
        // Listeners of property 91 are notified before the rebind is scheduled.
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding. No other local ids exist, so anything else reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageCenterHeader((MessageCenterHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMessageCenterHeader(MessageCenterHeaderBinding messageCenterHeader, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other ids are ignored. Bit 0x1 lies
        // outside the 0xc mask, so this change triggers a pass without pushing the model again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setter that races with
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the value that is checked and the value that is passed are the same even
        // if the setter runs in between.
        NotificationsHubViewModel messageCenterViewModel = mMessageCenterViewModel;
        // The mask 0xc covers 0x4 (model set) and 0x8 (invalidateAll). For example, dirtyFlags 0x1
        // gives 0x1 & 0xc = 0, so the header keeps its current model.
        if ((dirtyFlags & 0xcL) != 0) {
            this.messageCenterHeader.setMessageCenterModel(messageCenterViewModel);
        }
        // Runs the header's bindings on every pass, whether or not the model changed.
        executeBindingsOn(messageCenterHeader);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header gets the same owner, so its lifecycle-aware bindings follow this
        // screen.
        messageCenterHeader.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
