/*
 * Base for the error-reminder sheet binding. It exposes the five captured views, holds the
 * bindable ShareVoucherViewModel and inflates the sheet layout through the data binding library,
 * which returns the concrete subclass.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp_profile_aos.R;
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.ShareVoucherViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class LionRockErrorReminderSheetBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvErrorReminderContent;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivErrorReminderIcon;
    @NonNull
    public final LinearLayout rlErrorReminder;
    @NonNull
    public final ScrollView svErrorReminderContent;
    @Bindable
    protected ShareVoucherViewModel mViewModel;

    /**
     * The arguments arrive in the order the subclass extracts them from the mapBindings array; all
     * five views are kept as final public fields.
     */
    public LionRockErrorReminderSheetBinding(Object obj, View view, int i, CustomTextView customTextView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, ScrollView scrollView) {
        super(obj, view, i);
        this.ctvErrorReminderContent = customTextView;
        this.ivClose = imageView;
        this.ivErrorReminderIcon = imageView2;
        this.rlErrorReminder = linearLayout;
        this.svErrorReminderContent = scrollView;
    }

    @Deprecated
    @NonNull
    public static LionRockErrorReminderSheetBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return (LionRockErrorReminderSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_lion_rock_share_bottom_sheer_error_handling_lrp_profile, null, false, obj);
    }

    @NonNull
    public static LionRockErrorReminderSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the library's default DataBindingComponent.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(ShareVoucherViewModel shareVoucherViewModel);
}
