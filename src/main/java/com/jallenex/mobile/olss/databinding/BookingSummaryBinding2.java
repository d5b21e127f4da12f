/*
 * Keeps typed references to the views of a booking summary screen. A swipe-to-refresh container
 * wraps a scrolling area that holds an item list, a member preference reminder row and an included
 * smart-tips layout. No bindable variable is declared, so nothing here ties these views to a view
 * model.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class BookingSummaryBinding2 extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvMemberPrefContent;

    @NonNull
    public final CustomTextView ctvMemberPrefTitle;

    @NonNull
    public final ImageView ivMemberPreArrow;

    @NonNull
    public final ImageView ivMemberPrefEmail;

    @NonNull
    public final LinearLayout llBookingSummaryTabItem;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RelativeLayout rlMemberPrefReminder;

    @NonNull
    public final RecyclerView rvItemList;

    /**
     * A nested binding for an included layout, not a plain view, so its own views are reached
     * through its fields.
     */
    @NonNull
    public final SmartTipsBinding smartTips;

    @NonNull
    public final SwipeRefreshLayout srlBookingSummary;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its slots for observed
     * fields; each view argument is stored unchanged in the field of the same name.
     */
    public BookingSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvMemberPrefContent, CustomTextView ctvMemberPrefTitle, ImageView ivMemberPreArrow, ImageView ivMemberPrefEmail, LinearLayout llBookingSummaryTabItem, NestedScrollView nestedScrollView, RelativeLayout rlMemberPrefReminder, RecyclerView rvItemList, SmartTipsBinding smartTips, SwipeRefreshLayout srlBookingSummary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvMemberPrefContent = ctvMemberPrefContent;
        this.ctvMemberPrefTitle = ctvMemberPrefTitle;
        this.ivMemberPreArrow = ivMemberPreArrow;
        this.ivMemberPrefEmail = ivMemberPrefEmail;
        this.llBookingSummaryTabItem = llBookingSummaryTabItem;
        this.nestedScrollView = nestedScrollView;
        this.rlMemberPrefReminder = rlMemberPrefReminder;
        this.rvItemList = rvItemList;
        this.smartTips = smartTips;
        this.srlBookingSummary = srlBookingSummary;
    }

}
