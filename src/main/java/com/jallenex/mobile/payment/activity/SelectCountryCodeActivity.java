/*
 * Shows a searchable list of country code entries taken from localized strings and returns the
 * chosen entry to the calling screen as an activity result. onCreate inflates the layout, then
 * initView looks up the views and wires their listeners before initData sets the texts and
 * attaches a CountryCodeAdapter over dataList. Typing feeds the adapter's filter through the text
 * watcher. A tapped row comes back through onSelection, which finds the entry's index in the full
 * list and finishes with RESULT_OK, while the cancel text finishes with RESULT_CANCELED.
 */
package com.jallenex.mobile.payment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.payment.R;
import com.jallenex.mobile.payment.adapter.CountryCodeAdapter;
import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;

import localization.LocalizedStrings;

import java.util.ArrayList;

public class SelectCountryCodeActivity extends BaseActivity implements SelectionCallback{
    private CustomEditText cetInputBox;
    private CustomTextView ctvCancel;
    private RecyclerView rv;
    private CountryCodeAdapter adapter;
    private ArrayList<String> dataList;
    private CustomTextView tvTitle;
    private ImageView ivCancel;


    private final int tag = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(getResources().getColor(com.jallenex.mobile.uicomponent.R.color.maskColor,null));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_activity_city_selection);
        // initView must run first, because initData writes to tvTitle, cetInputBox and rv, which
        // are only assigned there; swapping the two calls would throw a NullPointerException.
        initView();
        initData();

    }

    /**
     * This overrides a supertype hook with an empty body, so this screen records nothing here.
     */
    @Override
    public void trackPage() {

    }

    /**
     * The search box and list use the airport-named IDs of the city selection layout.
     */
    private void initView(){
        cetInputBox = findViewById(R.id.etAirports);
        ctvCancel = findViewById(R.id.tvCancel);
        ivCancel = findViewById(R.id.ivCancelSearch);
        rv = findViewById(R.id.rvAirports);
        tvTitle = findViewById(R.id.tvTitle);
        ctvCancel.setText(LocalizedStrings.getLocalizedString("common.cancel"));
        bindListeners();
    }
    private void bindListeners(){

        // Clearing the text fires the text watcher, which hides this icon again and resets the
        // adapter to the full list.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cetInputBox.setText("");
            }
        });


        ctvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // textWatcher is set by a field initializer, so it already exists when this runs during
        // onCreate.
        cetInputBox.addTextChangedListener(textWatcher);
    }

    private void initData(){
        String title = LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.countryCodeDefault");
        tvTitle.setText(title);
        String inputHint = LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.searchCountryCode");
        cetInputBox.setHint(inputHint);
        // The same list instance goes to the adapter and is later searched in onSelection, so the
        // returned indexes follow this unfiltered order.
        dataList = LocalizedStrings.getEntryValueList("ibe.frmIbePassengerDetails.countryCode");
        adapter = new CountryCodeAdapter(this, dataList,this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }



    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, typing "4" shows the clear icon and filters the list; deleting back to
            // empty hides the icon, and applyFilter("") restores the full list.
            if (TextUtils.isEmpty(s)) {
                ivCancel.setVisibility(View.GONE);
            } else {
                ivCancel.setVisibility(View.VISIBLE);
            }
            adapter.applyFilter(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    public void onSelection(int tag, Object object, String value, int position, boolean position2) {
        // Only item clicks from the adapter (tag 1) return a result
        if (tag != 1) return;
        hideKeyboard();
        Intent intent = new Intent();
        // The position argument is ignored because the adapter sends -1. The index is recomputed
        // against the full list: it stays -1 if the value is absent and takes the first match for
        // duplicates, so "B" in [A, B, B] gives 1.
        int pos = -1;
        for (int i = 0;i<dataList.size();i++){
            if (value.equals(dataList.get(i))){
                pos = i;
                break;
            }
        }
        // Callers read the entry under selection_value and its full-list index under
        // selection_position.
        intent.putExtra("selection_value",value);
        intent.putExtra("selection_position",pos);
        setResult(RESULT_OK, intent);
        finish();
    }
}
