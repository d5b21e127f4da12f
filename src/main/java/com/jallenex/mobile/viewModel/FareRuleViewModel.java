package com.jallenex.mobile.viewModel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * One fare rule of the fare rules page: a title and its text, folded by default. While folded, a
 * shadow over the cut text shows there is more; a tap on the title unfolds or folds it.
 */
public class FareRuleViewModel {

    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<String> content = new ObservableField<>();
    private final ObservableBoolean expanded = new ObservableBoolean(false);
    private final ObservableBoolean shadowVisible = new ObservableBoolean(true);

    public FareRuleViewModel(String title, String content) {
        this.title.set(title);
        this.content.set(content);
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public ObservableBoolean getExpanded() {
        return expanded;
    }

    public ObservableBoolean getShadowVisible() {
        return shadowVisible;
    }

    public void toggleExpandCollapse(View view) {
        expanded.set(!expanded.get());
        shadowVisible.set(!expanded.get());
    }
}
