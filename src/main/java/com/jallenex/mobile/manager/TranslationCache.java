/*
 * Caches the localization model for a locale and applies it to the app's shared context and
 * accessibility map. It follows the base cache flow and sends the stored ETag for the locale, so
 * unchanged translations can come back as 304. pushToApplication applies whatever copy is
 * currently held.
 */
package com.jallenex.mobile.manager;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.uicomponent.accessibility.AccessibilityUtility;
import com.jallenex.mobile.utils.RetrofitFactory;

import api.service.ConfigService;
import app.network3.AppContext;
import com.jallenex.mobile.utils.AppUtils;
import app.travel.model.DataType;
import app.travel.model.LocalizationModel;
import app.travel.model.MetadataStore;

import org.jdeferred.Deferred;

import retrofit2.Call;

public class TranslationCache extends DataCache<LocalizationModel> {
    private static final DataType dataType = DataType.TRANSLATION;
    private static TranslationCache instance = new TranslationCache();

    public static TranslationCache getInstance() {
        return instance;
    }

    @Override
    public void fetchFromNetwork(Deferred deferred, String cacheKey) {
        if (AppUtils.isNetworkAvailable(CXMobileApplication.getAppContext()) == false) {
            deferred.reject(new Exception("No Network"));
            return;
        }
        ConfigService configService = RetrofitFactory.createMetaRetrofit(CXMobileApplication.getAppContext()).create(ConfigService.class);
        // The locale sets both which translations are requested and which ETag is sent.
        Call translationCall = configService.fetchTranslations("v1", cacheKey, getPreferenceValue(dataType, cacheKey));
        translationCall.enqueue(new ResponseCallback<>(dataType, deferred, cacheKey));
    }

    /**
     * Sets the model on the shared app context first, then builds the accessibility map from the
     * model's component entries. The model must be non-null because those entries are read
     * directly.
     */
    public void applyTranslations(LocalizationModel model) {
        AppContext.Companion.getInstance().setLocalizationModel(model);
        AccessibilityUtility.Companion.getInstance().setupAccessibilityMap(model.getComponentAccessibility());
    }

    @Override
    public void pushToApplication() {
        applyTranslations(cache);
    }

    @Override
    public LocalizationModel loadFromDatabase(String forKey) {
        return MetadataStore.getTranslation(CXMobileApplication.getAppContext(), forKey);
    }
}
