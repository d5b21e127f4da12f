/*
 * Row model for one payment option group in the payment hub list. Each row shares the lists of
 * group rows and stored-account rows, so selecting a group marks that group selected, clears every
 * other group and clears every stored account, mirroring StoredAccountViewModel.selectAccount.
 */
package com.jallenex.mobile.viewModel;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.jallenex.mobile.adapters.PaymentHubAdapter;
import com.jallenex.mobile.dataModel.payment.PaymentOptionsGroup;

import java.util.List;

public class PaymentOptionsGroupViewModel extends ItemViewModel {

    public ObservableBoolean isSelected;
    public String optionGroupDescription;
    public Boolean isMaskingOptionGroupDescription;

    private PaymentOptionsGroup optionsGroup;
    private List<PaymentOptionsGroupViewModel> optionsGroupViewModels;
    private List<StoredAccountViewModel> storedAccountViewModels;
    private PaymentHubAdapter.PaymentSelectedListener paymentSelectedListener;

    private int VIEW_TYPE_CHOOSE_PAYMENT;

    public PaymentOptionsGroup getOptionsGroup() {
        return optionsGroup;
    }

    public void selectOption(View view) {
        for (PaymentOptionsGroupViewModel optionsGroupViewModel : optionsGroupViewModels) {
            // Compares by reference, so rows are matched when they wrap the same
            // PaymentOptionsGroup instance, not an equal one.
            if (optionsGroupViewModel.getOptionsGroup() == optionsGroup) {
                optionsGroupViewModel.setSelected(true);
            } else {
                optionsGroupViewModel.setSelected(false);
            }
        }
        for (StoredAccountViewModel storedAccountViewModel : storedAccountViewModels) {
            storedAccountViewModel.setSelected(false);
        }
    }

    public void setSelected(boolean isSelected) {
        this.isSelected.set(isSelected);
    }

}
