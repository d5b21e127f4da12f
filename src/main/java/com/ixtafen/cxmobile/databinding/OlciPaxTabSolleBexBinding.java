/*
 * Binds a passenger tab header to an InfoStatusViewModel. Its isInfoRequired LiveData decides
 * whether the add icon and the add-details text show and which border the tab uses, its title
 * LiveData fills the tab text, and a tap on the tab calls the view model's onInfoClicked. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the lock and updates just the views whose bits are set. The
 * bits are 0x1 isInfoRequired, 0x2 title, 0x4 view model and 0x8 full invalidate.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.ixtafen.cxmobile.generated.callback.ClickCallback;
import resources.ResourceDrawables;

@SuppressWarnings("unchecked")
public class OlciPaxTabSolleBexBinding extends PaxSolleBexTabBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the tab icon is found by id, at index 4. Indices 0 to 3 hold the bound views, so
        // the array needs 5 slots.
        sViewsWithIds.put(R.id.ivPaxTDTab, 4);
    }
    // views
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback6;

    public OlciPaxTabSolleBexBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OlciPaxTabSolleBexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is isInfoRequired and 1 is title,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.addIv.setTag(null);
        this.constraintLayout2.setTag(null);
        this.ctvPaxTDText.setTag(null);
        this.mboundView3 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 1);
        // Sets only 0x8, which every mask in executeBindings includes, so the first rebind fills
        // every view, including the click listener built just above with source id 1.
        invalidateAll();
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
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 106 is the generated id for paxTabSolleBexHeaderVM; any other id returns false so the
        // caller can try another binding.
        if (106 == variableId) {
            setPaxTabSolleBexHeaderVM((com.jallenex.mobile.module.olci.viewModel.InfoStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaxTabSolleBexHeaderVM(com.jallenex.mobile.module.olci.viewModel.InfoStatusViewModel PaxTabSolleBexHeaderVM) {
        this.mPaxTabSolleBexHeaderVM = PaxTabSolleBexHeaderVM;
        synchronized(this) {
            // Bit 0x4 reruns both LiveData blocks, so a new view model swaps the observed LiveData
            // and refreshes icon, border and title together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeIsInfoRequired((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIsInfoRequired(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsInfoRequired, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Any other id returns false and sets
        // no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0xe, so a title change refreshes just the tab text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while the views
            // update sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isInfoRequiredGet = null;
        androidx.lifecycle.LiveData titleLiveData = null;
        androidx.lifecycle.LiveData isInfoRequiredLiveData = null;
        java.lang.String titleGet = null;
        com.jallenex.mobile.module.olci.viewModel.InfoStatusViewModel paxTabSolleBexHeaderVM = mPaxTabSolleBexHeaderVM;
        int paxTabSolleBexHeaderVMIsInfoRequiredViewGONEViewVISIBLE4 = 0;
        android.graphics.drawable.Drawable constraintLayout2constraintLayout2IsInfoRequiredR_drawable_border_greyR_raw_border_grey_bottom_empty = null;
        boolean paxTabSolleBexHeaderVMIsInfoRequiredGetBoolean5 = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is isInfoRequired, view model or full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {
                if (paxTabSolleBexHeaderVM != null) {
                    // read paxTabSolleBexHeaderVM.isInfoRequired
                    isInfoRequiredLiveData = paxTabSolleBexHeaderVM.mIsInfoRequired;
                }
                // Registering under local field 0 replaces the LiveData observed before. With no
                // view model, null is registered and nothing is observed.
                updateLiveDataRegistration(0, isInfoRequiredLiveData);


                if (isInfoRequiredLiveData != null) {
                    // read paxTabSolleBexHeaderVM.isInfoRequired.getValue()
                    isInfoRequiredGet = (java.lang.Boolean) isInfoRequiredLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(paxTabSolleBexHeaderVM.isInfoRequired.getValue())
                paxTabSolleBexHeaderVMIsInfoRequiredGetBoolean5 = androidx.databinding.ViewDataBinding.safeUnbox(isInfoRequiredGet);
                // safeUnbox turns a null value or a missing LiveData into false. For example, true
                // shows addIv and mboundView3 and gives the border_grey background, while false or
                // null hides both with GONE and uses border_grey_bottom_empty.
                if((dirtyFlags & 0xdL) != 0) {
                    if(paxTabSolleBexHeaderVMIsInfoRequiredGetBoolean5) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read ViewDataBinding.safeUnbox(paxTabSolleBexHeaderVM.isInfoRequired.getValue()) ? View.VISIBLE : View.GONE
                paxTabSolleBexHeaderVMIsInfoRequiredViewGONEViewVISIBLE4 = paxTabSolleBexHeaderVMIsInfoRequiredGetBoolean5 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read ViewDataBinding.safeUnbox(paxTabSolleBexHeaderVM.isInfoRequired.getValue()) ? @drawable/border_grey : @drawable/border_grey_bottom_empty
                constraintLayout2constraintLayout2IsInfoRequiredR_drawable_border_greyR_raw_border_grey_bottom_empty = paxTabSolleBexHeaderVMIsInfoRequiredGetBoolean5 ? ResourceDrawables.getDrawable(constraintLayout2.getContext(), R.drawable.border_grey) : ResourceDrawables.getDrawable(constraintLayout2.getContext(), R.drawable.border_grey_bottom_empty);
            }
            // 0xe is title, view model or full invalidate, and title is registered as local field
            // 1.
            if ((dirtyFlags & 0xeL) != 0) {
                if (paxTabSolleBexHeaderVM != null) {
                    // read paxTabSolleBexHeaderVM.title
                    titleLiveData = paxTabSolleBexHeaderVM.mTitle;
                }
                updateLiveDataRegistration(1, titleLiveData);


                if (titleLiveData != null) {
                    // read paxTabSolleBexHeaderVM.title.getValue()
                    titleGet = (java.lang.String) titleLiveData.getValue();
                }
            }
        }
        // Visibility and background are written only when this same mask caused them to be
        // recomputed above.
        if ((dirtyFlags & 0xdL) != 0) {

            this.addIv.setVisibility(paxTabSolleBexHeaderVMIsInfoRequiredViewGONEViewVISIBLE4);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintLayout2, constraintLayout2constraintLayout2IsInfoRequiredR_drawable_border_greyR_raw_border_grey_bottom_empty);
            this.mboundView3.setVisibility(paxTabSolleBexHeaderVMIsInfoRequiredViewGONEViewVISIBLE4);
        }
        // Bit 0x8 is set only by invalidateAll, so the click listener and the add-details text
        // from MessageHandler are applied on the first bind and after each full invalidate, never
        // on LiveData changes.
        if ((dirtyFlags & 0x8L) != 0) {

            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.addIv.setContentDescription("TODO");
            }
            this.constraintLayout2.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.hubPage.addDetails"));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvPaxTDText, titleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this binding builds a single ClickCallback. The view
        // model is read at tap time, and a tap with no view model set does nothing.
        com.jallenex.mobile.module.olci.viewModel.InfoStatusViewModel paxTabSolleBexHeaderVM = mPaxTabSolleBexHeaderVM;

        if(paxTabSolleBexHeaderVM != null) {
                paxTabSolleBexHeaderVM.onInfoClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
