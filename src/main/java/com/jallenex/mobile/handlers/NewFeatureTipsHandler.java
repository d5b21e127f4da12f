/*
 * Builds the list of new-feature tips to show from app-config selectors. The constructor calls
 * initialize, which gathers the selector keys carrying the feature prefix and sorts them.
 * filterDisplayFeatures then turns each key's tag list into a tip through buildFeatureTip. It
 * keeps in displayFeatures the valid tips whose version matches 15.2 and whose OS is all or
 * android. markFeaturesSeen then records 15.2.0 as the last viewed version.
 */
package com.jallenex.mobile.handlers;

import com.jallenex.mobile.dataModel.newFeatureTips.NewFeatureTipsModel;
import com.jallenex.mobile.interfaces.HandlerProvider;
import com.jallenex.mobile.utils.SharedPreferenceHelper;
import com.jallenex.mobile.utils.AppCacheUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.booking3.AppUtils;
import app.config.labels.AppConfigLabels;
import app.travel.model.SelectorModel;

public class NewFeatureTipsHandler implements Serializable {

    private final String TAG_IMAGE = "Image";
    private final String TAG_OS = "OS";
    private final String TAG_HEADER = "Header";
    private final String TAG_MAIN_MESSAGE = "Main-Message";
    private final String TAG_CTA_TEXT = "CTA-text";
    private final String TAG_CTA_DEEP_LINK = "CTA-deeplink";
    private final String TAG_APP_VERSION = "App-Version";
    private final String TAG_ICON = "Icon";

    private final int MAX_FEATURE_COUNT = 50;

    private List<NewFeatureTipsModel> features;
    private List<NewFeatureTipsModel> displayFeatures;

    private final String FEATURE_TAG = "appConfig.newFeature.";

    private Map<String, List<SelectorModel>> selectors;
    private List<String> selectorKeys;

    /**
     * Transient, so it is not written when the handler is serialized; only markFeaturesSeen uses
     * it.
     */
    private transient HandlerProvider mActivityHelper;

    public NewFeatureTipsHandler(HandlerProvider mActivityHelper) {
        this.mActivityHelper = mActivityHelper;
        features = new ArrayList<>();
        // Both lists must exist before initialize runs, since filterDisplayFeatures appends to
        // them.
        displayFeatures = new ArrayList<>();
        initialize();
    }

    /**
     * when lastVersionString > currentVersionString, it returns -1;
     */
    public int compareVersions(String lastVersionString, String currentVersionString) {
        // Only the first two dot-separated numbers are compared, so patch numbers are ignored, and
        // a string with fewer than two parts counts as 0.0. For example, 15.3.1 against 15.2.0
        // compares 15 with 15, then 3 with 2, giving 1, which is negated to -1. 15.2.9 against
        // 15.2.0 returns 0. A non-numeric part makes Integer.parseInt throw NumberFormatException.
        String[] lastVersionArrays = lastVersionString.split("\\.");
        String[] currentVersionArrays = currentVersionString.split("\\.");
        StringBuffer lastVersion = new StringBuffer();
        StringBuffer currentVersion = new StringBuffer();
        if (lastVersionArrays.length >= 2) {
            lastVersion.append(lastVersionArrays[0]);
            lastVersion.append(".");
            lastVersion.append(lastVersionArrays[1]);
        } else {
            lastVersion.append("0.0");
        }

        if (currentVersionArrays.length >= 2) {
            currentVersion.append(currentVersionArrays[0]);
            currentVersion.append(".");
            currentVersion.append(currentVersionArrays[1]);
        } else {
            currentVersion.append("0.0");
        }
        String[] lastParts = lastVersion.toString().split("\\.");
        String[] currentParts = currentVersion.toString().split("\\.");
        int result = Integer.compare(Integer.parseInt(lastParts[0].trim()), Integer.parseInt(currentParts[0].trim()));
        if (result == 0) {
            result = Integer.compare(Integer.parseInt(lastParts[1].trim()), Integer.parseInt(currentParts[1].trim()));
        }
        return -result;
    }

