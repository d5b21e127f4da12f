/*
 * Binds a header-style message card to a HeaderViewModel, showing its icon, title and description
 * LiveData in three views inside a container. setViewModel and onFieldChange only set bits in
 * mDirtyFlags under the binding's lock and request a rebind. executeBindings snapshots and clears
 * those bits, re-reads and re-registers each affected LiveData, and updates just the matching
 * views. The initial-binding and view-model bits are in every mask, so a first bind or a new model
 * refreshes all three views.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ui.binding.ImageBindings;
import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.mobile.uicomponent.CustomTextView;
import app.stepflow.HeaderViewModel;

public class FragmentFirstEnablementMessageCardBinding2 extends FragmentFirstEnablementMessageCardBinding {

    /**
     * Both tables passed to mapBindings are null, because no included layouts or extra id-mapped
     * views are declared.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings collects the 4 bound views, indices 0 to 3.
     */
    public FragmentFirstEnablementMessageCardBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentFirstEnablementMessageCardBinding2(DataBindingComponent bindingComponent, View root,
                                                      Object[] bindings) {
        // 3 is the number of observable LiveData fields: local ids 0 icon, 1 title, 2 description.
        // Array slots 3, 2, 1 and 0 become the description, title, icon and container views.
        super(bindingComponent, root, 3
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        // The texts and icon get transition-role tags from string resources, while the container's
        // tag is cleared.
        this.ctvDescription.setTag(ctvDescription.getResources().getString(R.string.transition_content_tag));
        this.ctvTitle.setTag(ctvTitle.getResources().getString(R.string.transition_subtitle_tag));
        this.ivIcon.setTag(ivIcon.getResources().getString(R.string.transition_header_tag));
        this.llContainer.setTag(null);
        // Last step: links the root to this binding and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets pending bits to 0x10 (initial binding) alone. Every mask below includes 0x10, so the
     * next pass refreshes all three views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable; other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 makes the next pass read all three LiveData from the new model. A null model leaves
     * both texts and the icon null.
     */
    @Override
    public void setViewModel(HeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local ids match the calls to updateLiveDataRegistration in executeBindings: 0 icon, 1 title,
     * 2 description. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIconChanged((MutableLiveData<Drawable>) observable, fieldId);
            case 1:
                return onTitleTextChanged((MutableLiveData<String>) observable, fieldId);
            case 2:
                return onDescriptionChanged((MutableLiveData<String>) observable, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x4; returning true lets the base binding
     * schedule a rebind.
     */
    public final boolean onDescriptionChanged(MutableLiveData<String> mViewModelDescriptionLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule, marking bit 0x1, for the icon.
     */
    public final boolean onIconChanged(MutableLiveData<Drawable> mViewModelIconLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule, marking bit 0x2, for the title text.
     */
    private boolean onTitleTextChanged(MutableLiveData<String> mViewModelTitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during this pass triggers another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDescriptionLiveDataGetValue = null;
        String viewModelTitleLiveDataGetValue = null;
        Drawable viewModelIconLiveDataGetValue = null;
        HeaderViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x1c covers initial binding, view model or description. Example: a title update
            // sets 0x2; 0x2 & 0x1c is 0, so this block is skipped, while 0x2 & 0x1a is nonzero and
            // runs the title block.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<String> viewModelDescriptionLiveData = null;
                if (viewModel != null) {
                    // read ViewModel.Description.LiveData
                    viewModelDescriptionLiveData = viewModel.getDescription();
                }
                // Passing a null LiveData drops the observer for id 2.
                updateLiveDataRegistration(2, viewModelDescriptionLiveData);

                if (viewModelDescriptionLiveData != null) {
                    // read ViewModel.Description.LiveData.getValue()
                    viewModelDescriptionLiveDataGetValue = viewModelDescriptionLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> viewModelTitleLiveData = null;
                if (viewModel != null) {
                    // read ViewModel.TitleText.LiveData
                    viewModelTitleLiveData = viewModel.getTitle();
                }
                updateLiveDataRegistration(1, viewModelTitleLiveData);

                if (viewModelTitleLiveData != null) {
                    // read ViewModel.TitleText.LiveData.getValue()
                    viewModelTitleLiveDataGetValue = viewModelTitleLiveData.getValue();
                }
            }
            // Mask 0x19 covers the icon. A null model, LiveData or value passes a null drawable to
            // setIconOrGone.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Drawable> viewModelIconLiveData = null;
                if (viewModel != null) {
                    // read ViewModel.Icon.LiveData
                    viewModelIconLiveData = viewModel.getIcon();
                }
                updateLiveDataRegistration(0, viewModelIconLiveData);

                if (viewModelIconLiveData != null) {
                    // read ViewModel.Icon.LiveData.getValue()
                    viewModelIconLiveDataGetValue = viewModelIconLiveData.getValue();
                }
            }
        }
        // Second stage: each view write uses the same mask as the read that produced its value.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.ctvDescription, viewModelDescriptionLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.ctvTitle, viewModelTitleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageBindings.setIconOrGone(this.ivIcon, viewModelIconLiveDataGetValue);
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x10 before
     * the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.Icon.LiveData
        flag 1 (0x2L): viewModel.TitleText.LiveData
        flag 2 (0x4L): viewModel.Description.LiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
