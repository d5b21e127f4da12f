/*
 * Base for the used-passes detail binding: it holds the bindable LoungeUsedPassesDetailViewModel
 * that the subclass reads during binding passes.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungeUsedPassesDetailViewModel;

public abstract class LionRockSummaryBinding extends ViewDataBinding {
    @Bindable
    protected LoungeUsedPassesDetailViewModel mViewModel;

    public LionRockSummaryBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
