/*
 * Binds a scan screen layout to a ScanSolleBexViewModel. Five LiveData values drive the
 * call-to-action button text, its loading animation, the title, the content text and a Lottie file
 * name. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads the view model, registers each LiveData in a numbered slot and pushes
 * the values to the views. When a registered LiveData changes, onFieldChange turns its slot number
 * into a single dirty bit, so the next pass refreshes only the views that value feeds.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bindingAdapters.LottieFileBindings;
import com.jallenex.mobile.olss.olci.exbd.viewModel.ScanSolleBexViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import localization.LocalizedStrings;

public class ActivityScanSolleBexFirstBinding extends CtaScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the scroll view is found by id, into slot 6. Slots 0 to 5 hold the root, back icon,
        // title, content, animation view and button.
        sViewsWithIds.put(R.id.svParent, 6);
    }

    @NonNull
    private final LottieAnimationView mboundView4;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit layout: 1 ctaText, 2 content, 4 title, 8 showCtaLoading and 16 lottieFileName (one bit
     * per LiveData slot 0 to 4), 32 for a replaced view model and 64 for a full invalidate. Each
     * view block tests its own bit plus 32 and 64; for example, 97 = 64|32|1 for the button text.
     */
    private long mDirtyFlags = -1L;

    public ActivityScanSolleBexFirstBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityScanSolleBexFirstBinding(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // 5 is the number of observer slots that updateLiveDataRegistration uses below, indices 0
        // to 4.
        super(bindingComponent, root, 5, (CXCtaButton) bindings[5]
                , (CustomTextView) bindings[3], (CustomTextView) bindings[2]
                , (ImageView) bindings[1], (ScrollView) bindings[6]);
        // The tags are cleared once the views have been taken from the bindings array.
        this.ctaNext.setTag(null);
        this.ctvContent.setTag(null);
        this.ctvTitle.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LottieAnimationView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 64 instead of OR-ing it in replaces any pending bits. Because 64
            // is part of every view mask (97, 98, 100, 104, 112), all views are refreshed and the
            // back icon's content description is applied.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; for any other id the method returns false, so
        // the caller can tell that the value was not applied.
        if (BindingVariableIds.viewModel == variableId) {
            setViewModel((ScanSolleBexViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScanSolleBexViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 32 is in every LiveData mask, so a new view model makes the next pass fetch and
            // re-register all five LiveData from it.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    public void executeBindings() {
        Boolean showCtaLoadingGetValue;
        long dirtyFlags;
        LiveData<Boolean> showCtaLoading;
        String str;
        String str2;
        String str3;
        String str4;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A null view model makes each LiveData null. The registration for its slot is then
        // updated with null, and the views receive null text and false for the loading state.
        ScanSolleBexViewModel viewModel = this.mViewModel;
        boolean showCtaLoadingGetValue2 = false;
        String str5 = null;
        // 127 covers every bit. When none is set, the strings stay null and none of the view
        // blocks below runs.
        if ((127 & dirtyFlags) != 0) {
            if ((97 & dirtyFlags) != 0) {
                LiveData<String> ctaText;
                if (viewModel != null) {
                    ctaText = viewModel.getCtaText();
                } else {
                    ctaText = null;
                }
                // Slot 0 routes changes of ctaText to onChangeCtaText via onFieldChange;
                // re-registering the slot replaces whatever it observed before.
                updateLiveDataRegistration(0, ctaText);
                if (ctaText != null) {
                    str4 = ctaText.getValue();
                } else {
                    str4 = null;
                }
            } else {
                str4 = null;
            }
            if ((98 & dirtyFlags) != 0) {
                LiveData<String> content;
                if (viewModel != null) {
                    content = viewModel.getContent();
                } else {
                    content = null;
                }
                updateLiveDataRegistration(1, content);
                if (content != null) {
                    str3 = content.getValue();
                } else {
                    str3 = null;
                }
            } else {
                str3 = null;
            }
            if ((100 & dirtyFlags) != 0) {
                LiveData<String> title;
                if (viewModel != null) {
                    title = viewModel.getTitle();
                } else {
                    title = null;
                }
                updateLiveDataRegistration(2, title);
                if (title != null) {
                    str2 = title.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            if ((104 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    showCtaLoading = viewModel.getShowCtaLoading();
                } else {
                    showCtaLoading = null;
                }
                updateLiveDataRegistration(3, showCtaLoading);
                if (showCtaLoading != null) {
                    showCtaLoadingGetValue = showCtaLoading.getValue();
                } else {
                    showCtaLoadingGetValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing value passes false to
                // setShowAnimation.
                showCtaLoadingGetValue2 = safeUnbox(showCtaLoadingGetValue);
            }
            if ((112 & dirtyFlags) != 0) {
                LiveData<String> lottieFileName;
                if (viewModel != null) {
                    lottieFileName = viewModel.getLottieFileName();
                } else {
                    lottieFileName = null;
                }
                updateLiveDataRegistration(4, lottieFileName);
                if (lottieFileName != null) {
                    str5 = lottieFileName.getValue();
                }
            }
            // str5 first holds the Lottie file name and is then reused for the button text from
            // str4. Below, str carries the file name and str5 carries the CTA text.
            str = str5;
            str5 = str4;
        } else {
            str = null;
            str2 = null;
            str3 = null;
        }
        // Example: a ctaText change sets only bit 1, so dirtyFlags is 1. Then 1 & 97 is non-zero
        // while 1 & 98, 100, 104 and 112 are all zero, so only the button text is updated.
        if ((dirtyFlags & 97) != 0) {
            CXCtaButton.setText(this.ctaNext, str5);
        }
        if ((dirtyFlags & 104) != 0) {
            CXCtaButton.setShowAnimation(this.ctaNext, showCtaLoadingGetValue2);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.ctvContent, str3);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.ctvTitle, str2);
        }
        // Bit 64 comes only from invalidateAll, so the localized content description of the back
        // icon is set on a full rebind and not on view model or LiveData changes.
        if ((dirtyFlags & 64) != 0 && getBuildSdkInt() >= 4) {
            this.ivBack.setContentDescription(LocalizedStrings.getLocalizedString("cxmobileAccessibility.Close"));
        }
        if ((dirtyFlags & 112) != 0) {
            LottieFileBindings.bindLottieFileName(this.mboundView4, str);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. The boolean result
        // tells the base class whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeCtaText((MutableLiveData<String>)
                        object, fieldId);
            case 1:
                return onChangeViewModelContent((MutableLiveData<String>)
                        object, fieldId);
            case 2:
                return onChangeTitle((MutableLiveData<String>)
                        object, fieldId);
            case 3:
                return onChangeShowAnimation((MutableLiveData<Boolean>)
                        object, fieldId);
            case 4:
                return onChangeLoadingAnimation((MutableLiveData<String>)
                        object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCtaText(MutableLiveData<String> ctaText, int fieldId) {
        // Only whole-value notifications (_all) count. Each handler ORs in its slot's bit, which
        // then matches that view's mask in executeBindings.
        if (fieldId != BindingVariableIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelContent(MutableLiveData<String> viewModelContent, int fieldId) {
        if (fieldId != BindingVariableIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId != BindingVariableIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeShowAnimation(MutableLiveData<Boolean> showAnimation, int fieldId) {
        if (fieldId != BindingVariableIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeLoadingAnimation(MutableLiveData<String> loadingAnimation, int fieldId) {
        if (fieldId != BindingVariableIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }
}
