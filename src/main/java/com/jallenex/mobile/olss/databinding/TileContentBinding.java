/*
 * Binds a tile whose root LinearLayout holds two CustomTextViews: the first shows the model's
 * title, the second its content, and the second is shown or hidden by the model's
 * isShowTileContent ObservableBoolean. setViewModel stores a PassengerItemModel and sets bit 0x2,
 * a change to the observable sets 0x1 through onFieldChange, and invalidateAll sets 0x4.
 * executeBindings then re-reads the model, moves its listener onto the current observable and
 * updates only the views those bits reach.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.bindingAdapters.TextViewBindings;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class TileContentBinding extends BaseTileContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ID map: all three bound views are found by their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView1;
    @NonNull
    private final CustomTextView mboundView2;
    // runtime flag values binding status
    private long mDirtyFlags = -1L;

    public TileContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TileContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, for isShowTileContent.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModel; any other id returns false so the caller can tell the
        // variable is unknown. A value that is not a PassengerItemModel throws ClassCastException
        // at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((app.checkin.PassengerItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.checkin.PassengerItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read both texts and the visibility.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding first, then schedules the pass that applies the new
        // model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIsShowTileContentChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onIsShowTileContentChanged(ObservableBoolean IsShowTileContent, int fieldId) {
        // ObservableBoolean reports its changes as BR._all, so only that id sets bit 0x1 and
        // returns true; any other id is ignored.
        if (fieldId == BR._all) {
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
        // Snapshots and clears the flags under the lock so that changes arriving during the pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isShowTileContentGetBooleanViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSecondTileContent = null;
        java.lang.String viewModelTileContent = null;
        boolean isShowTileContentGet = false;
        app.checkin.PassengerItemModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean isShowTileContent = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowTileContent
                    isShowTileContent = viewModel.isShowTileContent;
                }
                // Moves slot 0's listener onto the current model's observable, so a replaced
                // model's flag no longer triggers rebinds; with null, the old listener is dropped
                // and none is added.
                updateRegistration(0, isShowTileContent);


                // With no model or no observable, isShowTileContentGet keeps its default false,
                // and the second view ends up GONE.
                if (isShowTileContent != null) {
                    // read viewModel.isShowTileContent.get()
                    isShowTileContentGet = isShowTileContent.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(isShowTileContentGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read isShowTileContent.get() ? View.VISIBLE : View.GONE
                isShowTileContentGetBooleanViewVISIBLEViewGONE = ((isShowTileContentGet) ? (View.VISIBLE) : (View.GONE));

            // Texts are read only for 0x2 or 0x4; an observable change alone (0x1 & 0x6 == 0)
            // updates visibility but leaves the texts as they are.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a model, the first view's text comes from getTitle() and the second's
                    // from getContent(); with none, both texts are passed as null.
                    if (viewModel != null) {
                        // read viewModel.getSecondTileContent()
                        viewModelSecondTileContent = viewModel.getContent();
                        // read viewModel.getTileContent()
                        viewModelTileContent = viewModel.getTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setViewModel leaves dirtyFlags at 0x2, so 0x2 & 0x6 != 0 rebinds both texts
            // here, and 0x2 & 0x7 != 0 also updates the visibility below.
            TextViewBindings.bindHyperlinkHtml(this.mboundView1, viewModelTileContent);
            TextViewBindings.bindHyperlinkHtml(this.mboundView2, viewModelSecondTileContent);
        }
        // Runs for any bit, including 0x1 alone, so toggling the observable changes only the
        // second view's visibility.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(isShowTileContentGetBooleanViewVISIBLEViewGONE);
        }
    }
}
