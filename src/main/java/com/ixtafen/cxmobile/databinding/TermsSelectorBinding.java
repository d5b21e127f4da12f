/*
 * Binds an expandable fare-rule section to a FareRuleViewModel. executeBindings reads four
 * observables from the model (expanded, shadow visibility, content and title) and re-registers
 * them in slots 0 to 3, so their changes set dirty bits 1, 2, 4 and 8; it then writes only the
 * views whose mask matches. The expanded flag drives both the arrow drawable and the visibility of
 * the detail layout, and a reused ToggleClickListener forwards clicks to toggleExpandCollapse. Bit
 * 16 marks a replaced model and bit 32 a full refresh, and each model-dependent mask includes
 * both.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.olss.bindingAdapters.TextViewBindings;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FareRuleViewModel;
import resources.ResourceDrawables;

public class TermsSelectorBinding extends FareRulesItemBinding2 {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cached listener, created the first time it is needed and then pointed at the current model
     * on each rebind instead of allocating a new one.
     */
    private ToggleClickListener mViewModelToggleExpandCollapseAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final LinearLayout mboundView0;

    public static class ToggleClickListener implements View.OnClickListener {
        private FareRuleViewModel value;

        /**
         * Returns null for a null model, so setOnClickListener receives null and the view loses
         * its click handler. As a result onClick is reached only when value is non-null.
         */
        public ToggleClickListener withViewModel(FareRuleViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.toggleExpandCollapse(view);
        }
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TermsSelectorBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills eight slots, indexes 0 to 7, all from the layout's binding tags
        // because sViewsWithIds is null.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public TermsSelectorBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 4 is the number of observed slots, one for each observable that executeBindings reads.
        super(dataBindingComponent, view, 4, (CustomTextView) objArr[6], (CustomTextView) objArr[3], (ImageView) objArr[2], (LinearLayout) objArr[4], (View) objArr[7]);
        this.ctSelectorTermsDetail.setTag(null);
        this.ctSelectorTermsTitle.setTag(null);
        this.ivArrow.setTag(null);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (ImageView) objArr[5];
        this.mboundView5.setTag(null);
        this.termsDetailLayout.setTag(null);
        this.vShadow.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 flags with 32, so the first pass binds every view and sets the
        // content descriptions.
        invalidateAll();
    }

    @Override
    public void setViewModel(FareRuleViewModel variable) {
        // Only stores the model. Its observables are registered in the next executeBindings, where
        // bit 16 makes every model mask re-read them.
        this.mViewModel = variable;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 drops any pending partial bits. Nothing is missed because 32 is in
            // every mask.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is expanded, 1 is
        // shadow, 2 is content and 3 is title.
        switch (localFieldId) {
            case 0:
                return onChangeExpanded((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeShadowVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelContent((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 1 is only in mask 49, so a change to expanded updates just the arrow and the detail
     * visibility.
     */
    public final boolean onChangeExpanded(ObservableBoolean oExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 is only in mask 50, so just the shadow view is refreshed.
     */
    public final boolean onChangeShadowVisible(ObservableBoolean oShadowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 is only in mask 52, so just the detail HTML is rebound.
     */
    private boolean onChangeViewModelContent(ObservableField<String> oViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 is only in mask 56, so just the title text is rebound.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> oViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ObservableBoolean oExpanded;
        int drawableRightRid;
        Drawable ivArrowViewDrawableDrawable;
        ToggleClickListener ViewModelToggleExpandCollapseAndroidViewViewOnClickListener;
        ObservableBoolean oShadowVisible;
        ObservableField<String> oViewModelContent;
        ObservableField<String> oViewModelTitle;

        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during this pass schedule another
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        FareRuleViewModel viewModel = this.mViewModel;
        String stringForViewModelContent = null;
        String stringForViewModelTitle = null;
        int valueFromShadowVisible = 0;
        ToggleClickListener ViewModelToggleExpandCollapseAndroidViewViewOnClickListener2 = null;
        int valueFromExpanded = 0;

        if ((dirtyFlags & 63) != 0) {
            // Mask 49 is bits 1, 16 and 32. Worked case: expanded true gives visibility 0
            // (View.VISIBLE) and the up arrow; false gives 8 (View.GONE) and the dropdown arrow,
            // so the collapsed detail layout takes no space.
            if ((dirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    oExpanded = viewModel.getExpanded();
                } else {
                    oExpanded = null;
                }
                // Registering a null observable clears slot 0. A null model therefore stops
                // expanded notifications and is treated as collapsed.
                updateRegistration(0, oExpanded);
                boolean valueFromExpanded2 = oExpanded != null ? oExpanded.get() : false;
                if ((dirtyFlags & 49) != 0) {
                    if (valueFromExpanded2) {
                        dirtyFlags |= 2560;
                    } else {
                        dirtyFlags |= 1280;
                    }
                }
                if (valueFromExpanded2) {
                    valueFromExpanded = 0;
                } else {
                    valueFromExpanded = 8;
                }
                drawableRightRid = valueFromExpanded2 ? R.drawable.general_arrowup_button : R.drawable.general_dropdown_button;
                // The drawable is resolved through ResourceDrawables using the arrow's own
                // context.
                ivArrowViewDrawableDrawable = ResourceDrawables.getDrawable(this.ivArrow.getContext(), drawableRightRid);
            } else {
                valueFromExpanded = 0;
                ivArrowViewDrawableDrawable = null;
            }
            // Mask 48 is bits 16 and 32, because the listener depends only on which model is
            // bound, not on any observable.
            if ((dirtyFlags & 48) != 0) {
                if (viewModel != null) {
                    ViewModelToggleExpandCollapseAndroidViewViewOnClickListener = this.mViewModelToggleExpandCollapseAndroidViewViewOnClickListener;
                    if (ViewModelToggleExpandCollapseAndroidViewViewOnClickListener == null) {
                        ViewModelToggleExpandCollapseAndroidViewViewOnClickListener2 = new ToggleClickListener();
                        this.mViewModelToggleExpandCollapseAndroidViewViewOnClickListener = ViewModelToggleExpandCollapseAndroidViewViewOnClickListener2;
                        ViewModelToggleExpandCollapseAndroidViewViewOnClickListener = ViewModelToggleExpandCollapseAndroidViewViewOnClickListener2;
                    }
                    ViewModelToggleExpandCollapseAndroidViewViewOnClickListener2 = ViewModelToggleExpandCollapseAndroidViewViewOnClickListener.withViewModel(viewModel);
                }
                // When the model is null this value is still null, and the click listener on
                // mboundView1 is removed.
                ViewModelToggleExpandCollapseAndroidViewViewOnClickListener = ViewModelToggleExpandCollapseAndroidViewViewOnClickListener2;
            } else {
                ViewModelToggleExpandCollapseAndroidViewViewOnClickListener = null;
            }
            // Mask 50 is bits 2, 16 and 32. A visible shadow uses 0 and a hidden one 8, and a null
            // model hides it.
            if ((dirtyFlags & 50) != 0) {
                if (viewModel != null) {
                    oShadowVisible = viewModel.getShadowVisible();
                } else {
                    oShadowVisible = null;
                }
                updateRegistration(1, oShadowVisible);
                boolean valueFromShadowVisible2 = oShadowVisible != null ? oShadowVisible.get() : false;
                if ((dirtyFlags & 50) != 0) {
                    if (valueFromShadowVisible2) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if (valueFromShadowVisible2) {
                    valueFromShadowVisible = 0;
                } else {
                    valueFromShadowVisible = 8;
                }
            }
            // Mask 52 is bits 4, 16 and 32. A null model or null content leaves the text null.
            if ((dirtyFlags & 52) != 0) {
                if (viewModel != null) {
                    oViewModelContent = viewModel.getContent();
                } else {
                    oViewModelContent = null;
                }
                updateRegistration(2, oViewModelContent);
                if (oViewModelContent != null) {
                    stringForViewModelContent = oViewModelContent.get();
                }
            }
            // Mask 56 is bits 8, 16 and 32. The title is handled the same way as the content, and
            // a null model leaves it null.
            if ((dirtyFlags & 56) != 0) {
                if (viewModel != null) {
                    oViewModelTitle = viewModel.getTitle();
                } else {
                    oViewModelTitle = null;
                }
                updateRegistration(3, oViewModelTitle);
                if (oViewModelTitle != null) {
                    stringForViewModelTitle = oViewModelTitle.get();
                }
            }
        } else {
            ivArrowViewDrawableDrawable = null;
            ViewModelToggleExpandCollapseAndroidViewViewOnClickListener = null;
        }
        if ((dirtyFlags & 52) != 0) {
            // The content goes through the bindHyperlinkHtml adapter rather than plain setText.
            TextViewBindings.bindHyperlinkHtml(this.ctSelectorTermsDetail, stringForViewModelContent);
        }
        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(this.ctSelectorTermsTitle, stringForViewModelTitle);
        }
        // Only on a full refresh, and only on API level 4 or later where setContentDescription
        // exists, do the arrow and mboundView5 get a fixed description.
        if ((dirtyFlags & 32) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivArrow.setContentDescription("TODO");
            this.mboundView5.setContentDescription("TODO");
        }
        if ((dirtyFlags & 49) != 0) {
            // The arrow image and the detail visibility are written together because both come
            // from the expanded flag.
            ImageViewBindingAdapter.setImageDrawable(this.ivArrow, ivArrowViewDrawableDrawable);
            this.termsDetailLayout.setVisibility(valueFromExpanded);
        }
        if ((dirtyFlags & 48) != 0) {
            // A click on mboundView1 calls toggleExpandCollapse with the clicked view.
            this.mboundView1.setOnClickListener(ViewModelToggleExpandCollapseAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 50) != 0) {
            this.vShadow.setVisibility(valueFromShadowVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 156 returns false, telling the caller that this binding has no such
        // variable.
        if (156 != variableId) {
            return false;
        }
        setViewModel((FareRuleViewModel) variable);
        return true;
    }
}
