/*
 * Keeps a publication card layout in step with a CardPublicationViewModel: image, overlay,
 * publication name, date, colors and item size. Calling setViewModel, or a change to one of the
 * model's nine ObservableFields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits, reads only the affected fields, re-registers listeners on
 * them and pushes the values into the views. Bits 0–8 stand for single fields, bit 9 for the view
 * model itself and bit 10 for a full refresh. Every read or write block therefore fires on its own
 * bit, on bit 9 or on bit 10, and every later access to mDirtyFlags holds the object's lock.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel;

/**
 * Binds the eight views of the layout: index 2, the SimpleDraweeView, is handed to the superclass,
 * and the rest are kept as private fields.
 */
public class LayoutCardPublicationSecondaryViewHolderBindingImpl extends LayoutCardPublicationSecondaryViewHolderBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id alone; each bound view comes from the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the background color from customPrimaryBackgroundColor.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Overlay container whose visibility comes from shouldOverlayVisible.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    /**
     * Gets both the custom height and the custom width.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Shows the overlay text itself.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView5;
    /**
     * Shows pubName in the title color.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView6;
    /**
     * Shows pubDate in the subtitle color.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView7;

    /**
     * mapBindings walks root and collects the views into an array of eight slots, indexed the way
     * the casts in the private constructor expect.
     */
    public LayoutCardPublicationSecondaryViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCardPublicationSecondaryViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable fields this binding can listen to, matching
        // registration ids 0–8 used in executeBindings and onFieldChange; slot 2 of the array is
        // the SimpleDraweeView.
        super(bindingComponent, root, 9
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        // Each view is cast from its slot and its tag is cleared, since the tag only served
        // mapBindings to locate it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        // The drawee view, reached through the superclass field, gets the same tag clearing.
        this.simpleDraweeView.setTag(null);
        // Tags the root with this binding so that a later lookup of the root's binding can find
        // it.
        setRootTag(root);
        // Marks everything dirty before the first pass, so the first executeBindings writes every
        // view even with no view model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 10 (0x400) instead of OR-ing it in. Every mask in executeBindings
                // includes 0x400, so this one bit makes each block run, and any pending
                // single-field bits become redundant.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a change that arrived after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; for any other id nothing changes, and false tells the
        // caller the variable is not part of this layout. A value that is not a
        // CardPublicationViewModel fails in the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CardPublicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardPublicationViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that sees bit 9 reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 9 (0x200) is in every mask, so a new model refreshes all fields and re-points
            // every listener at the new model's ObservableFields.
            mDirtyFlags |= 0x200L;
        }
        // Observers of this binding's viewModel property are told first, then a rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, and id n sets
        // dirty bit 1<<n; for example, id 4 (pubName) sets 0x10. A true return makes the base
        // class schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverlayText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCustomSubTitleTextColor((ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCustomItemHeight((ObservableField<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelPubName((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCustomPrimaryBackgroundColor((ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelCustomItemWidth((ObservableField<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangeViewModelPubDate((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCustomTitleTextColor((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOverlayText(ObservableField<java.lang.String> ViewModelOverlayText, int fieldId) {
        // Only the whole-object change that ObservableField.set reports (BR._all) marks the bit; a
        // notification for a specific property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomSubTitleTextColor(ObservableField<java.lang.Integer> ViewModelCustomSubTitleTextColor, int fieldId) {
        // Same rule for the subtitle color, bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomItemHeight(ObservableField<java.lang.Float> ViewModelCustomItemHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPubName(ObservableField<java.lang.String> ViewModelPubName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomPrimaryBackgroundColor(ObservableField<java.lang.Integer> ViewModelCustomPrimaryBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomItemWidth(ObservableField<java.lang.Float> ViewModelCustomItemWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPubDate(ObservableField<java.lang.String> ViewModelPubDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomTitleTextColor(ObservableField<java.lang.Integer> ViewModelCustomTitleTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits in one locked step, so a change arriving while views are
        // written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0. When a read block is skipped its value goes unused, because
        // the write that reads it sits behind the same mask.
        ObservableField<java.lang.String> viewModelOverlayText = null;
        ObservableField<java.lang.Integer> viewModelCustomSubTitleTextColor = null;
        ObservableField<java.lang.String> viewModelImageUrl = null;
        ObservableField<java.lang.Float> viewModelCustomItemHeight = null;
        ObservableField<java.lang.String> viewModelPubName = null;
        ObservableField<java.lang.Integer> viewModelCustomPrimaryBackgroundColor = null;
        ObservableField<java.lang.Float> viewModelCustomItemWidth = null;
        ObservableField<java.lang.String> viewModelPubDate = null;
        ObservableField<java.lang.Integer> viewModelCustomTitleTextColor = null;
        java.lang.String viewModelOverlayTextGet = null;
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelPubNameGet = null;
        float viewModelCustomItemHeightGetBoxed = 0;
        int viewModelCustomPrimaryBackgroundColorRootGetContextGetColorViewModelCustomPrimaryBackgroundColorGet = 0;
        int viewModelShouldUnderTextView = 0;
        float viewModelCustomItemWidthGetBoxed = 0;
        int viewModelCustomSubTitleTextColorRootGetContextGetColorViewModelCustomSubTitleTextColorGet = 0;
        java.lang.Float viewModelCustomItemHeightGet = null;
        com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel viewModel = mViewModel;
        int viewModelCustomPrimaryBackgroundColorGetBoxed = 0;
        java.lang.Integer viewModelCustomSubTitleTextColorGet = null;
        java.lang.Integer viewModelCustomTitleTextColorGet = null;
        int viewModelShouldOverlayVisible = 0;
        java.lang.Integer viewModelCustomPrimaryBackgroundColorGet = null;
        int viewModelCustomTitleTextColorRootGetContextGetColorViewModelCustomTitleTextColorGet = 0;
        java.lang.String viewModelPubDateGet = null;
        int viewModelCustomTitleTextColorGetBoxed = 0;
        java.lang.Float viewModelCustomItemWidthGet = null;
        int viewModelCustomSubTitleTextColorGetBoxed = 0;

        // 0x7ff covers all eleven bits; with none set nothing is read, and every write below is
        // skipped as well.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is the overlayText bit 0x1 plus the view model bit 0x200 plus the full-refresh
            // bit 0x400; each later mask follows this pattern with its own field bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overlayText
                        viewModelOverlayText = viewModel.getOverlayText();
                    }
                    // Called even when the field is null. It moves listener 0 to the current
                    // ObservableField, or drops it when there is none, so changes on an old
                    // model's field no longer reach this binding.
                    updateRegistration(0, viewModelOverlayText);

                    if (viewModelOverlayText != null) {
                        viewModelOverlayTextGet = viewModelOverlayText.get();
                    }
                    // Both visibility values are derived from the same overlay text, so they are
                    // computed together; both stay 0 when there is no view model.
                    if (viewModel != null) {
                        // read viewModel.shouldOverlayVisible(viewModelOverlayTextGet)
                        viewModelShouldOverlayVisible = viewModel.shouldOverlayVisible(viewModelOverlayTextGet);
                        // read viewModel.shouldShouldUnderTextView(viewModelOverlayTextGet)
                        viewModelShouldUnderTextView = viewModel.shouldShouldUnderTextView(viewModelOverlayTextGet);
                    }
            }
            // For the color fields, the ObservableField's value is passed to Context.getColor of
            // the root; safeUnbox turns a null Integer into 0 before that call.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customSubTitleTextColor
                        viewModelCustomSubTitleTextColor = viewModel.getCustomSubTitleTextColor();
                    }
                    updateRegistration(1, viewModelCustomSubTitleTextColor);

                    if (viewModelCustomSubTitleTextColor != null) {
                        viewModelCustomSubTitleTextColorGet = viewModelCustomSubTitleTextColor.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomSubTitleTextColorGet)
                    viewModelCustomSubTitleTextColorGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomSubTitleTextColorGet);
                    // resolve the color resource through the root's context
                    viewModelCustomSubTitleTextColorRootGetContextGetColorViewModelCustomSubTitleTextColorGet = getRoot().getContext().getColor(viewModelCustomSubTitleTextColorGetBoxed);
            }
            // imageUrl is only read here; the string stays null when there is no model or no
            // field.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
                    updateRegistration(2, viewModelImageUrl);

                    if (viewModelImageUrl != null) {
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
            }
            // A missing height comes out of safeUnbox as 0f.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customItemHeight
                        viewModelCustomItemHeight = viewModel.getCustomItemHeight();
                    }
                    updateRegistration(3, viewModelCustomItemHeight);

                    if (viewModelCustomItemHeight != null) {
                        viewModelCustomItemHeightGet = viewModelCustomItemHeight.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomItemHeightGet)
                    viewModelCustomItemHeightGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomItemHeightGet);
            }
            // pubName is read as a plain string; it stays null when absent.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pubName
                        viewModelPubName = viewModel.getPubName();
                    }
                    updateRegistration(4, viewModelPubName);

                    if (viewModelPubName != null) {
                        viewModelPubNameGet = viewModelPubName.get();
                    }
            }
            // Same lookup as the subtitle color, this time for the card background.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customPrimaryBackgroundColor
                        viewModelCustomPrimaryBackgroundColor = viewModel.getCustomPrimaryBackgroundColor();
                    }
                    updateRegistration(5, viewModelCustomPrimaryBackgroundColor);

                    if (viewModelCustomPrimaryBackgroundColor != null) {
                        viewModelCustomPrimaryBackgroundColorGet = viewModelCustomPrimaryBackgroundColor.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomPrimaryBackgroundColorGet)
                    viewModelCustomPrimaryBackgroundColorGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomPrimaryBackgroundColorGet);
                    // resolve the color resource through the root's context
                    viewModelCustomPrimaryBackgroundColorRootGetContextGetColorViewModelCustomPrimaryBackgroundColorGet = getRoot().getContext().getColor(viewModelCustomPrimaryBackgroundColorGetBoxed);
            }
            // A missing width comes out of safeUnbox as 0f, as the height does.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customItemWidth
                        viewModelCustomItemWidth = viewModel.getCustomItemWidth();
                    }
                    updateRegistration(6, viewModelCustomItemWidth);

                    if (viewModelCustomItemWidth != null) {
                        viewModelCustomItemWidthGet = viewModelCustomItemWidth.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomItemWidthGet)
                    viewModelCustomItemWidthGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomItemWidthGet);
            }
            // pubDate is read like pubName.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pubDate
                        viewModelPubDate = viewModel.getPubDate();
                    }
                    updateRegistration(7, viewModelPubDate);

                    if (viewModelPubDate != null) {
                        viewModelPubDateGet = viewModelPubDate.get();
                    }
            }
            // Same lookup as the other colors, for the title text.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customTitleTextColor
                        viewModelCustomTitleTextColor = viewModel.getCustomTitleTextColor();
                    }
                    updateRegistration(8, viewModelCustomTitleTextColor);

                    if (viewModelCustomTitleTextColor != null) {
                        viewModelCustomTitleTextColorGet = viewModelCustomTitleTextColor.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomTitleTextColorGet)
                    viewModelCustomTitleTextColorGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomTitleTextColorGet);
                    // resolve the color resource through the root's context
                    viewModelCustomTitleTextColorRootGetContextGetColorViewModelCustomTitleTextColorGet = getRoot().getContext().getColor(viewModelCustomTitleTextColorGetBoxed);
            }
        }
        // Write phase: each block reuses the mask of its matching read, so it never applies a
        // value that was not read in this pass.
        if ((dirtyFlags & 0x620L) != 0) {
            // View.setBackground needs API 16

            if (getBuildSdkInt() >= 16) {
                // Converters wraps the resolved color in a drawable; the SDK check keeps
                // setBackground off builds below 16.
                this.mboundView1.setBackground(Converters.convertColorToDrawable(viewModelCustomPrimaryBackgroundColorRootGetContextGetColorViewModelCustomPrimaryBackgroundColorGet));
            }
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The ints from the model go straight to setVisibility.
            this.mboundView3.setVisibility(viewModelShouldOverlayVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOverlayTextGet);
            // Views 6 and 7 share one visibility value, so name and date show or hide together.
            this.mboundView6.setVisibility(viewModelShouldUnderTextView);
            this.mboundView7.setVisibility(viewModelShouldUnderTextView);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Height goes only to the ImageView and the drawee, through static helpers on
            // CardPublicationViewModel.
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel.setCustomHeight(this.mboundView4, viewModelCustomItemHeightGetBoxed);
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel.setCustomHeight(this.simpleDraweeView, viewModelCustomItemHeightGetBoxed);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Width is applied to five views: the ImageView, all three text views and the drawee.
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel.setCustomWidth(this.mboundView4, viewModelCustomItemWidthGetBoxed);
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel.setCustomWidth(this.mboundView5, viewModelCustomItemWidthGetBoxed);
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel.setCustomWidth(this.mboundView6, viewModelCustomItemWidthGetBoxed);
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel.setCustomWidth(this.mboundView7, viewModelCustomItemWidthGetBoxed);
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel.setCustomWidth(this.simpleDraweeView, viewModelCustomItemWidthGetBoxed);
        }
        // The publication name goes into view 6.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPubNameGet);
        }
        // The title color is applied to view 6, the view that shows pubName.
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView6.setTextColor(viewModelCustomTitleTextColorRootGetContextGetColorViewModelCustomTitleTextColorGet);
        }
        // The publication date goes into view 7.
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPubDateGet);
        }
        // The subtitle color is applied to view 7, the date view.
        if ((dirtyFlags & 0x602L) != 0) {

            this.mboundView7.setTextColor(viewModelCustomSubTitleTextColorRootGetContextGetColorViewModelCustomSubTitleTextColorGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Loading the image from the URL is left to the static setImageURL helper; a null URL
            // is passed on as it is.
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel.setImageURL(this.simpleDraweeView, viewModelImageUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.overlayText
        flag 1 (0x2L): viewModel.customSubTitleTextColor
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): viewModel.customItemHeight
        flag 4 (0x10L): viewModel.pubName
        flag 5 (0x20L): viewModel.customPrimaryBackgroundColor
        flag 6 (0x40L): viewModel.customItemWidth
        flag 7 (0x80L): viewModel.pubDate
        flag 8 (0x100L): viewModel.customTitleTextColor
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
