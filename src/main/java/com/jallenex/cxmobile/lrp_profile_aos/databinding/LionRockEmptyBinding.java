/*
 * Base for the used-passes row binding: it holds the bindable LoungeUsedPassesViewModel that the
 * subclass stores.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungeUsedPassesViewModel;

public abstract class LionRockEmptyBinding extends ViewDataBinding {
    @Bindable
    protected LoungeUsedPassesViewModel mViewModel;

    public LionRockEmptyBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
