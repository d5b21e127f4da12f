/*
 * Binds one lounge pass summary list item to a LoungePassSummaryViewModel. Eight LiveData values
 * of the model are observed in slots 0 to 7, each owning one dirty bit from 0x1 to 0x80. 0x100
 * marks a new view model and 0x200 a full invalidation, so 0x3ff covers every bit. The change
 * callbacks and setViewModel only set bits and request a rebind. executeBindings then reads just
 * the LiveData whose bit, 0x100 or 0x200 is set, and writes CTA text and listener, expiry label
 * and time, lounge name and colour, passenger name and masking, and the card background.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp_profile_aos.R;
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassSummaryViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import localization.LocalizedStrings;

public class LayoutLoungePassSummaryListItemLrpProfileBinding extends PassCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps four view ids to slots 7 to 10 of the bindings array that mapBindings fills.
        sViewsWithIds.put(R.id.ivSharedCardBg, 7);
        sViewsWithIds.put(R.id.ivBgPassCard, 8);
        sViewsWithIds.put(R.id.ivPassCard, 9);
        sViewsWithIds.put(R.id.vBottomGap, 10);
    }

    /**
     * The root layout and background image take bound values but are not passed to the superclass,
     * so they are held here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x200.
     */
    private long mDirtyFlags = -1L;

    public LayoutLoungePassSummaryListItemLrpProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public LayoutLoungePassSummaryListItemLrpProfileBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields, one per observed LiveData, matching the cases of onFieldChange.
        super(bindingComponent, root, 8
                , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[4]
                , (android.view.View) bindings[8]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[7]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
                , (android.view.View) bindings[10]
        );
        // Views bound by expression are located through tags, and these tags are cleared once the
        // views are stored.
        this.ctaViewPasses.setTag(null);
        this.llExpireLabel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBusinessLoungeName.setTag(null);
        this.tvExpireTimeMsg.setTag(null);
        this.tvPassengerName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable LoungePassSummaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x100 is part of every per-value mask (0x301, 0x302 and so on), so a new model
            // re-reads and re-observes all eight LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false.
        if (com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds.viewModel == variableId) {
            setViewModel((LoungePassSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the slot ids given to updateLiveDataRegistration in
        // executeBindings. A mismatch would mark the wrong value dirty.
        switch (localFieldId) {
            case 0: {
                return onCtaTextChanged((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onExpireTimeChanged((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onExpireLabelVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onMaskStateChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 4: {
                return onFirstClassChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 5: {
                return onPassengerNameChanged((MutableLiveData<String>) object, fieldId);
            }
            case 6: {
                return onLoungeNameChanged((MutableLiveData<String>) object, fieldId);
            }
            case 7: {
                return onCtaClickChanged((MutableLiveData<View.OnClickListener>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Slot 0, the CTA text, sets bit 0x1. Like every handler below, only the _all field id counts,
     * and any other id returns false.
     */
    public final boolean onCtaTextChanged(MutableLiveData<String> ctaText, int fieldId) {
        if (fieldId == com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which is read back under mask 0x302 for the expiry time text.
     */
    public final boolean onExpireTimeChanged(MutableLiveData<String> expireTime, int fieldId) {
        if (fieldId == com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, and the expiry label visibility is rebuilt under mask 0x304.
     */
    public final boolean onExpireLabelVisibilityChanged(MutableLiveData<Boolean> expireSoon, int fieldId) {
        if (fieldId == com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which reruns the name masking under mask 0x308.
     */
    private boolean onMaskStateChanged(MutableLiveData<Boolean> paxNameMasked, int fieldId) {
        if (fieldId == com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10; both the background drawable and the lounge-name colour depend on it.
     */
    public final boolean onFirstClassChanged(MutableLiveData<Boolean> firstClassPass, int fieldId) {
        if (fieldId == com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which rewrites only the name text, not the masking.
     */
    public final boolean onPassengerNameChanged(MutableLiveData<String> displayName, int fieldId) {
        if (fieldId == com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40 for the lounge name text.
     */
    private boolean onLoungeNameChanged(MutableLiveData<String> tvLoungeName, int fieldId) {
        if (fieldId == com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which rebinds the CTA click listener.
     */
    private boolean onCtaClickChanged(MutableLiveData<View.OnClickListener> ctaClickListener, int fieldId) {
        if (fieldId == com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that bits set during this pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCtaTextGetValue = null;
        boolean viewModelExpireSoon = false;
        boolean viewModelPaxNameMaskedGetValue = false;
        android.view.View.OnClickListener viewModelPassInfoClickListenerGetValue = null;
        LiveData viewModelExpireSoon2 = null;
        LiveData viewModelDisplayName = null;
        LiveData viewModelCtaText2 = null;
        java.lang.String viewModelDisplayNameGetValue = null;
        LiveData viewModelPassInfoClickListener = null;
        int viewModelExpireSoonViewVISIBLEViewGONE = 0;
        LiveData viewModelExpireTime1 = null;
        java.lang.String viewModelTvLoungeNameGetValue = null;
        boolean viewModelFirstClassPassGetValue = false;
        int firstClassPassViewModelTvBusinessLoungeNameAndroidColorNdc_cabin_class_cx_businessViewModelTvBusinessLoungeNameAndroidColorNdc_cabin_class_cx_first = 0;
        LiveData viewModelPaxNameMasked = null;
        LiveData viewModelFirstClassPass1 = null;
        LiveData viewModelTvLoungeName = null;
        android.graphics.drawable.Drawable viewModelFirstClassPassViewModelMboundView1AndroidDrawableBgLoungePassSummaryFirstClassRedViewModelMboundView1AndroidDrawableBgLoungePassSummaryBusinessBlue = null;
        java.lang.String viewModelExpireTimeGetValue = null;
        com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassSummaryViewModel viewModel = mViewModel;

        // 0x3ff is the union of all ten bits; with none of them set, no LiveData is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block below runs for its own bit, for a new model (0x100) or for a full
            // invalidation (0x200). For example, a CTA text change gives 0x1, and 0x1 & 0x301 is
            // non-zero.
            if ((dirtyFlags & 0x301L) != 0) {

                // read viewModel.ctaText
                viewModelCtaText2 = (viewModel != null) ? viewModel.getPassesCountTextForCta() : null;
                // Registers slot 0 on the model's passes-count CTA text, or drops it when the
                // model is null, which leaves the text value null.
                updateLiveDataRegistration(0, viewModelCtaText2);


                if (viewModelCtaText2 != null) {
                    // read viewModel.ctaText.getValue()
                    viewModelCtaTextGetValue = (String) viewModelCtaText2.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                // read viewModel.expireTime
                viewModelExpireTime1 = (viewModel != null) ? viewModel.getExpireTime() : null;
                updateLiveDataRegistration(1, viewModelExpireTime1);


                if (viewModelExpireTime1 != null) {
                    // read viewModel.expireTime.getValue()
                    viewModelExpireTimeGetValue = (String) viewModelExpireTime1.getValue();
                }
            }
            // A null model or a null value unboxes to false, so the expiry label becomes GONE;
            // true gives VISIBLE.
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel.expireSoon
                    viewModelExpireSoon2 = (viewModel != null) ? viewModel.getExpireSoon() : null;
                updateLiveDataRegistration(2, viewModelExpireSoon2);


                    // read ViewDataBinding.safeUnbox(viewModel.expireSoon.getValue())
                    viewModelExpireSoon = ViewDataBinding.safeUnbox(viewModelExpireSoon2 != null ? (Boolean) viewModelExpireSoon2.getValue() : null);
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelExpireSoon) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModelExpireSoon ? View.VISIBLE : View.GONE
                    viewModelExpireSoonViewVISIBLEViewGONE = ((viewModelExpireSoon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null model or a null value unboxes to false, which is passed on as the mask flag.
            if ((dirtyFlags & 0x308L) != 0) {

                // read viewModel.paxNameMasked
                viewModelPaxNameMasked = (viewModel != null) ? viewModel.isPaxNameMasked() : null;
                updateLiveDataRegistration(3, viewModelPaxNameMasked);


                // read ViewDataBinding.safeUnbox(viewModel.paxNameMasked.getValue())
                viewModelPaxNameMaskedGetValue = ViewDataBinding.safeUnbox(viewModelPaxNameMasked != null ? (Boolean) viewModelPaxNameMasked.getValue() : null);
            }
            // True picks the first-class colour and the red background; false or null picks the
            // business colour and the blue background. The colour is resolved against the
            // lounge-name view, and the drawable against the image view's context.
            if ((dirtyFlags & 0x310L) != 0) {

                // read viewModel.firstClassPass
                viewModelFirstClassPass1 = (viewModel != null) ? viewModel.isFirstClassPass() : null;
                updateLiveDataRegistration(4, viewModelFirstClassPass1);


                    // read ViewDataBinding.safeUnbox(viewModel.firstClassPass.getValue())
                    viewModelFirstClassPassGetValue = ViewDataBinding.safeUnbox(viewModelFirstClassPass1 != null ? (Boolean) viewModelFirstClassPass1.getValue() : null);
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelFirstClassPassGetValue) {
                            dirtyFlags |= 0xa000L;
                    }
                    else {
                            dirtyFlags |= 0x5000L;
                    }
                }


                    // read viewModel.firstClassPass.getValue() ? @color/ndc_cabin_class_cx_first : @color/ndc_cabin_class_cx_business
                    firstClassPassViewModelTvBusinessLoungeNameAndroidColorNdc_cabin_class_cx_businessViewModelTvBusinessLoungeNameAndroidColorNdc_cabin_class_cx_first = ((viewModelFirstClassPassGetValue) ? (getColorFromResource(tvBusinessLoungeName, R.color.ndc_cabin_class_cx_first)) : (getColorFromResource(tvBusinessLoungeName, R.color.ndc_cabin_class_cx_business)));


                    // read viewModel.firstClassPass.getValue() ? @drawable/bg_lounge_pass_summary_first_class_red : @drawable/bg_lounge_pass_summary_business_blue
                    viewModelFirstClassPassViewModelMboundView1AndroidDrawableBgLoungePassSummaryFirstClassRedViewModelMboundView1AndroidDrawableBgLoungePassSummaryBusinessBlue = ((viewModelFirstClassPassGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_lounge_pass_summary_first_class_red)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_lounge_pass_summary_business_blue)));
            }
            // With no model or no value, the display name stays null and is written as such.
            if ((dirtyFlags & 0x320L) != 0) {

                // read viewModel.displayName
                viewModelDisplayName = (viewModel != null) ? viewModel.getDisplayName() : null;
                updateLiveDataRegistration(5, viewModelDisplayName);


                if (viewModelDisplayName != null) {
                    // read viewModel.displayName.getValue()
                    viewModelDisplayNameGetValue = (String) viewModelDisplayName.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                // read viewModel.tvLoungeName
                viewModelTvLoungeName = (viewModel != null) ? viewModel.getTvLoungeName() : null;
                updateLiveDataRegistration(6, viewModelTvLoungeName);


                if (viewModelTvLoungeName != null) {
                    // read viewModel.tvLoungeName.getValue()
                    viewModelTvLoungeNameGetValue = (String) viewModelTvLoungeName.getValue();
                }
            }
            // With no model or no value, the listener stays null, and that null is what the CTA
            // button receives.
            if ((dirtyFlags & 0x380L) != 0) {

                // read viewModel.passInfoClickListener
                viewModelPassInfoClickListener = (viewModel != null) ? viewModel.getPassInfoClickListener() : null;
                updateLiveDataRegistration(7, viewModelPassInfoClickListener);


                if (viewModelPassInfoClickListener != null) {
                    // read viewModel.passInfoClickListener.getValue()
                    viewModelPassInfoClickListenerGetValue = (View.OnClickListener) viewModelPassInfoClickListener.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.ctaViewPasses.setOnClickListener(viewModelPassInfoClickListenerGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            CXCtaButton.setText(this.ctaViewPasses, viewModelCtaTextGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.llExpireLabel.setVisibility(viewModelExpireSoonViewVISIBLEViewGONE);
        }
        // Only 0x200 reaches this, so the localized expiring-soon text is fetched once per full
        // invalidation. The label's visibility, by contrast, follows every expireSoon change.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setText(this.llExpireLabel, LocalizedStrings.getLocalizedString("newLoungePass.passSummary.myPass.expiringSoon"));
        }
        // The drawable and the text colour share the 0x310 mask, so both switch together.
        if ((dirtyFlags & 0x310L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelFirstClassPassViewModelMboundView1AndroidDrawableBgLoungePassSummaryFirstClassRedViewModelMboundView1AndroidDrawableBgLoungePassSummaryBusinessBlue);
            this.tvBusinessLoungeName.setTextColor(firstClassPassViewModelTvBusinessLoungeNameAndroidColorNdc_cabin_class_cx_businessViewModelTvBusinessLoungeNameAndroidColorNdc_cabin_class_cx_first);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.tvBusinessLoungeName, viewModelTvLoungeNameGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.tvExpireTimeMsg, viewModelExpireTimeGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.tvPassengerName, viewModelDisplayNameGetValue);
        }
        // Masking reruns only for mask changes, a new model or an invalidation. A display-name
        // change alone (0x20) rewrites the text without calling it again.
        if ((dirtyFlags & 0x308L) != 0) {

            ViewBinder.maskControl(this.tvPassengerName, viewModelPaxNameMaskedGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x200, discarding other pending bits. 0x200 is in every mask, so every
                // view is rebound.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
