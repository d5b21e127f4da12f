/*
 * Builds the language selector screen: a list of locale items grouped into region buckets for an
 * expandable list adapter, plus cancel and header labels. The constructor resolves the labels,
 * then loadLanguageModels fills models and calls buildRegionModels. Only after that does
 * createAdapter pass the filled regionModels to the adapter, so that order matters. Clicks come
 * back through onItemSelected and end the screen with the chosen label and code, while search text
 * goes to the adapter's filter. appSelectedLocaleGroup and appSelectedLocaleChild record where the
 * app's current locale sits in the buckets.
 */
package com.jallenex.mobile.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.adapters.LocaleExpandableListAdapter;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.interfaces.HandlerProvider;
import com.jallenex.mobile.utils.LocaleSettings;

import app.travel.model.SelectorModel;
import localization.StringLookup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * View model used with data binding for the language selector screen
 */
public class LanguageSelectorViewModel {

    public String formHeader;
    public String cancel;
    public ArrayList<HighlightedLabelItem> models;
    public ArrayList<RegionSelectorViewModel> regionModels = new ArrayList<>();
    public ObservableField<Boolean> isEditTextEmpty = new ObservableField<>();
    /**
     * Both stay 0 when the current locale matches no item.
     */
    public int appSelectedLocaleGroup = 0;
    public int appSelectedLocaleChild = 0;
    private LocaleExpandableListAdapter mLanguageSelectorAdapter;
    private HandlerProvider activityHelper;
    private boolean isFirstInstallation;
    CancelClickListener onCancelClickListner;

    public LanguageSelectorViewModel(HandlerProvider activityHelper,
                                     StringLookup stringLookup,
                                     boolean isFirstInstallation,
                                     CancelClickListener onCancelClickListner) {
        models = new ArrayList<>();
        // Starts as empty because no search text has been entered yet.
        setEditTextEmpty(true);
        this.activityHelper = activityHelper;
        this.isFirstInstallation = isFirstInstallation;
        this.onCancelClickListner = onCancelClickListner;
        // The lookup value is used only when it is neither the "[empty]" marker nor empty;
        // otherwise the LocaleSettings cancel text is used.
        if (!TextUtils.equals("[empty]", stringLookup.getString("general.frmdatapicker.cancel")) && !stringLookup.getString("general.frmdatapicker.cancel").isEmpty()) {
            cancel = stringLookup.getString("general.frmdatapicker.cancel");
        } else {
            cancel = LocaleSettings.getMessageByKey(LocaleSettings.KEY_CANCEL);
        }
        String formHeaderTxt = stringLookup.getString("general.frmdatapicker.formHeader");
        String field = stringLookup.getString("general.frmLocale.formHeader");
        // Falls back when either header string is the marker, null or empty.
        if ("[empty]".equals(formHeaderTxt) || "[empty]".equals(field) || TextUtils.isEmpty(formHeaderTxt) || TextUtils.isEmpty(field)) {
            formHeader = LocaleSettings.getMessageByKey(LocaleSettings.KEY_GENERAL_FRMLOCALE_FORM_HEADER);
        } else {
            // The field name is inserted with a leading space, so a header "Select{{Field}}" with
            // field "Language" becomes "Select Language".
            formHeader = formHeaderTxt.replace("{{Field}}", " " + field);
        }

        // Must run before createAdapter, which hands the adapter the regionModels list this call
        // builds.
        loadLanguageModels();
        createAdapter();
    }

    /**
     * Does nothing when the item lacks a label or a code. Otherwise it returns both as intent
     * extras with RESULT_OK through the activity helper and then finishes.
     */
    public final void selectLanguage(HighlightedLabelItem item) {
        Intent intent = new Intent();
        if (item.label != null && item.codeValue != null) {
            intent.putExtra("languageSelectionLabel", item.label);
            intent.putExtra("languageSelectionValue", item.codeValue);
            activityHelper.finishWithResult(Activity.RESULT_OK, intent);
            activityHelper.finish();
        }
    }

