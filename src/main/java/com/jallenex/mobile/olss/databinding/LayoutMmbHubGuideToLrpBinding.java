/*
 * Binds a guide card with a title, an HTML link message and primary and secondary call-to-action
 * buttons to eight LiveData values of its view model. Each LiveData n is observed under local id n
 * and owns dirty bit 1<<n. Bit 256 marks a new view model and bit 512 a full invalidation. An
 * emission reaches onFieldChange, whose handler sets that one bit, and the next executeBindings
 * re-reads and rewrites only the views whose masks include a set bit. Button visibility comes from
 * Boolean LiveData, with null or false hiding the button.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.GuideToLrpViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.TextBinder;

public class LayoutMmbHubGuideToLrpBinding extends MmbHubBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout containerLayout;
    private long mDirtyFlags;
    @NonNull
    private final CXCtaButton primaryCtaButton;
    @NonNull
    private final CustomTextView linkTextView;
    @NonNull
    private final CXCtaButton secondaryCtaButton;
    @NonNull
    private final CustomTextView titleView;

    public LayoutMmbHubGuideToLrpBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LayoutMmbHubGuideToLrpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed fields, one per view-model LiveData under local ids 0 to 7.
        super(bindingComponent, root, 8);
        this.mDirtyFlags = -1;
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (CustomTextView) bindings[1];
        this.titleView.setTag(null);
        this.linkTextView = (CustomTextView) bindings[2];
        this.linkTextView.setTag(null);
        this.primaryCtaButton = (CXCtaButton) bindings[3];
        this.primaryCtaButton.setTag(null);
        this.secondaryCtaButton = (CXCtaButton) bindings[4];
        this.secondaryCtaButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable GuideToLrpViewModel GuideToLrpViewModel) {
        this.mViewModel = GuideToLrpViewModel;
        synchronized (this) {
            // Bit 256 is in every per-view mask, so a new view model re-reads all eight LiveData
            // and moves each observer from the old view model's values to the new ones.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariableIds.viewModel != variableId) {
            return false;
        }
        setViewModel((GuideToLrpViewModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means an emission during this pass sets fresh
            // bits for the next one instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GuideToLrpViewModel vm = this.mViewModel;
        View.OnClickListener primaryClickListener;
        String secondaryText;
        int secondaryVisibility;
        View.OnClickListener secondaryClickListener;
        String primaryText;
        String linkText;
        String title;
        int primaryVisibility;
        // 1023 is bits 0 to 9, so this block runs if any LiveData changed, the view model changed
        // or everything was invalidated.
        if ((dirtyFlags & 1023) != 0) {
            // Each mask is 768 (view model or full rebind) plus one LiveData bit, here bit 1 for
            // the primary click listener. For example, an emission on the secondary text sets 8,
            // and 8 & 769 is zero, so the click listener is not read again.
            if ((dirtyFlags & 769) != 0) {
                LiveData primaryClickData = null;
                if (vm != null) {
                    primaryClickData = vm.getPrimaryCtaClickListener();
                }
                // Local id 0 must match case 0 in onFieldChange and bit 1 in
                // onPrimaryClickChanged; the same pairing holds for ids 1 to 7 below.
                updateLiveDataRegistration(0, primaryClickData);
                primaryClickListener = null;
                if (primaryClickData != null) {
                    primaryClickListener = (View.OnClickListener) primaryClickData.getValue();
                }
            } else {
                // When not dirty the local is null, but it is not applied either, since the setter
                // below checks the same mask.
                primaryClickListener = null;
            }
            if ((dirtyFlags & 770) != 0) {
                LiveData primaryTextData = null;
                if (vm != null) {
                    primaryTextData = vm.getPrimaryCtaText();
                }
                updateLiveDataRegistration(1, primaryTextData);
                primaryText = null;
                if (primaryTextData != null) {
                    primaryText = (String) primaryTextData.getValue();
                }
            } else {
                primaryText = null;
            }
            if ((dirtyFlags & 772) != 0) {
                LiveData linkTextData = null;
                if (vm != null) {
                    // The link text view is fed from the view model's message.
                    linkTextData = vm.getMessage();
                }
                updateLiveDataRegistration(2, linkTextData);
                linkText = null;
                if (linkTextData != null) {
                    linkText = (String) linkTextData.getValue();
                }
            } else {
                linkText = null;
            }
            if ((dirtyFlags & 776) != 0) {
                LiveData secondaryTextData = null;
                if (vm != null) {
                    secondaryTextData = vm.getSecondaryCtaText();
                }
                updateLiveDataRegistration(3, secondaryTextData);
                secondaryText = null;
                if (secondaryTextData != null) {
                    secondaryText = (String) secondaryTextData.getValue();
                }
            } else {
                secondaryText = null;
            }
            long secondaryVisibleDirty = dirtyFlags & 784;
            if (secondaryVisibleDirty != 0) {
                LiveData showSecondaryCta = null;
                if (vm != null) {
                    showSecondaryCta = vm.getShowSecondaryCta();
                }
                updateLiveDataRegistration(4, showSecondaryCta);
                // safeUnbox maps a missing LiveData or a null value to false.
                boolean secondaryVisibleGetValue = ViewDataBinding.safeUnbox(showSecondaryCta != null ? (Boolean) showSecondaryCta.getValue() : null);
                if (secondaryVisibleDirty != 0) {
                    if (secondaryVisibleGetValue) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                // GONE unless the view model asks to show the button
                secondaryVisibility = secondaryVisibleGetValue ? 0 : 8;
            } else {
                // This default is never applied, because mask 784 also gates the setVisibility
                // call below.
                secondaryVisibility = 0;
            }
            if ((dirtyFlags & 800) != 0) {
                LiveData titleData = null;
                if (vm != null) {
                    titleData = vm.getTitle();
                }
                updateLiveDataRegistration(5, titleData);
                title = null;
                if (titleData != null) {
                    title = (String) titleData.getValue();
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 832) != 0) {
                LiveData secondaryClickData = null;
                if (vm != null) {
                    secondaryClickData = vm.getSecondaryCtaClickListener();
                }
                updateLiveDataRegistration(6, secondaryClickData);
                secondaryClickListener = null;
                if (secondaryClickData != null) {
                    secondaryClickListener = (View.OnClickListener) secondaryClickData.getValue();
                }
            } else {
                secondaryClickListener = null;
            }
            long primaryVisibleDirty = dirtyFlags & 896;
            if (primaryVisibleDirty != 0) {
                LiveData showPrimaryCta = null;
                if (vm != null) {
                    showPrimaryCta = vm.getShowPrimaryCta();
                }
                updateLiveDataRegistration(7, showPrimaryCta);
                boolean primaryVisibleGetValue = ViewDataBinding.safeUnbox(showPrimaryCta != null ? (Boolean) showPrimaryCta.getValue() : null);
                if (primaryVisibleDirty != 0) {
                    if (primaryVisibleGetValue) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. For example, showPrimaryCta holding true
                // gives 0, and the primary button is shown.
                primaryVisibility = primaryVisibleGetValue ? 0 : 8;
            } else {
                primaryVisibility = 0;
            }
        } else {
            // Nothing dirty: every setter below is skipped, since all their masks lie within 1023.
            primaryText = null;
            primaryVisibility = 0;
            title = null;
            primaryClickListener = null;
            secondaryText = null;
            secondaryVisibility = 0;
            secondaryClickListener = null;
            linkText = null;
        }
        // Views are written only for their own masks, so a single emission touches a single view
        // property.
        if ((dirtyFlags & 800) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 772) != 0) {
            // The message is handed to TextBinder as HTML link text, with the four remaining
            // arguments left null.
            TextBinder.setHtmlLinkText(this.linkTextView, linkText, null, null, null, null);
        }
        if ((dirtyFlags & 769) != 0) {
            // A null listener from an unset LiveData clears any earlier click handler on the
            // button.
            this.primaryCtaButton.setOnClickListener(primaryClickListener);
        }
        if ((896 & dirtyFlags) != 0) {
            this.primaryCtaButton.setVisibility(primaryVisibility);
        }
        if ((dirtyFlags & 770) != 0) {
            CXCtaButton.setText(this.primaryCtaButton, primaryText);
        }
        if ((dirtyFlags & 832) != 0) {
            this.secondaryCtaButton.setOnClickListener(secondaryClickListener);
        }
        if ((784 & dirtyFlags) != 0) {
            this.secondaryCtaButton.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 776) != 0) {
            CXCtaButton.setText(this.secondaryCtaButton, secondaryText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 lies in every mask, so the next pass reads all LiveData and rewrites every view;
            // this replaces the -1 set in the constructor.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are those passed to updateLiveDataRegistration. An unknown id returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onPrimaryClickChanged((MutableLiveData) object, fieldId);
            case 1:
                return onPrimaryTextChanged((MutableLiveData) object, fieldId);
            case 2:
                return onLinkTextChanged((MutableLiveData) object, fieldId);
            case 3:
                return onSecondaryTextChanged((MutableLiveData) object, fieldId);
            case 4:
                return onSecondaryVisibleChanged((MutableLiveData) object, fieldId);
            case 5:
                return onTitleChanged((MutableLiveData) object, fieldId);
            case 6:
                return onSecondaryClickChanged((MutableLiveData) object, fieldId);
            case 7:
                return onPrimaryVisibleChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onPrimaryClickChanged(MutableLiveData<View.OnClickListener> mutableLiveData, int fieldId) {
        // Each handler reacts only to a whole-value change, ORing in its bit (here 1) and
        // returning true so the framework schedules a rebind. Other field ids are ignored.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onPrimaryTextChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onLinkTextChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        // Bit 4 selects mask 772, so only the link text view is rewritten.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondaryTextChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondaryVisibleChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                // Bit 16 selects mask 784, so only the secondary button's visibility is
                // recomputed.
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondaryClickChanged(MutableLiveData<View.OnClickListener> mutableLiveData, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    public final boolean onPrimaryVisibleChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                // Bit 128 falls in mask 896, which recomputes and applies the primary button's
                // visibility.
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }
}
