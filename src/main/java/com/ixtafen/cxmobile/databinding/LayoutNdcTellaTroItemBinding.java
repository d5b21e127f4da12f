/*
 * Fills a leading icon, a title, an info text with its colour, and an info image with its
 * visibility from six LiveData fields of an NdcTellaTroItemViewModel. Changes arrive through
 * setViewModel, invalidateAll or the six onFieldChange handlers, and each of these only sets bits
 * and lets the base class schedule executeBindings. executeBindings copies the bits, then re-reads
 * and re-registers each LiveData whose mask matches. It then writes each view under that same
 * mask, so a change to one field touches only its own views.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import app.ndc.tellatro.NdcTellaTroItemViewModel;

import com.jallenex.mobile.binder.TextBinder;
import com.jallenex.mobile.olss.mmb.ancillary.adapter.ViewBindingAdapters;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binds one fare-condition row to an NdcTellaTroItemViewModel. Each of the six observed view
 * model fields owns one dirty bit (0x1 to 0x20) and one registration slot (0 to 5). Bit 0x80 marks
 * a new view model and 0x100 a full refresh.
 */
public class LayoutNdcTellaTroItemBinding extends SummaryItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only vHeaderDivider, at index 5, is found by id. Indices 0 to 4 are tagged views whose tags
     * the constructor clears, with the root RelativeLayout at 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vHeaderDivider, 5);
    }
    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets 0x100.
     */
    private long mDirtyFlags = -1L;

    public LayoutNdcTellaTroItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutNdcTellaTroItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in field order, not index order: ndcTellaTroImage is 1,
        // ndcTellaTroInfo 4, ndcTellaTroInfoImage 3, the root row 0, ndcTellaTroTitle 2 and
        // vHeaderDivider 5. The root serves as ndcTellaTroItem, so there is no separate bound root
        // field.
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (CustomTextView) bindings[4]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (CustomTextView) bindings[2]
            , (View) bindings[5]
        );
        this.ndcTellaTroImage.setTag(null);
        this.ndcTellaTroInfo.setTag(null);
        this.ndcTellaTroInfoImage.setTag(null);
        this.ndcTellaTroItem.setTag(null);
        this.ndcTellaTroTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 256 is 0x100. It lies in every mask of executeBindings and is the only bit that
            // reaches the content description block, so the whole row is rewritten.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 76 selects isRoundTrip and 156 selects viewModel, the id setViewModel passes to
        // notifyPropertyChanged. A value of the wrong type throws ClassCastException at the cast,
        // and any other id returns false.
        if (76 == variableId) {
            setIsRoundTrip((Boolean) variable);
        } else if (156 == variableId) {
            setViewModel((NdcTellaTroItemViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads mIsRoundTrip.
     */
    public void setIsRoundTrip(Boolean IsRoundTrip) {
        this.mIsRoundTrip = IsRoundTrip;
    }
    @Override
    public void setViewModel(NdcTellaTroItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in all six field masks, so swapping the view model re-reads every LiveData
            // and moves all six observers to the new object. It is not in the 0x100-only check, so
            // the content descriptions are not rewritten.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings: 0 itemInfo,
        // 1 isInfoImageVisible, 2 itemInfoImg, 3 isItemAvailable, 4 itemImg, 5 itemTitle. Changing
        // the order on one side only would route a change to the wrong bit and the wrong view.
        switch (localFieldId) {
            case 0 :
                return onFirstStringLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onFirstBooleanLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onSecondStringLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onSecondBooleanLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onIntegerLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onThirdStringLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler accepts only fieldId 0, the id for a change of the LiveData value, and sets its
     * own bit. Returning true lets the base class schedule a rebind, while any other id returns
     * false and is ignored.
     */
    public final boolean onFirstStringLiveDataChanged(androidx.lifecycle.MutableLiveData<String> ViewModelItemInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the LiveData returned by isInfoImgShow(), so bit 0x2 affects only the
     * visibility of ndcTellaTroInfoImage.
     */
    public final boolean onFirstBooleanLiveDataChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsInfoImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondStringLiveDataChanged(androidx.lifecycle.MutableLiveData<String> ViewModelItemInfoImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recolours ndcTellaTroInfo only; its text is driven by bit 0x1.
     */
    public final boolean onSecondBooleanLiveDataChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsItemAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only resets the image resource of ndcTellaTroImage, and every text view is left as
     * it is.
     */
    public final boolean onIntegerLiveDataChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModelItemImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThirdStringLiveDataChanged(androidx.lifecycle.MutableLiveData<String> ViewModelItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so bits that an observer sets during the view writes
            // below are kept for the next pass.
            mDirtyFlags = 0;
        }
        NdcTellaTroItemViewModel viewModel = mViewModel;
        java.lang.String viewModelItemInfoGetValue = null;
        java.lang.String viewModelItemTitleGetValue = null;
        int viewModelIsInfoImageVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData viewModelItemInfo = null;
        java.lang.Boolean viewModelIsInfoImageVisibleGetValue = null;
        java.lang.Integer viewModelItemImgGetValue = null;
        int viewModelItemImgSafeUnbox = 0;
        java.lang.String viewModelItemInfoImgGetValue = null;
        androidx.lifecycle.LiveData viewModelItemImg = null;
        androidx.lifecycle.LiveData viewModelItemTitle = null;
        int viewModelIsItemAvailableTextColor = 0;
        androidx.lifecycle.LiveData viewModelIsInfoImageVisible = null;
        androidx.lifecycle.LiveData viewModelItemInfoImg = null;
        androidx.lifecycle.LiveData viewModelIsItemAvailable = null;
        java.lang.Boolean viewModelIsItemAvailableGetValue = null;

        // 0x1bf covers bits 0x1 to 0x20 plus 0x80 and 0x100. Each inner mask is 0x180 plus one
        // field bit.
        if ((dirtyFlags & 0x1bfL) != 0) {

                // Example: itemInfo changes, so onFieldChange(0, …, 0) sets bit 0x1. Only this
                // read and the 0x181 text write run, and the blocks for masks 0x182 to 0x1a0 are
                // skipped.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.itemInfo
                            viewModelItemInfo = viewModel.getItemInfo();
                        }
                        // Registration runs even for a null LiveData, so slot 0 follows the
                        // current view model, or observes nothing when there is none.
                        updateLiveDataRegistration(0, viewModelItemInfo);


                        if (viewModelItemInfo != null) {
                            // read viewModel.itemInfo.getValue()
                            viewModelItemInfoGetValue = (java.lang.String) viewModelItemInfo.getValue();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isInfoImageVisible
                            viewModelIsInfoImageVisible = viewModel.isInfoImgShow();
                        }
                        updateLiveDataRegistration(1, viewModelIsInfoImageVisible);


                        if (viewModelIsInfoImageVisible != null) {
                            // read viewModel.isInfoImageVisible.getValue()
                            viewModelIsInfoImageVisibleGetValue = (java.lang.Boolean) viewModelIsInfoImageVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInfoImageVisible.getValue())
                        boolean viewModelIsInfoImageVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInfoImageVisibleGetValue);
                    if((dirtyFlags & 0x182L) != 0) {
                        // Example: null or false from isInfoImgShow() unboxes to false, which
                        // hides ndcTellaTroInfoImage with View.GONE.
                        if(viewModelIsInfoImageVisibleSafeUnbox) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInfoImageVisible.getValue()) ? View.VISIBLE : View.GONE
                        viewModelIsInfoImageVisibleViewVISIBLEViewGONE = ((viewModelIsInfoImageVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.itemInfoImg
                            viewModelItemInfoImg = viewModel.getItemInfoImg();
                        }
                        updateLiveDataRegistration(2, viewModelItemInfoImg);


                        if (viewModelItemInfoImg != null) {
                            // read viewModel.itemInfoImg.getValue()
                            viewModelItemInfoImgGetValue = (java.lang.String) viewModelItemInfoImg.getValue();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isItemAvailable
                            viewModelIsItemAvailable = viewModel.isItemAvailable();
                        }
                        updateLiveDataRegistration(3, viewModelIsItemAvailable);


                        if (viewModelIsItemAvailable != null) {
                            // read viewModel.isItemAvailable.getValue()
                            viewModelIsItemAvailableGetValue = (java.lang.Boolean) viewModelIsItemAvailable.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isItemAvailable.getValue())
                        boolean viewModelIsItemAvailableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsItemAvailableGetValue);
                if((dirtyFlags & 0x188L) != 0) {
                        // True picks R.color.cx_dark_grey. False, or a null value, picks
                        // R.color.bottom_sheet_handle_color. The colour is resolved through the
                        // ndcTellaTroInfo view.
                        if(viewModelIsItemAvailableSafeUnbox) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }
                        // read viewModel.isItemAvailable ? R.color.cx_dark_grey : R.color.bottom_sheet_handle_color
                        viewModelIsItemAvailableTextColor = ((viewModelIsItemAvailableSafeUnbox) ? (getColorFromResource(this.ndcTellaTroInfo, R.color.cx_dark_grey)) : (getColorFromResource(this.ndcTellaTroInfo, R.color.bottom_sheet_handle_color)));
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemImg
                            viewModelItemImg = viewModel.getItemImg();
                        }
                        updateLiveDataRegistration(4, viewModelItemImg);


                        // A missing view model or a null itemImg value unboxes to 0, so
                        // setImageViewResource then receives resource id 0.
                        if (viewModelItemImg != null) {
                            // read viewModel.itemImg.getValue()
                            viewModelItemImgGetValue = (java.lang.Integer) viewModelItemImg.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.itemImg.getValue())
                        viewModelItemImgSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemImgGetValue);
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemTitle
                            viewModelItemTitle = viewModel.getItemTitle();
                        }
                        updateLiveDataRegistration(5, viewModelItemTitle);


                        if (viewModelItemTitle != null) {
                            // read viewModel.itemTitle.getValue()
                            viewModelItemTitleGetValue = (java.lang.String) viewModelItemTitle.getValue();
                        }
                }
        }
        // Each write uses the same mask as the read that produced its value, so a view is touched
        // only when its own field, the view model, or a full refresh is dirty.
        if ((dirtyFlags & 0x190L) != 0) {

            ViewBindingAdapters.setImageViewResource(this.ndcTellaTroImage, viewModelItemImgSafeUnbox);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.ndcTellaTroImage.setContentDescription("TODO");
                this.ndcTellaTroInfoImage.setContentDescription("TODO");
            }
        }
        // Text colour (0x188) and text (0x181) are written separately to ndcTellaTroInfo, so
        // an availability change recolours the text without resetting it.
        if ((dirtyFlags & 0x188L) != 0) {

            this.ndcTellaTroInfo.setTextColor(viewModelIsItemAvailableTextColor);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextBinder.setHtmlLinkText(this.ndcTellaTroInfo, viewModelItemInfoGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.ndcTellaTroInfoImage.setVisibility(viewModelIsInfoImageVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Receives null when there is no view model or its itemInfoImg has no value.
            ViewBindingAdapters.setTellaTroImage(this.ndcTellaTroInfoImage, viewModelItemInfoImgGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The title goes through the same TextBinder.setHtmlLinkText call as the info text,
            // and is rewritten only for bits 0x20, 0x80 or 0x100.
            TextBinder.setHtmlLinkText(this.ndcTellaTroTitle, viewModelItemTitleGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.itemInfo
        flag 1 (0x2L): viewModel.isInfoImageVisible
        flag 2 (0x4L): viewModel.itemInfoImg
        flag 3 (0x8L): viewModel.isItemAvailable
        flag 4 (0x10L): viewModel.itemImg
        flag 5 (0x20L): viewModel.itemTitle
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): viewModel.isInfoImageVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isInfoImageVisible ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isItemAvailable ? R.color.cx_dark_grey : R.color.bottom_sheet_handle_color
        flag 12 (0x1000L): viewModel.isItemAvailable ? R.color.cx_dark_grey : R.color.bottom_sheet_handle_color
    flag mapping end*/
}