    @NonNull
    public LocaleExpandableListAdapter getLanguageSelectorAdapter() {
        return mLanguageSelectorAdapter;
    }

    /**
     * Replaces regionModels with seven fresh buckets for group ids 0 to 6 and distributes models
     * by groupID, keeping list order inside each bucket; an item whose groupID is outside 0 to 6
     * lands in no bucket. While distributing, it records the bucket and index of the item whose
     * code equals the app locale.
     */
    public final void buildRegionModels() {
        regionModels = new ArrayList<>();

        RegionSelectorViewModel regionSelectorViewModel0 = new RegionSelectorViewModel(0, activityHelper.getContext());
        RegionSelectorViewModel regionSelectorViewModel1 = new RegionSelectorViewModel(1, activityHelper.getContext());
        RegionSelectorViewModel regionSelectorViewModel6 = new RegionSelectorViewModel(6, activityHelper.getContext());
        RegionSelectorViewModel regionSelectorViewModel2 = new RegionSelectorViewModel(2, activityHelper.getContext());
        RegionSelectorViewModel regionSelectorViewModel3 = new RegionSelectorViewModel(3, activityHelper.getContext());
        RegionSelectorViewModel regionSelectorViewModel4 = new RegionSelectorViewModel(4, activityHelper.getContext());
        RegionSelectorViewModel regionSelectorViewModel5 = new RegionSelectorViewModel(5, activityHelper.getContext());
        int child = 0;
        HighlightedLabelItem selectedModel = null;
        for (HighlightedLabelItem model : models) {
            switch (model.groupID) {
                case 0:
                    regionSelectorViewModel0.localeList.add(model);
                    // child is the index just assigned; for example, the third item added to
                    // bucket 2 gets child 2.
                    child = regionSelectorViewModel0.localeList.size() - 1;
                    break;
                case 1:
                    regionSelectorViewModel1.localeList.add(model);
                    child = regionSelectorViewModel1.localeList.size() - 1;
                    break;
                case 2:
                    regionSelectorViewModel2.localeList.add(model);
                    child = regionSelectorViewModel2.localeList.size() - 1;
                    break;
                case 3:
                    regionSelectorViewModel3.localeList.add(model);
                    child = regionSelectorViewModel3.localeList.size() - 1;
                    break;
                case 4:
                    regionSelectorViewModel4.localeList.add(model);
                    child = regionSelectorViewModel4.localeList.size() - 1;
                    break;
                case 5:
                    regionSelectorViewModel5.localeList.add(model);
                    child = regionSelectorViewModel5.localeList.size() - 1;
                    break;
                case 6:
                    regionSelectorViewModel6.localeList.add(model);
                    child = regionSelectorViewModel6.localeList.size() - 1;
                    break;
            }
            String locale = AppLocaleUtils.getLocale(CXMobileApplication.getAppContext());
            if (model.codeValue.equals(locale)) {
                appSelectedLocaleGroup = model.groupID;
                // Recorded before sorting; updated below once sortRegionLocales has reordered the
                // bucket.
                appSelectedLocaleChild = child;
                selectedModel = model;
            }
        }
        // Each bucket is sorted with its own group id, which picks the resource array that defines
        // the order.
        sortRegionLocales(0, regionSelectorViewModel0);
        sortRegionLocales(1, regionSelectorViewModel1);
        sortRegionLocales(2, regionSelectorViewModel2);
        sortRegionLocales(3, regionSelectorViewModel3);
        sortRegionLocales(4, regionSelectorViewModel4);
        sortRegionLocales(6, regionSelectorViewModel6);
        sortRegionLocales(5, regionSelectorViewModel5);

        // Buckets are added in the order 0, 1, 2, 3, 4, 6, 5, so group 6 sits before group 5 in
        // the adapter's list.
        regionModels.add(regionSelectorViewModel0);
        regionModels.add(regionSelectorViewModel1);
        regionModels.add(regionSelectorViewModel2);
        regionModels.add(regionSelectorViewModel3);
        regionModels.add(regionSelectorViewModel4);
        regionModels.add(regionSelectorViewModel6);
        regionModels.add(regionSelectorViewModel5);

        // Finds the selected item's position after sorting. Each item was added to exactly one
        // bucket, so only one index is written.
        if (selectedModel != null) {
            for (RegionSelectorViewModel region : regionModels) {
                int index = region.localeList.indexOf(selectedModel);
                if (index >= 0) {
                    appSelectedLocaleChild = index;
                }
            }
        }
    }

