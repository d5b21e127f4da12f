package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds;
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassItemViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

import localization.LocalizedStrings;

/**
 * Binding of fragment_lion_rock_lounge_shared_pass_card_lrp_profile, the card of a pass the member
 * has shared: it shows the pass holder, pass id, expiry and index, and the button that recalls the
 * shared pass. Slot 0 is the root, slot 1 the card and slot 9 the icon group; the other slots are
 * the fields of LoungePassLayoutBinding.
 */
public class FragmentLionRockLoungeSharedPassCardLrpProfileBinding extends LoungePassLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenex.cxmobile.lrp_profile_aos.R.id.iconGroup, 9);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    private long mDirtyFlags = -1L;

    public FragmentLionRockLoungeSharedPassCardLrpProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentLionRockLoungeSharedPassCardLrpProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (CustomTextView) bindings[8]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[2]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[4]
        );
        this.cancelButton.setTag(null);
        this.ivCxLogo.setTag(null);
        this.linoRockCabinClass.setTag(null);
        this.passExp.setTag(null);
        this.passId.setTag(null);
        this.passIndex.setTag(null);
        this.passName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (ProfileBindingIds.viewModel == variableId) {
            setViewModel((LoungePassItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoungePassItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ProfileBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed value of the view model redraws the card.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Nullable
    private <T> T observe(int localFieldId, @Nullable LiveData<T> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        LoungePassItemViewModel viewModel = mViewModel;
        String passNameText = observe(0, viewModel != null ? viewModel.getPaxName() : null);
        String passIdText = observe(1, viewModel != null ? viewModel.getMIdText() : null);
        String expiryText = observe(2, viewModel != null ? viewModel.getExpiryDate() : null);
        String indexText = observe(3, viewModel != null ? viewModel.getPositionText() : null);
        String cabinClassText = observe(4, viewModel != null ? viewModel.getTvLoungeName() : null);
        Drawable logo = observe(5, viewModel != null ? viewModel.getIvCxLogo() : null);
        Drawable cardBackground = observe(6, viewModel != null ? viewModel.getCardBgColor() : null);

        this.passName.setText(passNameText);
        this.passId.setText(passIdText);
        this.passExp.setText(expiryText);
        this.passIndex.setText(indexText);
        this.linoRockCabinClass.setText(cabinClassText);
        this.ivCxLogo.setImageDrawable(logo);
        this.mboundView1.setBackground(cardBackground);
        this.cancelButton.setText(LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.recallButton"));
        if (viewModel != null) {
            final LoungePassItemViewModel clickModel = viewModel;
            this.cancelButton.setOnClickListener(clickModel::onCancelShareClick);
        } else {
            this.cancelButton.setOnClickListener(null);
        }
    }
}
