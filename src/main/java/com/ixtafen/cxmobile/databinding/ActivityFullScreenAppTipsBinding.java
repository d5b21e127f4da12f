/*
 * Abstract binding base that exposes a LinearLayout indicator row and a ViewPager2 as final,
 * non-null public fields. A concrete subclass passes both views in through the constructor, which
 * first forwards the binding component, root view and local field count to ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFullScreenAppTipsBinding extends ViewDataBinding {


    // views
    @NonNull
    public final android.widget.LinearLayout llCircleIndicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpFullScreenTips;

    public ActivityFullScreenAppTipsBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llCircleIndicator
        , androidx.viewpager2.widget.ViewPager2 vpFullScreenTips
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llCircleIndicator = llCircleIndicator;
        this.vpFullScreenTips = vpFullScreenTips;
    }
}
