/*
 * Binds an alert layout to a ValidationAlertBarViewModel by copying the model's observable colors,
 * visibility, message, icon and click handler onto a root LinearLayout, an inner RelativeLayout,
 * an icon view and a text view. Each observable and the model itself own one bit in mDirtyFlags.
 * Setters and change callbacks set bits and request a rebind. executeBindings later takes and
 * clears the bits under the object lock and refreshes only the views those bits touch. Each pass
 * that covers an observable re-attaches its listener through updateRegistration, so swapping the
 * model moves the listeners to the new observables.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.jallenex.mobile.olss.BR;

public class RatingAlertBinding extends AlertBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings finds the four views by their binding tags alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Inner container whose background shows iconBgColor, while the root shows bgColor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // variables
    private ViewModelClickListener mViewModelOnClickAndroidViewViewOnClickListener;

    // umbrella flag
    private long mDirtyFlags = -1L;

    public RatingAlertBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 tagged views into an array indexed by tag position: 0 root, 1
        // inner container, 2 icon, 3 text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RatingAlertBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching local ids 0 to 5 in onFieldChange;
        // bindings[2] and bindings[3] become ivIcon and tvAlertContent.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            );
        // Tags are cleared once each view has been captured, because they only served to locate
        // the views.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAlertContent.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR'd because 0x80 is part of every mask in executeBindings,
                // so it already means a full refresh; it is also the only bit that sets the
                // content description.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the bit from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and its value is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.rating.ValidationAlertBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.olss.rating.ValidationAlertBarViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask, so a new model refreshes every view and re-registers all six
            // observables; a null model leaves every value at its default, giving GONE, color 0
            // and no text or icon.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given as the first argument of updateRegistration, e.g. slot 3
        // for message.
        switch (localFieldId) {
            case 0 :
                return onChangeIconBgColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeErrorIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeBgColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIconBgColor(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        // Observable primitives and fields report set() with BR._all, so any other id is ignored;
        // returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsVisible(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextColor(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessage(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBgColor(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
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
            // The flags are snapshot and zeroed in one locked step, so a change that arrives
            // mid-pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessage = null;
        int viewModelIconBgColor = 0;
        android.graphics.drawable.Drawable viewModelErrorIcon = null;
        int viewModelIsVisibleViewVISIBLEViewGONE = 0;
        int viewModelTextColor = 0;
        com.jallenex.mobile.olss.rating.ValidationAlertBarViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelIconBgColor1 = null;
        int viewModelIconBgColorGetValue = 0;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean viewModelIsVisible = null;
        boolean viewModelIsVisibleGet = false;
        androidx.databinding.ObservableInt viewModelTextColor1 = null;
        int viewModelTextColorGetValue = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage1 = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelErrorIcon1 = null;
        androidx.databinding.ObservableInt viewModelBgColor = null;
        int viewModelBgColorGetValue = 0;

        // 0xff covers bits 0 to 7: the six observables, the model and a full invalidation.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is iconBgColor plus the model bit plus the full bit. For example, a change to
            // message alone sets 0x8, and 0x8 & 0xc1 is 0, so this block is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconBgColor
                        viewModelIconBgColor1 = viewModel.iconBgColor;
                    }
                    // With a null observable this drops any listener left in slot 0 from an
                    // earlier model.
                    updateRegistration(0, viewModelIconBgColor1);


                    if (viewModelIconBgColor1 != null) {
                        // read viewModel.iconBgColor.get()
                        viewModelIconBgColorGetValue = viewModelIconBgColor1.get();
                    }
            }
            // The click handler depends only on which model is bound, so only the model bit and
            // the full bit select it.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // One listener object is created lazily and reused, and only its target model
                    // changes.
                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new ViewModelClickListener()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisible
                        viewModelIsVisible = viewModel.isVisible;
                    }
                    updateRegistration(1, viewModelIsVisible);


                    if (viewModelIsVisible != null) {
                        // read viewModel.isVisible.get()
                        viewModelIsVisibleGet = viewModelIsVisible.get();
                    }
                // Bits 0x200 and 0x100 in the local copy record which branch of the visibility
                // choice was taken.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsVisibleViewVISIBLEViewGONE = ((viewModelIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor1 = viewModel.textColor;
                    }
                    updateRegistration(2, viewModelTextColor1);


                    if (viewModelTextColor1 != null) {
                        // read viewModel.textColor.get()
                        viewModelTextColorGetValue = viewModelTextColor1.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage1 = viewModel.message;
                    }
                    updateRegistration(3, viewModelMessage1);


                    if (viewModelMessage1 != null) {
                        // read viewModel.message.get()
                        viewModelMessage = viewModelMessage1.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorIcon
                        viewModelErrorIcon1 = viewModel.errorIcon;
                    }
                    updateRegistration(4, viewModelErrorIcon1);


                    if (viewModelErrorIcon1 != null) {
                        // read viewModel.errorIcon.get()
                        viewModelErrorIcon = viewModelErrorIcon1.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bgColor
                        viewModelBgColor = viewModel.bgColor;
                    }
                    updateRegistration(5, viewModelBgColor);


                    if (viewModelBgColor != null) {
                        // read viewModel.bgColor.get()
                        viewModelBgColorGetValue = viewModelBgColor.get();
                    }
            }
        }
        // 0xd0 is errorIcon plus the model bit plus the full bit.
        if ((dirtyFlags & 0xd0L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, viewModelErrorIcon);
        }
        // The description is constant, so it is written only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            // content description requires API level 4
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.ivIcon.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Receives null when there is no model, which removes any earlier handler.
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // isVisible false or missing gives GONE, so the alert takes no layout space.
            this.mboundView0.setVisibility(viewModelIsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Color 0 is fully transparent in ARGB, which is the result when no model or bgColor
            // is present.
            this.mboundView0.setBackgroundColor(viewModelBgColorGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView1.setBackgroundColor(viewModelIconBgColorGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.tvAlertContent.setTextColor(viewModelTextColorGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Message text goes through the project's HTML hyperlink adapter rather than setText,
            // with both trailing arguments passed as null.
            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHtmlHyperlink(this.tvAlertContent, viewModelMessage, null, null);
        }
    }

    /**
     * Forwards root-view clicks to whichever model was last given through setValue.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        private com.jallenex.mobile.olss.rating.ValidationAlertBarViewModel value;

        public ViewModelClickListener setValue(com.jallenex.mobile.olss.rating.ValidationAlertBarViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener instead of one
            // with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.iconBgColor
        flag 1 (0x2L): viewModel.isVisible
        flag 2 (0x4L): viewModel.textColor
        flag 3 (0x8L): viewModel.message
        flag 4 (0x10L): viewModel.errorIcon
        flag 5 (0x20L): viewModel.bgColor
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isVisible.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
