/*
 * Binds a passenger name card model to a card that shows the passenger's name. Setting the card
 * marks bit 0x2 and requests a rebind. Setting the card's observable name marks bit 0x1 through
 * the listener in slot 0. A full refresh uses bit 0x4. executeBindings takes and clears those bits
 * under a lock, re-reads the name and writes it to the name text view.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailInfoItemNameCardModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemSolleBexCaacNameCardBinding extends PassengerNameCardBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // vLeft and divider have no binding expressions. These entries place them in slots 4 and 5
        // so the superclass receives them.
        sViewsWithIds.put(R.id.vLeft, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    public ItemSolleBexCaacNameCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSolleBexCaacNameCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot is reserved, used only for the card's name field.
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (CustomTextView) bindings[2]
            , (View) bindings[4]
            );
        this.ivArrowIcon.setTag(null);
        this.ivProfilePhoto.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is inside the 0x7 mask, so the first pass sets
                // the name.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setNameCard((PassengerDetailInfoItemNameCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNameCard(PassengerDetailInfoItemNameCardModel NameCard) {
        // The card itself is not registered for changes. A changed name object is picked up only
        // when the card is set again or a full refresh runs, while a new value on the same name
        // object is seen through slot 0.
        this.mNameCard = NameCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNameCardName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameCardName(ObservableField<String> NameCard1, int fieldId) {
        // Only fieldId 0 is handled, which an ObservableField reports when its value is set. Other
        // ids are ignored and return false.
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
            // The bits are copied and cleared in one locked step, so a change during the update
            // sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nameCardNameGet = null;
        ObservableField<String> nameCardName = null;
        PassengerDetailInfoItemNameCardModel nameCard = mNameCard;

        // Every bit maps to the name, so any pending change re-reads it. A null card or null name
        // field gives null, which clears the text view.
        if ((dirtyFlags & 0x7L) != 0) {

                if (nameCard != null) {
                    // read nameCard.name
                    nameCardName = nameCard.name;
                }
                // Slot 0 is moved to the current name field. If that field is null, any earlier
                // listener is dropped.
                updateRegistration(0, nameCardName);


                if (nameCardName != null) {
                    // read nameCard.name.get()
                    nameCardNameGet = nameCardName.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if(getBuildSdkInt() >= 4) {
                    this.ivArrowIcon.setContentDescription("TODO");
                    this.ivProfilePhoto.setContentDescription("TODO");
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvUserName, nameCardNameGet);
        }
    }
}