    public final void createAdapter() {
        mLanguageSelectorAdapter = new LocaleExpandableListAdapter(this, regionModels, activityHelper.getContext(), this::onItemSelected);
    }

    /**
     * On first installation the list from LocaleSettings is used. Otherwise the selector list from
     * MessageHandler is used, falling back to LocaleSettings when that list is null or empty. Each
     * call rebuilds the region buckets from the new models.
     */
    public final void loadLanguageModels() {
        models = new ArrayList<>();

        if (isFirstInstallation) {
            models.addAll(LocaleSettings.buildLocaleSelectorList(activityHelper.getContext()));
        } else {
            List<SelectorModel> languageList = MessageHandler.getSelectorList("general.frmLocale.selectorLocale");
            if (languageList != null && languageList.size() > 0) {
                for (SelectorModel languageModel : languageList) {
                    HighlightedLabelItem labelItem = new HighlightedLabelItem(languageModel.getSelectedValue(), languageModel.getDisplayLabel(), activityHelper.getContext());
                    models.add(labelItem);
                }
            } else {
                models.addAll(LocaleSettings.buildLocaleSelectorList(activityHelper.getContext()));
            }
        }

        buildRegionModels();
    }

    /**
     * Only tag 1 acts; any other tag is ignored, as are the data, position and isGroup arguments.
     */
    public final void onItemSelected(int tag, Object data, HighlightedLabelItem item, int position, boolean isGroup) {
        switch (tag) {
            // tag 1: a locale item was clicked
            case 1:
                selectLanguage(item);
                break;
            default:
                break;
        }
    }

    public void onCancelClick(View view) {
        onCancelClickListner.onClick(view);
    }

    /**
     * Sets the empty flag from the new text and passes the whole text to the adapter's filter.
     */
    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
        setEditTextEmpty(TextUtils.isEmpty(s));
        mLanguageSelectorAdapter.filterLocales(s.toString());
    }

    public void setEditTextEmpty(boolean isEmpty) {
        isEditTextEmpty.set(isEmpty);
    }

    /**
     * Maps the group id to a region resource array of locale codes, with any id that has no case,
     * such as 0, using the China array. It then sorts the bucket by each code's position in that
     * array, and skips sorting when the array is shorter than the bucket. A code absent from the
     * array gets index -1 and sorts ahead of listed ones; for example, array [a, b] and bucket [b,
     * x] give [x, b].
     */
    public final void sortRegionLocales(int regionType, RegionSelectorViewModel regionSelectorViewModel) {
        int resArrayID;
        switch (regionType) {
            case 1:
                resArrayID = R.array.general_frmLocale_regionAsia_locale;
                break;
            case 2:
                resArrayID = R.array.general_frmLocale_regionAmericas_locale;
                break;
            case 4:
                resArrayID = R.array.general_frmLocale_regionEurope_locale;
                break;
            case 5:
                resArrayID = R.array.general_frmLocale_regionMidEast_locale;
                break;
            case 3:
                resArrayID = R.array.general_frmLocale_regionAustralasia_locale;
                break;
            case 6:
                resArrayID = R.array.general_frmLocale_regionAfrica_locale;
                break;
            default:
                resArrayID = R.array.general_frmLocale_regionChina_locale;
                break;
        }
        String[] lamgCodes = activityHelper.getContext().getResources().getStringArray(resArrayID);
        if (lamgCodes.length >= regionSelectorViewModel.localeList.size()) {
            // order locales by their position in the region's resource array
            regionSelectorViewModel.localeList.sort(Comparator.comparing(item -> Arrays.asList(lamgCodes).indexOf(item.codeValue)));
        }
    }

    public interface CancelClickListener {
        void onClick(View view);
    }
}
