/*
 * Binds one remark row: a RemarkItemViewModel supplies three LiveData values, an icon Drawable, a
 * Spanned message and a Boolean that shows or hides the icon. executeBindings registers each
 * LiveData under slots 0 to 2 so value changes come back through onFieldChange, then sets the
 * image, its visibility and the message text. Bits 0x1, 0x2 and 0x4 track those three values, 0x8
 * a new view model and 0x10 a full refresh. The root LinearLayout is reached through the parent
 * class as llNdcRemarkItem, while the icon and text views are held here.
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

import com.jallenex.mobile.uicomponent.CustomTextView;

public class NdcRemarkItemBinding2 extends NdcRemarkItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so bindings count as pending until invalidateAll narrows the
     * value to 0x10.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final CustomTextView mboundView2;

    public NdcRemarkItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
       // 3 observed slots, one per LiveData registered in executeBindings.
       super(bindingComponent, root, 3
            , (LinearLayout) bindings[0]
            );
        this.llNdcRemarkItem.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 (0x10) is the full-refresh bit and the only bit that sets the icon's content
                // description.
                mDirtyFlags = 16;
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

    // variable id 156: viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((remark.RemarkItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls: 0 icon, 1 message, 2 icon visibility;
        // returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemarkIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelRemarkMessage((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRemarkIconShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole value changed
    public final boolean onChangeViewModelRemarkIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelRemarkIcon, int fieldId) {
        // A value change only sets the bit; the new value is read with getValue in the next
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarkMessage(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelRemarkMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsRemarkIconShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRemarkIconShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable remark.RemarkItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags in one locked step, so a LiveData change during this
            // pass marks a bit for another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelRemarkIcon = null;
        androidx.lifecycle.LiveData<android.text.Spanned> viewModelRemarkMessage = null;
        remark.RemarkItemViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRemarkIconShow = null;
        android.text.Spanned viewModelRemarkMessageGet = null;
        int viewModelIsRemarkIconShowViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelRemarkIconGet = null;
        boolean viewModelIsRemarkIconShowGet = false;

        // 0x1f covers the five bits 0x1 to 0x10; with none set nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x1 | 0x8 | 0x10; a null view model registers null in slot 0 and the image
            // gets a null drawable.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remarkIcon
                        viewModelRemarkIcon = viewModel.getRemarkIcon();
                    }
                    updateLiveDataRegistration(0, viewModelRemarkIcon);


                if (viewModelRemarkIcon != null) {
                    // read viewModel.remarkIcon.getValue()
                    viewModelRemarkIconGet = viewModelRemarkIcon.getValue();
                }
            }
            // 0x1a = 0x2 | 0x8 | 0x10; with no view model or no value the message view receives
            // null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remarkMessage
                        viewModelRemarkMessage = viewModel.getRemarkMessage();
                    }
                    updateLiveDataRegistration(1, viewModelRemarkMessage);


                if (viewModelRemarkMessage != null) {
                    // read viewModel.remarkMessage.getValue()
                    viewModelRemarkMessageGet = viewModelRemarkMessage.getValue();
                }
            }
            // 0x1c = 0x4 | 0x8 | 0x10; with no view model or no LiveData the flag stays false and
            // the icon ends up GONE.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRemarkIconShow
                        viewModelIsRemarkIconShow = viewModel.isRemarkIconShow();
                    }
                    updateLiveDataRegistration(2, viewModelIsRemarkIconShow);


                if (viewModelIsRemarkIconShow != null) {
                    // read viewModel.isRemarkIconShow.getValue(), null counts as false
                    viewModelIsRemarkIconShowGet = ViewDataBinding.safeUnbox(viewModelIsRemarkIconShow.getValue());
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelIsRemarkIconShowGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.isRemarkIconShow.getValue() ? View.VISIBLE : View.GONE
                viewModelIsRemarkIconShowViewVISIBLEViewGONE = ((viewModelIsRemarkIconShowGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Image and visibility are separate groups: a new icon (0x1) keeps the current visibility,
        // and a visibility change (0x4) keeps the current drawable.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelRemarkIconGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(viewModelIsRemarkIconShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The content description is only set on platform level 4 and above, where View offers
            // it.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The Spanned value is passed through as CharSequence, so its spans reach the text
            // view; null clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRemarkMessageGet);
        }
    }

    public NdcRemarkItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 tagged views fill bindings[0] to bindings[2]: the root layout, the icon and the
        // message.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
