/*
 * Lets the user pick one string from a list passed in the intent, with a search box that filters
 * as they type. The caller supplies the "title", "hint" and "data_list" extras. A tap reported
 * through onAction returns the chosen text and its index in the list with RESULT_OK. Cancel
 * returns RESULT_CANCELED.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.adapter.SingleTextAdapter;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.listener.ActionCallback;
import com.jallenex.mobile.ui.CustomEditText;
import com.jallenex.mobile.ui.CustomTextView;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

import java.util.ArrayList;

public class SingleTextSelectionActivity extends BaseActivity implements ActionCallback {
    private CustomEditText searchInput;
    private CustomTextView cancelButton;
    private ImageView clearButton;
    private RecyclerView resultsList;
    private String title;
    private String hint;
    private HeaderViewModel headerModel;
    private SingleTextAdapter adapter;
    private ArrayList<String> dataList;

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // The clear icon is visible only while there is text. Every change, including clearing
            // to empty, filters the adapter again with the full current text.
            if (TextUtils.isEmpty(charSequence)) {
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }

            adapter.filter(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_city_selection);

        // bindViews must run first, because setupList writes into headerModel and searchInput,
        // which bindViews creates.
        bindViews();
        setupList();
    }

    private void bindViews() {
        searchInput = (CustomEditText) findViewById(R.id.etAirports);
        cancelButton = (CustomTextView) findViewById(R.id.tvCancel);
        clearButton = (ImageView)findViewById(R.id.ivCancelSearch);
        resultsList = (RecyclerView) findViewById(R.id.rvAirports);

        cancelButton.setText(StringResources.get("common.cancel"));

        setupHeader();
        setupListeners();
    }


    private void setupList() {
        Intent data = getIntent();

        if (data != null) {
            title = data.getStringExtra("title");
            headerModel.setTitle(title);
            hint = data.getStringExtra("hint");
            searchInput.setHint(hint);
            // The same list feeds the adapter and the index lookup in onAction.
            dataList = data.getStringArrayListExtra("data_list");
        }

        // The activity passes itself as the adapter's ActionCallback, so taps come back through
        // onAction.
        adapter = new SingleTextAdapter(this, dataList, this);
        resultsList.setLayoutManager(new LinearLayoutManager(this));
        resultsList.setAdapter(adapter);
    }

    private void setupHeader() {
        View view = findViewById(R.id.header);
        if (view != null) {
            headerModel = new HeaderViewModel(view);
        }
        headerModel.showBackButton(false);
        headerModel.showRightIcon(false);
        headerModel.showCloseButton(false);
    }

    private void setupListeners() {
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires the watcher, which hides this button and resets the
                // filter.
                searchInput.setText("");
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No data intent is attached, so the caller sees only the cancelled result code.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        searchInput.addTextChangedListener(searchWatcher);
    }

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel(){
        return null;
    }
    @Override
    public void onAction(int type, Object objectType, String displayName, int requestID, boolean enabled) {
        if (type == 1) {
            Intent data = new Intent();
            int position = -1;
            for (int i = 0; i < dataList.size(); i++) {
                if (displayName.equals(dataList.get(i))) {
                    position = i;
                    break;
                }
            }
            data.putExtra("selection_value", displayName);
            data.putExtra("selection_position", position);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
