/*
 * Binds one passenger row of a boarding pass list to an MbpPassengerItem: the passenger name text,
 * its text color, name masking and a separator view. The setter and the observable callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. Stored bits are 0x1 text color,
 * 0x2 masking flag, 0x4 view model and 0x8 full invalidation; 0x10 to 0x80 are set only on the
 * local copy during one pass.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.boardingpass.MbpPassengerItem;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;

public class ItemMbpPassengerBinding2 extends ItemMbpPassengerBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;


    // views

    @NonNull

    private final LinearLayout rootLayout;



    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1;

    public ItemMbpPassengerBinding2(DataBindingComponent bindingComponent, @NonNull View root) {

        // Three slots are mapped: 0 is the root layout, 1 the passenger text view and 2 the
        // separator view, as the other constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    public ItemMbpPassengerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 2 is the number of observable fields this binding listens to: slot 0 for the text
        // color and slot 1 for the masking flag, matching onFieldChange.
        super(bindingComponent, root, 2

                , (View) bindings[2]

                , (CustomTextView) bindings[1]

        );

        // Clears the layout tags used to locate these views during mapping.
        this.ivSeparator.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.tvPassenger.setTag(null);

        setRootTag(root);

        // Marks everything dirty so the first pass fills every view.
        invalidateAll();

    }



    @Override

    public void invalidateAll() {



        synchronized (this) {

            mDirtyFlags = 0x8L;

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



    /**
     * Only variable id 156 is accepted, and a value of the wrong type throws ClassCastException.
     * Any other id returns false, so the caller can tell the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        if (156 == variableId) {

            setPassengerViewModel((MbpPassengerItem) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }



    @Override

    public void setPassengerViewModel(MbpPassengerItem PassengerViewModel) {

        // The reference is stored before the lock is taken. Bit 0x4 lies in 0xc, 0xd and 0xe, so
        // the next pass rereads the name, color, masking and separator.
        this.mViewModel = PassengerViewModel;

        synchronized (this) {

            mDirtyFlags |= 0x4L;

        }

        notifyPropertyChanged(156);

        super.requestRebind();

    }



    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId is the registration slot given to updateRegistration in executeBindings;
        // returning true tells the library a rebind is needed.
        switch (localFieldId) {

            case 0 :

                return onPassengerTextColorChange((ObservableInt) object, fieldId);

            case 1 :

                return onMaskingPassengerNameChange((ObservableField<Boolean>) object, fieldId);

        }

        return false;

    }

    public final boolean onPassengerTextColorChange(ObservableInt ViewModelPassengerTextColor, int fieldId) {

        // fieldId 0 stands for a change to the whole observable value; other property ids are
        // ignored.
        if (fieldId == 0) {

            synchronized (this) {

                    mDirtyFlags |= 0x1L;

            }

            return true;

        }

        return false;

    }
    private boolean onMaskingPassengerNameChange(ObservableField<Boolean> ViewModelIsMaskingPassengerName, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                    mDirtyFlags |= 0x2L;

            }

            return true;

        }

        return false;

    }



    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        // Taking and clearing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits for another pass instead of being lost.
        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        boolean viewModelIsLastItem = false;

        int viewModelPassengerTextColor = 0;

        int ivSeparatorVisible = 0;

        String viewModelPassengerName = null;

        ObservableInt viewModelPassengerTextColorJavaLangObjectNull = null;

        boolean showSeparator = false;

        ObservableField<Boolean> viewModelIsMaskingPassengerName = null;

        Boolean viewModelIsMaskingPassengerNameGet = null;

        MbpPassengerItem viewModel = mViewModel;

        boolean viewModelIsMaskingPassengerNameJavaLangObjectBooleanFalse = false;

        boolean viewModelIsMaskingPassengerNameGetJavaLangBooleanFalse = false;



        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1, 0x4 or 0x8: the text color is reread when its observable fires, when
                // the view model changes or when everything is invalidated.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModel != null) {

                            // read ViewModel.passengerTextColor

                            viewModelPassengerTextColorJavaLangObjectNull = viewModel.passengerTextColor;

                        }

                        // Moves the listener in slot 0 to the current observable. With a null view
                        // model the observable is null and the color stays 0.
                        updateRegistration(0, viewModelPassengerTextColorJavaLangObjectNull);



                        if (viewModelPassengerTextColorJavaLangObjectNull != null) {

                            // read ViewModel.passengerTextColor.get()

                            viewModelPassengerTextColor = viewModelPassengerTextColorJavaLangObjectNull.get();

                        }
                }
                if ((dirtyFlags & 0xcL) != 0) {


                        if (viewModel != null) {

                            // read ViewModel.isLastItem()

                            viewModelIsLastItem = viewModel.isLastItem();

                            // read ViewModel.passengerName

                            viewModelPassengerName = viewModel.getPassengerName();

                        }
                        // Records which branch the separator depends on: 0x20 when the row is
                        // last, 0x10 otherwise.
                        if((dirtyFlags & 0xcL) != 0) {

                            if(viewModelIsLastItem) {

                                    dirtyFlags |= 0x20L;
                            }
                            else {

                                    dirtyFlags |= 0x10L;
                            }
                        }
                }
                // 0xe is 0x2, 0x4 or 0x8. safeUnbox turns a null Boolean into false, so a null
                // masking flag passes false to maskControl.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {

                            // read ViewModel.isMaskingPassengerName

                            viewModelIsMaskingPassengerName = viewModel.isMaskingPassengerName;

                        }
                        updateRegistration(1, viewModelIsMaskingPassengerName);



                        if (viewModelIsMaskingPassengerName != null) {

                            // read ViewModel.isMaskingPassengerName.get()

                            viewModelIsMaskingPassengerNameGet = viewModelIsMaskingPassengerName.get();

                            // read ViewModel.isMaskingPassengerName.get()

                            viewModelIsMaskingPassengerNameGetJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsMaskingPassengerNameGet);

                            // read ViewModel.isMaskingPassengerName.get() ? true : false

                            viewModelIsMaskingPassengerNameJavaLangObjectBooleanFalse = ((viewModelIsMaskingPassengerNameGetJavaLangBooleanFalse) ? (true) : (false));

                        }
                }
        }

        // isSeparatorHidden is read only on the last-item branch, and a null view model counts as
        // not hidden.
        if ((dirtyFlags & 0x20L) != 0) {

                // read !ViewModel.isSeparatorHidden()

                showSeparator = !(viewModel != null ? viewModel.isSeparatorHidden() : false);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // the separator shows only when isLastItem() is true and isSeparatorHidden() is false

                if (!viewModelIsLastItem) {

                        showSeparator = false;
                }

                dirtyFlags |= showSeparator ? 0x80L : 0x40L;

                // Example: isLastItem true and isSeparatorHidden false give showSeparator true and
                // View.VISIBLE. isLastItem false skips the read above and gives View.GONE,
                // whatever isSeparatorHidden returns.
                ivSeparatorVisible = ((showSeparator) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0xcL) != 0) {



            this.ivSeparator.setVisibility(ivSeparatorVisible);

            TextViewBindingAdapter.setText(this.tvPassenger, viewModelPassengerName);

        }

        if ((dirtyFlags & 0xdL) != 0) {

            MbpPassengerItem.setPassengerTextColor(this.tvPassenger, viewModelPassengerTextColor);

        }

        if ((dirtyFlags & 0xeL) != 0) {

            ViewBinder.maskControl(this.tvPassenger, viewModelIsMaskingPassengerNameJavaLangObjectBooleanFalse);

        }

    }
}
