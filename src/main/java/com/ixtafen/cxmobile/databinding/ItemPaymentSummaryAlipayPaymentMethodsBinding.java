/*
 * Binds a payment-summary row for Alipay methods from two plain variables, isMember and title,
 * plus a remark text looked up through MessageHandler. Setters store the value, OR in a dirty bit
 * (0x1 for isMember, 0x2 for title) under a lock and request a rebind, while invalidateAll sets
 * 0x4 for a full pass. executeBindings takes the bits and writes only the views whose masks match;
 * no observable fields are watched.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.handlers.MessageHandler;

public class ItemPaymentSummaryAlipayPaymentMethodsBinding extends AlipayPaymentMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views listed here are located by id rather than by binding tag; mapBindings puts the
        // radio group at index 4, after the four bound views at 0-3.
        sViewsWithIds.put(R.id.rgAlipayPaymentMethod, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout membershipLayout;
    @NonNull
    private final CustomTextView titleView;
    @NonNull
    private final CustomTextView remarkView;
    private long mDirtyFlags = -1L;

    public ItemPaymentSummaryAlipayPaymentMethodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemPaymentSummaryAlipayPaymentMethodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered, so onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
                , (RadioGroup) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.membershipLayout = (LinearLayout) bindings[1];
        this.membershipLayout.setTag(null);
        this.titleView = (CustomTextView) bindings[2];
        this.titleView.setTag(null);
        this.remarkView = (CustomTextView) bindings[3];
        this.remarkView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit: it is part of both variable masks and is the only bit
            // guarding the remark text.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (71 == variableId) {
            setIsMember((Boolean) variable);
        } else if (143 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsMember(@Nullable Boolean isMember) {
        this.mIsMember = isMember;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean isMember = false;
        String title = null;
        int isMemberInt = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox maps a null isMember to false, so the membership layout is hidden (8,
            // View.GONE) unless isMember is TRUE.
            isMember = ViewDataBinding.safeUnbox(this.mIsMember);

            if ((dirtyFlags & 0x5L) != 0) {
                if (isMember) {
                    dirtyFlags |= 0x10L;
                    isMemberInt = 0;
                } else {
                    dirtyFlags |= 0x8L;
                    isMemberInt = 8;
                }
            }
        }

        // Example: setTitle("Pay") sets only 0x2, so this pass writes the title and leaves
        // membership visibility and the remark untouched.
        if ((0x6L & dirtyFlags) != 0) {
            title = this.mTitle;

        }

        if ((0x5L & dirtyFlags) != 0) {
            this.membershipLayout.setVisibility(isMemberInt);
        }
        if ((0x6L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((0x4L & dirtyFlags) != 0) {
            // The remark is fetched by key once per full rebind and does not change with either
            // variable.
            TextViewBindingAdapter.setText(this.remarkView, MessageHandler.getMessage("payment.frmPaymentOption.alipayRemark"));
        }
    }

}
