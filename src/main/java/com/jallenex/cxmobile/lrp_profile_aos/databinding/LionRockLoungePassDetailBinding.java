/*
 * Declares the abstract binding for the lounge pass detail screen. Eleven public final fields,
 * filled once by the constructor, hold the navigation header, a nested footer binding, a card
 * pager with its scrolling indicator, and the pass guide and terms sections. A bindable
 * LoungePassGuideViewModel is left for a concrete subclass to set and bind.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassGuideViewModel;
import com.jallenex.mobile.uicomponent.CXNavigationBar;
import com.jallenex.mobile.uicomponent.CustomTextView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class LionRockLoungePassDetailBinding extends ViewDataBinding {
    /**
     * A child binding for the included footer layout, not a plain view, so the footer's own views
     * are reached through it.
     */
    @NonNull
    public final LoungePassFooterBinding footer;
    @NonNull
    public final CXNavigationBar header;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final ViewPager loungePassCardVp;
    @NonNull
    public final ScrollingPagerIndicator loungePassIndicator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView passGuideContentList;
    @NonNull
    public final CustomTextView passGuideHeader;
    @NonNull
    public final android.widget.LinearLayout sessionPassGuide;
    @NonNull
    public final android.widget.LinearLayout sessionTermAndCon;
    @NonNull
    public final CustomTextView termAndConContent;
    @NonNull
    public final CustomTextView termAndConHeader;
    @Bindable
    protected LoungePassGuideViewModel mViewModel;

    /**
     * Subclasses pass views they have already cast, in this parameter order, together with their
     * count of observed LiveData slots.
     */
    public LionRockLoungePassDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoungePassFooterBinding footer
        , CXNavigationBar header
        , LinearLayout llRoot
        , ViewPager loungePassCardVp
        , ScrollingPagerIndicator loungePassIndicator
        , androidx.recyclerview.widget.RecyclerView passGuideContentList
        , CustomTextView passGuideHeader
        , android.widget.LinearLayout sessionPassGuide
        , android.widget.LinearLayout sessionTermAndCon
        , CustomTextView termAndConContent
        , CustomTextView termAndConHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.header = header;
        this.llRoot = llRoot;
        this.loungePassCardVp = loungePassCardVp;
        this.loungePassIndicator = loungePassIndicator;
        this.passGuideContentList = passGuideContentList;
        this.passGuideHeader = passGuideHeader;
        this.sessionPassGuide = sessionPassGuide;
        this.sessionTermAndCon = sessionTermAndCon;
        this.termAndConContent = termAndConContent;
        this.termAndConHeader = termAndConHeader;
    }




    /**
     * Abstract, so the concrete binding decides how a new model is stored and which views it marks
     * for rebinding.
     */
    public abstract void setViewModel(@Nullable LoungePassGuideViewModel viewModel);
}
