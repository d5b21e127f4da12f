/*
 * Binds one publication card layout to a CardPublicationViewModel. The constructor maps eight
 * views; setViewModel or setVariable then stores the model and marks it dirty, and executeBindings
 * reads the model's nine observable fields and pushes text, colors, sizes, visibility and an image
 * URL into the views. One long bitmask, mDirtyFlags, is shared by all methods and guarded by
 * synchronized(this). Each observable field owns one bit, 0x200 means the model itself changed,
 * and 0x400 means everything must be rebound. Change callbacks only set bits and request a rebind,
 * so views are updated later, in one pass, inside executeBindings.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * simpleDraweeView and mViewModel are not declared here and come from the superclass; this class
 * keeps the other seven mapped views as private fields.
 */
public class LayoutCardPublicationViewHolderBindingImpl extends LayoutCardPublicationViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both lookup tables are null: the layout includes no other bindings and lists no extra
        // views to find by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout backgroundFrameLayout;
    @NonNull
    private final android.widget.FrameLayout overlayFrameLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView overlayTextView;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView pubNameTextView;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView pubDateTextView;

    public LayoutCardPublicationViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 8 views; the private
        // constructor relies on its index order (0 root layout through 7 date text).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCardPublicationViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable fields this binding can listen to, matching local field
        // ids 0–8 in onFieldChange; array slot 2 is the SimpleDraweeView handed to the superclass.
        super(bindingComponent, root, 9
            , (SimpleDraweeView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag used to locate each view is cleared once the view is captured, and the same is
        // done for every mapped view, simpleDraweeView included.
        this.rootLayout.setTag(null);
        this.backgroundFrameLayout = (android.widget.FrameLayout) bindings[1];
        this.backgroundFrameLayout.setTag(null);
        this.overlayFrameLayout = (android.widget.FrameLayout) bindings[3];
        this.overlayFrameLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[4];
        this.imageView.setTag(null);
        this.overlayTextView = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5];
        this.overlayTextView.setTag(null);
        this.pubNameTextView = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
        this.pubNameTextView.setTag(null);
        this.pubDateTextView = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7];
        this.pubDateTextView.setTag(null);
        this.simpleDraweeView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views, even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x400 replaces any pending bits, but every update mask
                // in executeBindings contains 0x400, so all blocks still run.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; the field starts as all ones, so a fresh
            // instance always reports true until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and changes nothing. A
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel ViewModel) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every update mask, so a new model, or null, refreshes all views and
            // moves every field listener to the new model's fields.
            mDirtyFlags |= 0x200L;
        }
        // Observers of this binding's viewModel property are notified first, then a rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 is
        // overlayText through 8 customTitleTextColor. An unknown id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverlayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCustomSubTitleTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCustomItemHeight((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelPubName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCustomPrimaryBackgroundColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelCustomItemWidth((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangeViewModelPubDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCustomTitleTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOverlayText(androidx.databinding.ObservableField<java.lang.String> ViewModelOverlayText, int fieldId) {
        // Only a whole-value change, reported as BR._all as ObservableField.set does, marks bit
        // 0x1; any other fieldId returns false. Returning true lets the base class request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomSubTitleTextColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCustomSubTitleTextColor, int fieldId) {
        // Same rule as the overlay handler, with bit 0x2 for the subtitle color.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomItemHeight(androidx.databinding.ObservableField<java.lang.Float> ViewModelCustomItemHeight, int fieldId) {
        // Bit 0x8 later selects the height block, which resizes both the image view and the
        // drawee.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPubName(androidx.databinding.ObservableField<java.lang.String> ViewModelPubName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomPrimaryBackgroundColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCustomPrimaryBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomItemWidth(androidx.databinding.ObservableField<java.lang.Float> ViewModelCustomItemWidth, int fieldId) {
        // Bit 0x40 later selects the width block, which resizes five views at once.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPubDate(androidx.databinding.ObservableField<java.lang.String> ViewModelPubDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomTitleTextColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCustomTitleTextColor, int fieldId) {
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
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOverlayTextGet = null;
        int viewModelCustomSubTitleTextColorGetBuildSdkInt = 0;
        androidx.databinding.ObservableField<java.lang.Float> viewModelCustomItemHeight = null;
        int androidxDataBindingViewDataBindingSafeUnboxViewModelCustomPrimaryBackgroundColorGet = 0;
        int viewModelCustomPrimaryBackgroundColorGetColor = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        java.lang.Float viewModelCustomItemWidthGet = null;
        // The model is read once into a local, so a concurrent setViewModel cannot mix two models
        // within one pass.
        com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel viewModel = mViewModel;
        int viewModelOverlayTextGetViewModelShouldOverlayVisibleViewModelShouldOverlayVisible = 0;
        float androidxDataBindingViewDataBindingSafeUnboxViewModelCustomItemHeightGet = 0f;
        java.lang.Float viewModelCustomItemHeightGet = null;
        java.lang.Integer viewModelCustomSubTitleTextColorGet = null;
        int androidxDataBindingViewDataBindingSafeUnboxViewModelCustomSubTitleTextColorGet = 0;
        java.lang.String viewModelPubNameGet = null;
        java.lang.String viewModelImageUrlGet = null;
        int viewModelOverlayTextGetViewModelShouldShouldUnderTextViewViewModelShouldShouldUnderTextViewViewModelShouldOverlayVisible = 0;
        java.lang.String viewModelPubDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOverlayText = null;
        java.lang.Integer viewModelCustomPrimaryBackgroundColorGet = null;
        androidx.databinding.ObservableField<java.lang.Float> viewModelCustomItemWidth = null;
        float androidxDataBindingViewDataBindingSafeUnboxViewModelCustomItemWidthGet = 0f;
        int androidxDataBindingViewDataBindingSafeUnboxViewModelCustomTitleTextColorGet = 0;
        int viewModelCustomTitleTextColorGetColor = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPubDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPubName = null;
        java.lang.Integer viewModelCustomTitleTextColorGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCustomTitleTextColor = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCustomSubTitleTextColor = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCustomPrimaryBackgroundColor = null;

        // 0x7ff covers all eleven bits; when none is set, nothing is read from the model.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is the field's own bit plus 0x200 and 0x400. Example: overlayText.set(...)
            // sets 0x1, so 0x601 matches but 0x602 (0x2 | 0x600) gives 0, and only the
            // overlay-related views are touched.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.overlayText
                        viewModelOverlayText = viewModel.getOverlayText();
                    }
                    // Registering under id 0 routes later changes of this field to onFieldChange
                    // case 0; with no model the argument is null, which drops any listener left on
                    // a previous model's field.
                    updateRegistration(0, viewModelOverlayText);


                    if (viewModelOverlayText != null) {
                        // read viewModel.overlayText.get()
                        viewModelOverlayTextGet = viewModelOverlayText.get();
                    }
                    // Both visibility values come from the model and are computed from the same
                    // overlay text; with no model they stay 0, which is View.VISIBLE.
                    if(viewModel != null) {
                        // read viewModel.shouldOverlayVisible(viewModelOverlayTextGet)
                        viewModelOverlayTextGetViewModelShouldOverlayVisibleViewModelShouldOverlayVisible = viewModel.shouldOverlayVisible(viewModelOverlayTextGet);
                        // read viewModel.shouldShouldUnderTextView(viewModelOverlayTextGet)
                        viewModelOverlayTextGetViewModelShouldShouldUnderTextViewViewModelShouldShouldUnderTextViewViewModelShouldOverlayVisible = viewModel.shouldShouldUnderTextView(viewModelOverlayTextGet);
                    }
            }
            // The subtitle color is held as a color resource id: safeUnbox turns a null Integer
            // into 0, and Context.getColor then resolves the id to a color int.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customSubTitleTextColor
                        viewModelCustomSubTitleTextColor = viewModel.getCustomSubTitleTextColor();
                    }
                    updateRegistration(1, viewModelCustomSubTitleTextColor);


                    if (viewModelCustomSubTitleTextColor != null) {
                        // read viewModel.customSubTitleTextColor.get()
                        viewModelCustomSubTitleTextColorGet = viewModelCustomSubTitleTextColor.get();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.customSubTitleTextColor.get())
                androidxDataBindingViewDataBindingSafeUnboxViewModelCustomSubTitleTextColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomSubTitleTextColorGet);
                // read getRoot().getContext().getColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.customSubTitleTextColor.get()))
                viewModelCustomSubTitleTextColorGetBuildSdkInt = getRoot().getContext().getColor(androidxDataBindingViewDataBindingSafeUnboxViewModelCustomSubTitleTextColorGet);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
                    updateRegistration(2, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
            }
            // A null or missing height becomes 0f through safeUnbox before it is applied.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customItemHeight
                        viewModelCustomItemHeight = viewModel.getCustomItemHeight();
                    }
                    updateRegistration(3, viewModelCustomItemHeight);


                    if (viewModelCustomItemHeight != null) {
                        // read viewModel.customItemHeight.get()
                        viewModelCustomItemHeightGet = viewModelCustomItemHeight.get();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.customItemHeight.get())
                androidxDataBindingViewDataBindingSafeUnboxViewModelCustomItemHeightGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomItemHeightGet);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pubName
                        viewModelPubName = viewModel.getPubName();
                    }
                    updateRegistration(4, viewModelPubName);


                    if (viewModelPubName != null) {
                        // read viewModel.pubName.get()
                        viewModelPubNameGet = viewModelPubName.get();
                    }
            }
            // The background color goes through the same resource-id-to-color step as the subtitle
            // color.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customPrimaryBackgroundColor
                        viewModelCustomPrimaryBackgroundColor = viewModel.getCustomPrimaryBackgroundColor();
                    }
                    updateRegistration(5, viewModelCustomPrimaryBackgroundColor);


                    if (viewModelCustomPrimaryBackgroundColor != null) {
                        // read viewModel.customPrimaryBackgroundColor.get()
                        viewModelCustomPrimaryBackgroundColorGet = viewModelCustomPrimaryBackgroundColor.get();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.customPrimaryBackgroundColor.get())
                androidxDataBindingViewDataBindingSafeUnboxViewModelCustomPrimaryBackgroundColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomPrimaryBackgroundColorGet);
                // read getRoot().getContext().getColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.customPrimaryBackgroundColor.get()))
                viewModelCustomPrimaryBackgroundColorGetColor = getRoot().getContext().getColor(androidxDataBindingViewDataBindingSafeUnboxViewModelCustomPrimaryBackgroundColorGet);
            }
            // A null or missing width becomes 0f through safeUnbox before it is applied.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customItemWidth
                        viewModelCustomItemWidth = viewModel.getCustomItemWidth();
                    }
                    updateRegistration(6, viewModelCustomItemWidth);


                    if (viewModelCustomItemWidth != null) {
                        // read viewModel.customItemWidth.get()
                        viewModelCustomItemWidthGet = viewModelCustomItemWidth.get();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.customItemWidth.get())
                androidxDataBindingViewDataBindingSafeUnboxViewModelCustomItemWidthGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomItemWidthGet);
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pubDate
                        viewModelPubDate = viewModel.getPubDate();
                    }
                    updateRegistration(7, viewModelPubDate);


                    if (viewModelPubDate != null) {
                        // read viewModel.pubDate.get()
                        viewModelPubDateGet = viewModelPubDate.get();
                    }
            }
            // The title color goes through the same resource-id-to-color step as the other colors.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customTitleTextColor
                        viewModelCustomTitleTextColor = viewModel.getCustomTitleTextColor();
                    }
                    updateRegistration(8, viewModelCustomTitleTextColor);


                    if (viewModelCustomTitleTextColor != null) {
                        // read viewModel.customTitleTextColor.get()
                        viewModelCustomTitleTextColorGet = viewModelCustomTitleTextColor.get();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.customTitleTextColor.get())
                androidxDataBindingViewDataBindingSafeUnboxViewModelCustomTitleTextColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomTitleTextColorGet);
                // read getRoot().getContext().getColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.customTitleTextColor.get()))
                viewModelCustomTitleTextColorGetColor = getRoot().getContext().getColor(androidxDataBindingViewDataBindingSafeUnboxViewModelCustomTitleTextColorGet);
            }
        }
        // Views are written only after every value is computed, each behind the same mask as its
        // read block, so a pass touches only views whose inputs changed.
        if ((dirtyFlags & 0x620L) != 0) {

            // View.setBackground exists from API 16 on; below that, both backgrounds are left
            // unchanged. One resolved color fills both the root layout and the background frame.
            if (getBuildSdkInt() >= 16) {
                this.rootLayout.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelCustomPrimaryBackgroundColorGetColor));
                this.backgroundFrameLayout.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelCustomPrimaryBackgroundColorGetColor));
            }
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The overlay frame follows shouldOverlayVisible, while the name and date text views
            // share the shouldShouldUnderTextView value; both come from the same overlay text.
            this.overlayFrameLayout.setVisibility(viewModelOverlayTextGetViewModelShouldOverlayVisibleViewModelShouldOverlayVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overlayTextView, viewModelOverlayTextGet);
            this.pubNameTextView.setVisibility(viewModelOverlayTextGetViewModelShouldShouldUnderTextViewViewModelShouldShouldUnderTextViewViewModelShouldOverlayVisible);
            this.pubDateTextView.setVisibility(viewModelOverlayTextGetViewModelShouldShouldUnderTextViewViewModelShouldShouldUnderTextViewViewModelShouldOverlayVisible);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The height goes to the image view and the drawee only; the text views keep their own
            // height.
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel.setCustomHeight(this.imageView, androidxDataBindingViewDataBindingSafeUnboxViewModelCustomItemHeightGet);
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel.setCustomHeight(this.simpleDraweeView, androidxDataBindingViewDataBindingSafeUnboxViewModelCustomItemHeightGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // One item width is applied to five views: the image, overlay text, name, date and
            // drawee.
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel.setCustomWidth(this.imageView, androidxDataBindingViewDataBindingSafeUnboxViewModelCustomItemWidthGet);
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel.setCustomWidth(this.overlayTextView, androidxDataBindingViewDataBindingSafeUnboxViewModelCustomItemWidthGet);
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel.setCustomWidth(this.pubNameTextView, androidxDataBindingViewDataBindingSafeUnboxViewModelCustomItemWidthGet);
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel.setCustomWidth(this.pubDateTextView, androidxDataBindingViewDataBindingSafeUnboxViewModelCustomItemWidthGet);
            com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel.setCustomWidth(this.simpleDraweeView, androidxDataBindingViewDataBindingSafeUnboxViewModelCustomItemWidthGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pubNameTextView, viewModelPubNameGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The title color is applied to the name text, and the subtitle color further down to
            // the date text.
            this.pubNameTextView.setTextColor(viewModelCustomTitleTextColorGetColor);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pubDateTextView, viewModelPubDateGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.pubDateTextView.setTextColor(viewModelCustomSubTitleTextColorGetBuildSdkInt);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The URL is null when there is no model or the field holds null; it is still passed
            // to the static setImageURL.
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