    public final NewFeatureTipsModel buildFeatureTip(List<SelectorModel> tags) {
        NewFeatureTipsModel feature = new NewFeatureTipsModel();
        for (int i = 0; i < tags.size(); i++) {

            // Each tag's selected value names the field and its display label holds the content.
            // Unknown names are ignored, a later tag with the same name overwrites an earlier one,
            // and a null selected value throws in the string switch.
            switch ((tags.get(i).getSelectedValue())) {
                case TAG_IMAGE:
                    feature.setImage(tags.get(i).getDisplayLabel());
                    break;
                case TAG_OS:
                    feature.setOs(tags.get(i).getDisplayLabel());
                    break;
                case TAG_HEADER:
                    feature.setHeader(tags.get(i).getDisplayLabel());
                    break;
                case TAG_MAIN_MESSAGE:
                    feature.setMainMessage(tags.get(i).getDisplayLabel());
                    break;
                case TAG_CTA_TEXT:
                    feature.setCTAtext(tags.get(i).getDisplayLabel());
                    break;
                case TAG_CTA_DEEP_LINK:
                    feature.setCTAdeepLink(tags.get(i).getDisplayLabel());
                    break;
                case TAG_APP_VERSION:
                    feature.setAppVersion(tags.get(i).getDisplayLabel());
                    break;
                case TAG_ICON:
                    feature.setIconUrl(tags.get(i).getDisplayLabel());
                    break;
            }

        }
        return feature;
    }

    public final void filterDisplayFeatures() {
        for (int i = 0; i < selectorKeys.size(); i++) {
            List<SelectorModel> tags = AppConfigLabels.getSelectors(selectorKeys.get(i));
            if (tags != null && !tags.isEmpty()) {
                NewFeatureTipsModel feature = buildFeatureTip(tags);
                // Only tips that report themselves valid are kept; empty or missing tag lists are
                // skipped before building.
                if (feature.isValid())
                    features.add(feature);
            }
        }

        if (features != null && !features.isEmpty()) {
            for (int i = 0; i < features.size(); i++) {
                // Keeps tips whose major and minor version match 15.2, such as 15.2.3 but not
                // 15.1.0, and whose OS is exactly all or android, compared case-sensitively.
                if ((compareVersions(features.get(i).getAppVersion(), "15.2.0") == 0) && (((features.get(i).getOs()).equals("all")) || (features.get(i).getOs()).equals("android")))
                    displayFeatures.add(features.get(i));
            }
        }

    }

    public final void collectSelectorKeys() {
        if (selectors != null) {
            for (String key : selectors.keySet()) {
                // The dots in the prefix are regex wildcards and find searches anywhere in the
                // key. So a key matches when it contains the prefix followed by at least one more
                // character, such as appConfig.newFeature.1.
                Pattern pattern = Pattern.compile(FEATURE_TAG + ".");
                Matcher matcher = pattern.matcher(key);
                if (matcher.find()) {
                    selectorKeys.add(key);
                }
            }
        }
    }

    public List<NewFeatureTipsModel> getDisplayFeatures() {
        return displayFeatures;
    }

    public final void initialize() {
        // Without session info, selectors stays null, no keys are collected and displayFeatures
        // stays empty.
        if (AppCacheUtils.getSessionInfo() != null) {
            selectors = AppUtils.getAppConfigModel().getSelectors();
        }
        selectorKeys = new ArrayList<>();
        collectSelectorKeys();
        if (selectorKeys != null && !selectorKeys.isEmpty()) {
            // Sorting sets the tip order by the string order of the keys, so a key ending in 10
            // comes before one ending in 2.
            Collections.sort(selectorKeys);
            filterDisplayFeatures();
        }

    }

    public boolean markFeaturesSeen() {
        if (displayFeatures.size() > 0) {
            // Writes only when there is something to display, and reports whether it wrote.
            SharedPreferenceHelper.setLastViewedNewFeatureVersion(mActivityHelper.getContext(), "15.2.0");
            return true;
        } else
            return false;
    }

}
