/*
 * Binds a supported-payment-card row whose icon shows either the enabled or the disabled image
 * resource of a SupportedPaymentCardViewModel, chosen by its isEnable flag. The setter and three
 * observable callbacks set bits in mDirtyFlags. executeBindings takes and clears them, reads
 * isEnable first, then reads and registers only the image observable of the chosen branch. Stored
 * bits are 0x1 isEnable, 0x2 disabledImage, 0x4 enabledImage, 0x8 view model and 0x10 full
 * invalidation; 0x20 and 0x40 mark the chosen branch on the local copy.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.payment.viewmodels.SupportedPaymentCardViewModel;

import com.jallenex.mobile.dataModel.common.BookingDataModel;

public class ItemPaymentSupportedCardBinding extends ViewModelBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;


    // views

    @NonNull

    private final LinearLayout rootLayout;

    @NonNull

    private final ImageView iconView;



    private long mDirtyFlags = -1;

    public ItemPaymentSupportedCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {

        // Two slots are mapped: 0 is the root layout and 1 the icon view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    public ItemPaymentSupportedCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // There are three observable fields: slot 0 isEnable, slot 1 disabledImage and slot 2
        // enabledImage, matching onFieldChange.
        super(bindingComponent, root, 3



        );

        this.rootLayout = (LinearLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.iconView = (ImageView) bindings[1];

        this.iconView.setTag(null);

        setRootTag(root);

        invalidateAll();

    }



    @Override

    public void invalidateAll() {



        synchronized (this) {

            mDirtyFlags = 0x10L;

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



    public boolean setVariable(int variableId, Object variable)  {

        boolean variableSet = true;

        // Only id 156 is accepted; a wrong type throws ClassCastException and other ids return
        // false.
        if (156 == variableId) {

            setViewModel((SupportedPaymentCardViewModel) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }



    public void setViewModel(SupportedPaymentCardViewModel ViewModel) {

        this.mViewModel = ViewModel;

        synchronized (this) {

            // 0x8 lies inside 0x1f, so a new view model rereads the flag and the chosen image.
            mDirtyFlags |= 0x8L;

        }

        notifyPropertyChanged(156);

        super.requestRebind();

    }



    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0 :

                return onEnabledChange((ObservableBoolean) object, fieldId);

            case 1 :

                return onDisabledImageChange((ObservableInt) object, fieldId);

            case 2 :

                return onEnabledImageChange((ObservableInt) object, fieldId);

        }

        return false;

    }

    public final boolean onEnabledChange(ObservableBoolean ViewModelIsEnable, int fieldId) {

        // fieldId 0 is a change to the whole observable value; other ids are ignored.
        if (fieldId == 0) {

            synchronized (this) {

                    mDirtyFlags |= 0x1L;

            }

            return true;

        }

        return false;

    }
    public final boolean onDisabledImageChange(ObservableInt ViewModelDisabledImage, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                    mDirtyFlags |= 0x2L;

            }

            return true;

        }

        return false;

    }
    public final boolean onEnabledImageChange(ObservableInt ViewModelEnabledImage, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                    mDirtyFlags |= 0x4L;

            }

            return true;

        }

        return false;

    }



    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        // The snapshot and clear happen under the lock, so a change during the pass sets fresh
        // bits for the next one.
        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        int viewModelEnabledImage = 0;

        boolean viewModelIsEnable = false;

        ObservableBoolean viewModelIsEnable1 = null;

        SupportedPaymentCardViewModel viewModel = mViewModel;

        ObservableInt viewModelDisabledImage = null;

        int viewModelIsEnableViewModelDisabledImageViewModelEnabledImage = 0;

        ObservableInt viewModelEnabledImage1 = null;



        // 0x1f covers every stored bit, so every change rereads isEnable. With a null view model
        // or a null observable, the flag stays false and the disabled branch is taken.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {

                    // read ViewModel.isEnable

                    viewModelIsEnable1 = viewModel.isEnable;

                }
                updateRegistration(0, viewModelIsEnable1);



                if (viewModelIsEnable1 != null) {

                    // read ViewModel.isEnable.get()

                    viewModelIsEnable = viewModelIsEnable1.get();

                }
                if((dirtyFlags & 0x1fL) != 0) {

                    if(viewModelIsEnable) {

                            dirtyFlags |= 0x40L;
                    }
                    else {

                            dirtyFlags |= 0x20L;
                    }
                }

        }

        // Only one of the two image blocks runs per pass, so only the image in use is read and its
        // slot registered.
        if ((dirtyFlags & 0x20L) != 0) {


                if (viewModel != null) {

                    // read ViewModel.disabledImage

                    viewModelDisabledImage = viewModel.disabledImage;

                }
                updateRegistration(1, viewModelDisabledImage);
                // The disabled image is written straight into the result variable, and the next
                // step keeps it only when isEnable is false.
                if (viewModelDisabledImage != null) {

                    // read ViewModel.disabledImage.get()

                    viewModelIsEnableViewModelDisabledImageViewModelEnabledImage = viewModelDisabledImage.get();

                }
        }
        if ((dirtyFlags & 0x40L) != 0) {


                if (viewModel != null) {

                    // read ViewModel.enabledImage

                    viewModelEnabledImage1 = viewModel.enabledImage;

                }
                updateRegistration(2, viewModelEnabledImage1);



                if (viewModelEnabledImage1 != null) {

                    // read ViewModel.enabledImage.get()

                    viewModelEnabledImage = viewModelEnabledImage1.get();

                }
        }

        // Example: isEnable true with enabledImage E gives E; isEnable false with disabledImage D
        // gives D; a null disabledImage observable leaves 0.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read ViewModel.isEnable ? ViewModel.enabledImage.get() : ViewModel.disabledImage.get()

                viewModelIsEnableViewModelDisabledImageViewModelEnabledImage = ((viewModelIsEnable) ? (viewModelEnabledImage) : (viewModelIsEnableViewModelDisabledImageViewModelEnabledImage));
        }

        if ((dirtyFlags & 0x1fL) != 0) {



            BookingDataModel.setImageResource(this.iconView, viewModelIsEnableViewModelDisabledImageViewModelEnabledImage);

        }

        // The content description is set only on a full invalidation and only when the build SDK
        // is 4 or higher.
        if ((dirtyFlags & 0x10L) != 0) {

            if (getBuildSdkInt() >= 4) {

                this.iconView.setContentDescription("TODO");

            }

        }

    }
}
