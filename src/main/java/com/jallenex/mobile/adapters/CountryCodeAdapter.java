/*
 * Shows one phone-number row per view model in a RecyclerView and lets the user pick each row's
 * country dialling code. Binding fills a blank code with a localized default for the current
 * country, prefixed with "+". Tapping a row's code area records that row's holder and opens a
 * selection screen for a result under request code 101. The host activity is expected to pass the
 * chosen code back through selectCountryCode, which writes it into the recorded row's view model
 * and moves focus to that row's number field.
 */
package com.jallenex.mobile.adapters;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.singleTextSelection.SingleTextSelectionActivity;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.viewModel.PhoneNumberViewModel;
import com.ixtafen.cxmobile.databinding.MobileNumberBinding;

import java.util.ArrayList;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.CountryCodeViewHolder> {
    private Activity activity;
    public final static String TAG = "com.jallenex.mobile.adapters.o";

    private ArrayList<PhoneNumberViewModel> inputWithValidationAlertBarItemViewModels;
    /**
     * Holder of the row whose code area was tapped last. The click listener sets it and
     * selectCountryCode reads it, so it stays null until some row is tapped.
     */
    private CountryCodeViewHolder selectedCountryCodeFieldViewHolder = null;

    public CountryCodeAdapter(Activity activity, ArrayList<PhoneNumberViewModel> inputWithValidationAlertBarItemViewModels) {
        this.activity = activity;
        this.inputWithValidationAlertBarItemViewModels = inputWithValidationAlertBarItemViewModels;
    }

    public static class CountryCodeViewHolder extends RecyclerView.ViewHolder {
        MobileNumberBinding binding;

        public CountryCodeViewHolder(MobileNumberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PhoneNumberViewModel viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return inputWithValidationAlertBarItemViewModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CountryCodeViewHolder holder, int position) {
        // Looked up again on every bind. When the lookup comes back empty, rows with no code are
        // left blank.
        String defaultCountryPhoneCodeLetter = MessageHandler.getMessage("ibe.frmIbePassengerDetails.countryCodeLetterToNumeric", AppUtils.getCountry());
        // Only a blank code is defaulted, so a code the user already picked survives rebinds.
        // Example: a default of "44" is stored as "+44", while a default of "+44" is kept as is.
        if (TextUtils.isEmpty(inputWithValidationAlertBarItemViewModels.get(position).countryCode.get()) && !TextUtils.isEmpty(defaultCountryPhoneCodeLetter)) {
            String tempCountryCodeLetter = defaultCountryPhoneCodeLetter;
            if (!tempCountryCodeLetter.startsWith("+")) {
                tempCountryCodeLetter = "+" + tempCountryCodeLetter;
            }
            inputWithValidationAlertBarItemViewModels.get(position).countryCode.set(tempCountryCodeLetter);
        }
        holder.bind(inputWithValidationAlertBarItemViewModels.get(position));
        holder.binding.llPassengerDetailCountryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder is stored rather than the position, so the result lands in whichever
                // view model this holder is bound to when selectCountryCode runs.
                selectedCountryCodeFieldViewHolder = holder;
                // Focus leaves the number field while the picker is open, and selectCountryCode
                // requests it back afterwards.
                selectedCountryCodeFieldViewHolder.binding.etMobileNumber.clearFocus();
                Intent intent = new Intent();
                intent.setClass(activity, SingleTextSelectionActivity.class);
                intent.putExtra("title", MessageHandler.getMessage("ibe.frmIbePassengerDetails.countryCodeDefault"));
                intent.putExtra("data_list", MessageHandler.getMessageList("ibe.frmIbePassengerDetails.countryCode"));
                intent.putExtra("hint", MessageHandler.getMessage("ibe.frmIbePassengerDetails.searchCountryCode"));
                // The activity's onActivityResult receives this pick under request code 101.
                activity.startActivityForResult(intent, 101);
            }
        });
    }

    @NonNull
    @Override
    public CountryCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MobileNumberBinding binding = MobileNumberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CountryCodeViewHolder(binding);
    }

    /**
     * Adds the "+" itself, so countryCode is expected without one; for example, "852" is stored as
     * "+852". It needs a prior row tap, because it dereferences
     * selectedCountryCodeFieldViewHolder.
     */
    public void selectCountryCode(String countryCode) {
        View rootView = selectedCountryCodeFieldViewHolder.binding.etMobileNumber;
        selectedCountryCodeFieldViewHolder.binding.getViewModel().countryCode.set("+" + countryCode);
        rootView.requestFocus();
    }
}
