/*
 * Row model for one saved payment card in the payment hub list. It shares the lists of group rows
 * and stored-account rows with PaymentOptionsGroupViewModel, so choosing a card clears every
 * option group and marks only the rows wrapping this card's account as selected. Cards whose
 * available flag is false ignore the choice.
 */
package com.jallenex.mobile.viewModel;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.jallenex.mobile.adapters.PaymentHubAdapter;
import com.jallenex.mobile.dataModel.payment.UsableAccount;

import java.util.List;

import localization.StringLookup;

public class StoredAccountViewModel extends ItemViewModel {

    public ObservableBoolean available;

    public ObservableBoolean isSelected;
    public ObservableBoolean isLast;
    public ObservableBoolean isShowSection;
    public ObservableBoolean isExpired;
    public String sectionText;
    public String cardExpiredText;
    public String maskedCardNo;
    public Boolean isMaskingMaskedCardNo;
    public int icon1;
    public int icon2;
    private UsableAccount account;

    private List<PaymentOptionsGroupViewModel> optionsGroupViewModels;
    private List<StoredAccountViewModel> storedAccountViewModels;
    private PaymentHubAdapter.PaymentSelectedListener paymentSelectedListener;
    private StringLookup i18n;
    private int VIEW_TYPE_STORE_CARD;
    private String PAYMENT_METHOD_AX;
    private String PAYMENT_METHOD_MC;
    private String PAYMENT_METHOD_VISA;

    /**
     * Always ends by throwing.
     */
    public void onItemClick(View view) {
        throw null;
    }

    public UsableAccount getAccount() {
        return account;
    }

    public void selectAccount(View view) {
        // An unavailable card leaves every row's selection unchanged.
        if (available.get()) {
            for (PaymentOptionsGroupViewModel optionsGroupViewModel : optionsGroupViewModels) {
                optionsGroupViewModel.setSelected(false);
            }
            for (StoredAccountViewModel storedAccountViewModel : storedAccountViewModels) {
                // Reference comparison: only rows holding this exact UsableAccount instance are
                // selected.
                if (storedAccountViewModel.getAccount() == account) {
                    storedAccountViewModel.setSelected(true);
                } else {
                    storedAccountViewModel.setSelected(false);
                }
            }
        }
    }

    public void setSelected(boolean isSelected) {
        this.isSelected.set(isSelected);
    }

    public ObservableBoolean getAvailable() {
        return available;
    }

}
