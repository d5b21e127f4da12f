/*
 * Base for the shared-passes row binding: it keeps the clickable layout and the content layout
 * supplied by the subclass, plus the bindable LoungeSharedPassesViewModel.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungeSharedPassesViewModel;

public abstract class LionRockPassProfileBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnSharedPassed;
    @Bindable
    protected LoungeSharedPassesViewModel mViewModel;
    @NonNull
    public final LinearLayout layoutContent;

    /**
     * The subclass passes view slot 2 as the first layout and view slot 6 as the second.
     */
    public LionRockPassProfileBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.btnSharedPassed = linearLayout;
        this.layoutContent = linearLayout2;
    }
}
