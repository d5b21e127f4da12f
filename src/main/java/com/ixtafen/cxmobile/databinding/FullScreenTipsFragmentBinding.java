/*
 * Concrete binding for a full-screen tip page that renders a NewFeatureTipViewModel: a title,
 * content, an icon loaded through DraweeImageViewModel.loadImageUri, a close image and a CTA
 * button. setViewModel or setVariable stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then copies the model's fields into the views and wires the two click listeners.
 * The listener objects are created once, kept in fields and re-pointed at the current model with
 * bindValue. The close image's localized content description is set only when bit 0x2, which
 * invalidateAll sets, is present.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import localization.LocalizedStrings;

public class FullScreenTipsFragmentBinding extends FullScreenTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Registers the ivFullScreenTipsImage id, so mapBindings also fills slot 6 by looking up
        // that id.
        sViewsWithIds.put(R.id.ivFullScreenTipsImage, 6);
    }
    // views
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView ivTipsImage;
    /**
     * Root FrameLayout from slot 0. It is private, and the code shown uses it only to clear its
     * tag.
     */
    @NonNull
    private final android.widget.FrameLayout layoutTipsRoot;
    // variables
    private com.ixtafen.cxmobile.databinding.FullScreenTipsFragmentBinding.CtaClickListener mCtaClickListener;
    /**
     * Together with mCtaClickListener, this holds a listener that executeBindings creates on first
     * use and reuses on later binds.
     */
    private com.ixtafen.cxmobile.databinding.FullScreenTipsFragmentBinding.CloseClickListener mCloseClickListener;

    public FullScreenTipsFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array. Slot 0 is the root FrameLayout and slot 1 the icon
        // image. Slots 2 to 5 are the two text views, the close image and the CTA button passed to
        // the superclass. Slot 6 is the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FullScreenTipsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 6 as its SimpleDraweeView, while this class keeps slot 1
        // privately as ivTipsImage, which is the view executeBindings loads the icon into.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[5]
            );
        // Tags are cleared on slots 0 to 5, and slot 6 is not touched here.
        this.ctvTipsContent.setTag(null);
        this.ctvTipsTitle.setTag(null);
        this.ivTipsClose.setTag(null);
        this.layoutTipsRoot = (android.widget.FrameLayout) bindings[0];
        this.layoutTipsRoot.setTag(null);
        this.ivTipsImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.ivTipsImage.setTag(null);
        this.rlFullScreenTipsCTA.setTag(null);
        // Links the root to this binding, then schedules the first bind with bit 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. Mask 0x3 still matches (0x2 & 0x3 = 0x2), so the model block
                // runs with whatever mViewModel holds, possibly null, and the 0x2-only block sets
                // the close description.
                mDirtyFlags = 0x2L;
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
        // Accepts this single id. A value of another type throws ClassCastException, and other ids
        // return false without changing anything.
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.viewModel.NewFeatureTipViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.viewModel.NewFeatureTipViewModel ViewModel) {
        // The model is stored before the dirty bit is set, so the scheduled rebind reads the new
        // model.
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers, then schedules the rebind instead of updating views now.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCTAtext = null;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelSubTitle = null;
        int viewModelCTAtextJavaLangObjectNullViewModelMCTAtextViewGONEViewVISIBLEViewVISIBLEViewGONE = 0;
        java.lang.String viewModelIconUrl = null;
        com.ixtafen.cxmobile.databinding.FullScreenTipsFragmentBinding.CloseClickListener ViewModelOnDismissClickAndroidXDatabindingAdaptersViewBindingAdapterOnClickListener = null;
        // Local snapshot of the model, so every read in this pass uses the same instance.
        com.jallenex.mobile.viewModel.NewFeatureTipViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMCTAtextViewGONEViewVISIBLE = false;
        com.ixtafen.cxmobile.databinding.FullScreenTipsFragmentBinding.CtaClickListener ViewModelOnCtaClickAndroidXDatabindingAdaptersViewBindingAdapterOnClickListener = null;

        // Mask 0x3 runs on a model change (0x1) or a full invalidate (0x2). With a null model
        // every local keeps its default. The text views receive null, both click listeners are set
        // to null, and the CTA is hidden because TextUtils.isEmpty(null) is true.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a model present, its fields are read directly. Each cached listener is
                // created on first use and re-pointed at this model through bindValue, which
                // returns the listener itself.
                if (viewModel != null) {
                    // read viewModel.iconUrl
                    viewModelIconUrl = viewModel.mIconUrl;
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.mSubTitle;
                    // read viewModel::onDismissClick
                    ViewModelOnDismissClickAndroidXDatabindingAdaptersViewBindingAdapterOnClickListener = (((mCloseClickListener == null) ? (mCloseClickListener = new com.ixtafen.cxmobile.databinding.FullScreenTipsFragmentBinding.CloseClickListener()) : mCloseClickListener).bindValue(viewModel));
                    // read viewModel.CTAtext
                    viewModelCTAtext = viewModel.mCTAtext;
                    // read viewModel.content
                    viewModelContent = viewModel.mContent;
                    // read viewModel::onCtaClick
                    ViewModelOnCtaClickAndroidXDatabindingAdaptersViewBindingAdapterOnClickListener = (((mCtaClickListener == null) ? (mCtaClickListener = new com.ixtafen.cxmobile.databinding.FullScreenTipsFragmentBinding.CtaClickListener()) : mCtaClickListener).bindValue(viewModel));
                }


            // read !TextUtils.isEmpty(viewModel.CTAtext)
            androidxDatabindingViewDataBindingSafeUnboxViewModelMCTAtextViewGONEViewVISIBLE = !android.text.TextUtils.isEmpty(viewModelCTAtext);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelMCTAtextViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read !TextUtils.isEmpty(viewModel.CTAtext) ? View.VISIBLE : View.GONE
            viewModelCTAtextJavaLangObjectNullViewModelMCTAtextViewGONEViewVISIBLEViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelMCTAtextViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a non-null model whose CTAtext is null gives !isEmpty == false. The CTA button
        // is then set GONE while its click listener still points at the model.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTipsContent, viewModelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTipsTitle, viewModelSubTitle);
            // Passing null clears any earlier click handler. With a model, a tap calls
            // onDismissClick on it.
            this.ivTipsClose.setOnClickListener(ViewModelOnDismissClickAndroidXDatabindingAdaptersViewBindingAdapterOnClickListener);
            // The icon is loaded into the privately kept slot-1 image, not the superclass's slot-6
            // view.
            com.jallenex.mobile.viewModel.DraweeImageViewModel.loadImageUri(this.ivTipsImage, viewModelIconUrl);
            this.rlFullScreenTipsCTA.setOnClickListener(ViewModelOnCtaClickAndroidXDatabindingAdaptersViewBindingAdapterOnClickListener);
            this.rlFullScreenTipsCTA.setVisibility(viewModelCTAtextJavaLangObjectNullViewModelMCTAtextViewGONEViewVISIBLEViewVISIBLEViewGONE);
            // The static helper on CXCtaButton sets the label, and it is called even when the
            // button has just been set GONE.
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.rlFullScreenTipsCTA, viewModelCTAtext);
        }
        // Bit 0x2 comes from invalidateAll, so the description is not re-applied when only the
        // model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 4

            if(getBuildSdkInt() >= 4) {
                // Runs only when the build SDK level is at least 4. The text is fetched from
                // LocalizedStrings with the close accessibility key on each full invalidate.
                this.ivTipsClose.setContentDescription(LocalizedStrings.getLocalizedString("cxmobileAccessibility.Close"));
            }
        }
    }
    // callback impls
    public static class CtaClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model from the most recent bindValue call. The same cached instance is reused
         * across rebinds, so taps reach the model bound last.
         */
        private com.jallenex.mobile.viewModel.NewFeatureTipViewModel value;
        /**
         * Stores the value in every case, then returns null for a null model, so the view gets no
         * listener, or this instance otherwise.
         */
        public CtaClickListener bindValue(com.jallenex.mobile.viewModel.NewFeatureTipViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onCtaClick on the bound model.
            this.value.onCtaClick(arg0); 
        }
    }
    /**
     * Same pattern as CtaClickListener, but forwarding taps to onDismissClick.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.viewModel.NewFeatureTipViewModel value;
        public CloseClickListener bindValue(com.jallenex.mobile.viewModel.NewFeatureTipViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDismissClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(viewModel.CTAtext) is false
        flag 3 (0x8L): TextUtils.isEmpty(viewModel.CTAtext) is true
    flag mapping end*/
}
