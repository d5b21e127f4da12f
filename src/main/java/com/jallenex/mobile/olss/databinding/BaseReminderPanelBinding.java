/*
 * Keeps final references to a reminder panel's views: a message text, an icon, two containers and
 * a RecyclerView for the panel list, with no bound model.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class BaseReminderPanelBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvReminderMessage;
    @NonNull
    public final ImageView ivReminderIcon;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final RelativeLayout rlReminderContainer;
    @NonNull
    public final RecyclerView rvPanelList;

    public BaseReminderPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CustomTextView ctvReminderMessage, ImageView ivReminderIcon,
                                       LinearLayout llContainer, RelativeLayout rlReminderContainer,
                                       RecyclerView rvPanelList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvReminderMessage = ctvReminderMessage;
        this.ivReminderIcon = ivReminderIcon;
        this.llContainer = llContainer;
        this.rlReminderContainer = rlReminderContainer;
        this.rvPanelList = rvPanelList;
    }
}
