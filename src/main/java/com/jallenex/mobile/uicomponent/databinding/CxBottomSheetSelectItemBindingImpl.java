/*
 * Binds one selectable list row to a SelectListItemViewModel. Four observable fields on the model
 * drive the row's HTML body text, that text's color, a title, and whether the title and its
 * divider are shown; a tap on the root row calls the model's onItemClick. The only shared state is
 * the mDirtyFlags bitmask, guarded by synchronizing on this binding. setViewModel, the
 * field-change handlers and invalidateAll set bits and request a rebind, and executeBindings later
 * takes and clears the mask. That pass re-reads only the fields whose bits are set, re-registers
 * listeners on them and pushes the results to the views.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the click callback built in the constructor with source
 * id 1 routes back into _internalCallbackOnClick.
 */
public class CxBottomSheetSelectItemBindingImpl extends CxBottomSheetSelectItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings walks the root and fills a four-slot array by layout position; the null
     * sIncludes and sViewsWithIds mean there are no included layouts and no id-only views to
     * collect.
     */
    public CxBottomSheetSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CxBottomSheetSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching slots 0 to 3 used by
        // updateRegistration and onFieldChange; array slot 3 is the body text, 1 the title, 2 the
        // divider and 0 the root row.
        super(bindingComponent, root, 4
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.itemText.setTag(null);
        this.itemTitle.setTag(null);
        this.itemTitleDivider.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags on the bound views are cleared after mapping, and the root is tagged so the view
        // can be linked back to this binding.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Runs last so the first binding pass sees every view and the callback already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 5 (0x20) is set, yet every field block mask in executeBindings includes
                // 0x20 (for example 0x31 = 0x20 | 0x10 | 0x1), so a full refresh re-reads all four
                // fields and also attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so pending work means only that some dirty bit is still
        // set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and the value is ignored,
        // while a value of the wrong type fails with ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 (0x10) is in each field block's mask, so a new model, including null, causes
            // all four fields to be re-read and re-registered; the click listener (bit 5) is not
            // reset.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectItemColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTopTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTopTitleDisplay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectItemColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectItemColor, int fieldId) {
        // Only a whole-object change notification (BR._all) marks the color bit; notifications
        // with any other field id are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // Same rule as the color handler, marking bit 1 for the body text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTopTitle, int fieldId) {
        // Marks bit 2 for the title text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopTitleDisplay(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTopTitleDisplay, int fieldId) {
        // Marks bit 3, which drives the visibility of both the title and its divider.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTopTitleGet = null;
        int ViewModelTopTitleDisplayViewVISIBLEViewGONE = 0;
        // The model is read once into a local so every read in this pass uses the same instance.
        com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectItemColor = null;
        java.lang.Integer viewModelSelectItemColorValue = null;
        int viewModelSelectItemColorGet = 0;
        java.lang.String viewModelContentGet = null;
        android.text.Spanned viewModelContentGetHtmlFromHtml = null;
        java.lang.Boolean viewModelTopTitleDisplayGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTopTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTopTitleDisplay = null;
        boolean viewModelTopTitleDisplayGetBoolean = false;

        // 0x3f covers bits 0 to 5; bits 6 and 7 are only ever set on the local copy inside this
        // pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is the color bit, the model bit and the refresh bit; a change to only the
            // content field (0x2) skips this block.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectItemColor
                        viewModelSelectItemColor = viewModel.getSelectItemColor();
                    }
                    // Observes whichever field object is current in slot 0; when the model is
                    // null, null is registered and the old field is no longer observed.
                    updateRegistration(0, viewModelSelectItemColor);


                    if (viewModelSelectItemColor != null) {
                        // read viewModel.selectItemColor.get()
                        viewModelSelectItemColorValue = viewModelSelectItemColor.get();
                    }


                    // safeUnbox turns a null Integer into 0, so a missing model or empty field
                    // gives color int 0, which is fully transparent.
                    viewModelSelectItemColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectItemColorValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    updateRegistration(1, viewModelContent);


                    // A null content value leaves the body text null, because Html.fromHtml is
                    // only called on a non-null string.
                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }


                    // read viewModel.content.get().toHtmlFromHtml()
                    viewModelContentGetHtmlFromHtml = (viewModelContentGet == null) ? null : android.text.Html.fromHtml(viewModelContentGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topTitle
                        viewModelTopTitle = viewModel.getTopTitle();
                    }
                    updateRegistration(2, viewModelTopTitle);


                    // The title is passed through as plain text, with no HTML parsing unlike the
                    // body.
                    if (viewModelTopTitle != null) {
                        // read viewModel.topTitle.get()
                        viewModelTopTitleGet = viewModelTopTitle.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topTitleDisplay
                        viewModelTopTitleDisplay = viewModel.getTopTitleDisplay();
                    }
                    updateRegistration(3, viewModelTopTitleDisplay);


                    // safeUnbox below maps a null Boolean to false, so the title and divider are
                    // hidden when the value or model is missing.
                    if (viewModelTopTitleDisplay != null) {
                        // read viewModel.topTitleDisplay.get()
                        viewModelTopTitleDisplayGet = viewModelTopTitleDisplay.get();
                    }


                    // read ViewModel.topTitleDisplay.get().booleanValue()
                    viewModelTopTitleDisplayGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopTitleDisplayGet);
                // Bits 6 and 7 record which visibility branch was taken in the local copy only;
                // mDirtyFlags itself is unaffected.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelTopTitleDisplayGetBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ViewModel.topTitleDisplay.get().booleanValue() ? View.VISIBLE : View.GONE
                    ViewModelTopTitleDisplayViewVISIBLEViewGONE = ((viewModelTopTitleDisplayGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only for blocks computed above, using the same masks; after
        // setViewModel (0x10) all four writes run, but the listener write needs bit 5.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, viewModelContentGetHtmlFromHtml);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Applied on the same bits that produced the color, so the color is rewritten even
            // when only the model changed.
            this.itemText.setTextColor(viewModelSelectItemColorGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, viewModelTopTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Title and divider always share one visibility; GONE also removes them from layout.
            this.itemTitle.setVisibility(ViewModelTopTitleDisplayViewVISIBLEViewGONE);
            this.itemTitleDivider.setVisibility(ViewModelTopTitleDisplayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only when bit 5 is set, which only invalidateAll sets.
            this.mboundView0.setOnClickListener(mCallback6);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so a model replaced after binding still receives the
        // tap; sourceId is not checked because only one callback exists, and with a null model the
        // click does nothing.
        com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectItemColor
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel.topTitle
        flag 3 (0x8L): viewModel.topTitleDisplay
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.topTitleDisplay.get().booleanValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.topTitleDisplay.get().booleanValue() ? View.VISIBLE : View.GONE
    flag mapping end*/

}
