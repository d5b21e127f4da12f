/*
 * Screen that lets the user pick one string from a list passed in the launching Intent, with a
 * search box that narrows the list as they type. onCreate finds the views, then reads the extras
 * and builds a SingleTextSelectionAdapter with this activity as its callback. Tapping a row
 * reaches onAction, which returns the chosen value and its index in the full list and finishes;
 * Cancel returns RESULT_CANCELED with no data.
 */
package com.jallenex.mobile.olss.singleTextSelection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking3.PageViewTrackingModel;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.StatusBar;

import java.util.List;

import localization.LocalizedStrings;

import callback.CxMobileCallback;

public class SingleTextSelectionActivity extends OLSSBaseActivity implements CxMobileCallback {
    private StatusBar mStatusBar;

    private RecyclerView rv;
    private CustomEditText cetInputBox;
    private CustomTextView ctvCancel;
    private ImageView ivCancel;
    private List<String> dataList;
    private SingleTextSelectionAdapter adapter;
    private String title;
    private String inputHint;
    private int tag;

    @Override
    public PageViewTrackingModel getPageInfo() {
        return null;
    }

    @SuppressLint({"LayoutFileNameMatchesClass"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before the base onCreate runs, so any use of it there already sees false.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_text_city_selection);
        // initView must come first, because initData writes into the status bar and input box that
        // initView looks up.
        initView();
        initData();
    }

    private void initStatusBar() {
        View header = findViewById(R.id.header);
        if (null != header) {
            mStatusBar = new StatusBar(header);
        }
        mStatusBar.setBackVisible(false);
        mStatusBar.setRlNotificationVisible(false);
    }

    /**
     * Reads the title, hint, the list under "data_list" and an int under "olci_travle_doc_tag" (0
     * if absent); the adapter is built even without an Intent, in which case the list stays null
     * and the adapter reports no rows.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            mStatusBar.setTitle(title);
            inputHint = intent.getStringExtra("hint");
            cetInputBox.setHint(inputHint);
            dataList = intent.getStringArrayListExtra("data_list");
            tag = intent.getIntExtra("olci_travle_doc_tag", 0);
        }
        adapter = new SingleTextSelectionAdapter(this, dataList, this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    private void initView() {
        cetInputBox = findViewById(R.id.etAirports);
        ctvCancel = findViewById(R.id.tvCancel);
        ivCancel = findViewById(R.id.ivCancelSearch);
        rv = findViewById(R.id.rvAirports);
        ctvCancel.setText(LocalizedStrings.getLocalizedString("common.cancel"));
        initStatusBar();
        bindListeners();
    }

    public final void bindListeners() {
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher below, which hides this icon and resets the
                // filter so the full list shows again.
                cetInputBox.setText("");
            }
        });
        ctvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        cetInputBox.addTextChangedListener(textWatcher);
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                ivCancel.setVisibility(View.GONE);
            } else {
                ivCancel.setVisibility(View.VISIBLE);
            }
            // Runs on every edit, so the list is re-filtered on each keystroke.
            adapter.filter(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onAction(int action, Object data, String selections, int index, boolean isShowING) {
        // Only action 1, sent by an adapter row click, is handled; other actions are ignored.
        if (action == 1) {
            hideKeyboard();

            Intent resultData = new Intent();
            // The adapter sends NO_POSITION, so the index is found here as the first equal entry
            // in the full list, even when the list on screen was filtered; it stays -1 if nothing
            // matches.
            int position = RecyclerView.NO_POSITION;
            for (int i = 0; i < dataList.size(); i++) {
                if (selections.equals(dataList.get(i))) {
                    position = i;
                    break;
                }
            }
            // With tag 2 the last five characters of the trimmed value are kept and parentheses
            // removed, e.g. "Hong Kong (HKG)" gives "(HKG)" and then "HKG"; a value of five
            // characters or fewer adds no selection_value extra.
            if (tag == 2) {
                if (!TextUtils.isEmpty(selections) && selections.trim().length() > 5)
                    resultData.putExtra("selection_value", selections.trim().substring(selections.trim().length() - 5).replace("(", "").replace(")",""));
            } else {
                resultData.putExtra("selection_value", selections);
            }
            resultData.putExtra("selection_position", position);
            setResult(RESULT_OK, resultData);
            finish();
        }
    }
}
