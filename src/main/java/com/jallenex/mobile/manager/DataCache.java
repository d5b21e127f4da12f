/*
 * Generic base for locale-keyed metadata caches: each subclass fetches from the network, reads the
 * database and publishes to the app, while this class holds one copy and its locale. load is the
 * entry point. With nothing held, or on a forced reload, the caller waits on the network;
 * otherwise the held copy resolves at once and a background fetch refreshes it. ResponseCallback
 * stores each reply body with its ETag and answers a 304 from the stored copy.
 */
package com.jallenex.mobile.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.olss.interfaces.AuthAwareCallback;
import com.jallenex.mobile.utils.ApiHeaderHelper;

import com.jallenex.mobile.utils.AppUtils;
import app.crashreport.ClientSideException;
import app.travel.model.DataType;
import app.travel.model.MetadataStore;

import org.jdeferred.Deferred;
import org.jdeferred.DonePipe;
import org.jdeferred.FailPipe;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import retrofit2.Call;
import retrofit2.Response;

public abstract class DataCache<T> {
    /**
     * The held copy and the locale it belongs to are always set together, so a copy is reused only
     * for the same locale.
     */
    protected T cache;
    private String cacheLocale;

    public abstract void fetchFromNetwork(Deferred<T, Exception, Void> deferred, String language);

    public abstract T loadFromDatabase(String language);

    public abstract void pushToApplication();

    /**
     * Returns the held copy when it matches the locale; otherwise it reads the database and holds
     * that result. A null read is held too, so later calls for a locale with no stored data read
     * the database again.
     */
    public T getForLocale(String language) {
        if (cache != null && language.equals(cacheLocale)) {
            return cache;
        }

        cache = loadFromDatabase(language);
        cacheLocale = language;
        return cache;
    }

    /**
     * Settles the deferred it was built with from a Retrofit reply. The locale is the key used
     * both for storage and for the 304 lookup.
     */
    public class ResponseCallback<M> extends AuthAwareCallback<M> {
        private final DataType dataType;
        private final Deferred<M, Exception, Void> deferred;
        private final String locale;
        public ResponseCallback(DataType type, Deferred<M, Exception, Void> deferred, String locale) {
            this.dataType = type;
            this.deferred = deferred;
            this.locale = locale;
        }

        @Override
        public void onFailure(Call<M> call, Throwable t) {
            dataType.name();
            deferred.reject(new Exception("Encounter request Error when retrieving " + dataType.name()));
        }

        @Override
        public void handleResponse(Call<M> call, Response<M> response) {
            try {
                if (response.isSuccessful()) {
                    M body = response.body();
                    if (body != null) {
                        saveToStorage(dataType, locale, body, ApiHeaderHelper.getETag(response.headers()));
                        deferred.resolve(body);
                        return;
                    }
                    deferred.reject(new Exception("Invalid Response " + dataType.name()));
                } else {
                    // The code for an error status is read from the raw network response. A 304
                    // arrives here because it is not a 2xx success, and it means the ETag sent
                    // still matched, so the copy from memory or the database is what the server
                    // would have sent.
                    int code = response.raw().networkResponse().code();
                    if (code == 304) {
                        // Not modified: serve the stored copy
                        M cache = (M) getForLocale(locale);
                        deferred.resolve(cache);
                    } else {
                        deferred.reject(new Exception("Encounter HTTP Error when retriving " + dataType.name()));
                    }
                }
            } catch (Exception e) {
                // Any exception, from storage or from a missing network response, is logged with
                // the request URL and rejects the deferred, so the promise still settles.
                AppUtils.logError(new ClientSideException(call.request().url().toString(), e));
                deferred.reject(e);
            }
        }
    }

    /**
     * Returns the saved ETag only when a copy exists for the locale. With none held, the empty
     * string asks for full data, since a 304 would find nothing to serve. Calling this may read
     * the database through getForLocale.
     */
    public String getPreferenceValue(DataType type, String locale) {
        String cachedValue = "";
        if (getForLocale(locale) == null) {
            // No cache, always fetch from server
            cachedValue = "";
        } else {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CXMobileApplication.getAppContext());
            // The key is the type name joined to the locale with no separator, which matches the
            // key saveToStorage writes.
            cachedValue = prefs.getString(type.name() + locale, "");
        }
        return cachedValue;
    }

    /**
     * Writes the body to the database first, then records its ETag under the same type-and-locale
     * key. apply writes the preference asynchronously.
     */
    public void saveToStorage(DataType type, String key, Object translation, String eTag) {
        MetadataStore.saveData(CXMobileApplication.getAppContext(), type, key, translation);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CXMobileApplication.getAppContext());
        prefs.edit().putString(type.name() + key, eTag).apply();
    }

    public Promise<T, Exception, Void> load(String cacheKey, boolean forceReload) {
        final Deferred<T, Exception, Void> resultDeferred = new DeferredObject<>();
        final Promise<T, Exception, Void> returnPromise = resultDeferred.promise();

        // A forced reload, or no copy for this locale in memory or in the database, makes the
        // caller wait on the network.
        if (forceReload || getForLocale(cacheKey) == null) {
            fetchFromNetwork(resultDeferred, cacheKey);
        } else {
            // Serve the cached data at once and refresh it in the background
            resultDeferred.resolve(cache);
            // A separate deferred keeps the background result from touching the promise that is
            // already resolved. Only a success replaces the held copy, and a failure is ignored.
            DeferredObject<T, Exception, Void> fetchDeferred = new DeferredObject<>();
            fetchFromNetwork(fetchDeferred, cacheKey);
            fetchDeferred.promise().done((result) -> {
                restoreCache(cacheKey, result);
            });
        }

        // Both paths end here. A success becomes the held copy through wrapResolved, and a failure
        // goes to failOrFallback.
        return returnPromise.then((DonePipe<T, T, Exception, Void>) (result) -> {
            return wrapResolved(cacheKey, result);
        }, (FailPipe<Exception, T, Exception, Void>) (exception) -> {
            return failOrFallback(forceReload, cacheKey, exception);
        });
    }

    /**
     * Drops the held copy; the next read goes to the database again.
     */
    public void clear() {
        cache = null;
        cacheLocale = null;
    }

    /**
     * Called once this data is prepared: publishes the held copy to the application.
     */
    public void markReady() {
        pushToApplication();
    }

    /**
     * Replaces the held copy after a background refresh. It publishes only when the key equals the
     * app's current locale code, so refreshing another locale leaves the app's data alone.
     */
    public final void restoreCache(String cacheKey, Object result) {
        cache = (T) result;
        cacheLocale = cacheKey;
        if (TextUtils.equals(cacheKey, com.jallenex.mobile.utils.AppUtils.getLocaleCode())) {
            pushToApplication();
        }
    }

    public final Promise wrapResolved(String cacheKey, Object result) {
        cache = (T) result;
        cacheLocale = cacheKey;
        return new DeferredObject<T, Exception, Void>().resolve((T) result);
    }

    /**
     * A forced reload passes the error through. Otherwise the held or stored copy for the key is
     * used, and the error surfaces only when neither exists. Example: offline, with a stored copy
     * and forceReload false, the promise resolves with that copy.
     */
    public final Promise failOrFallback(boolean forceReload, String cacheKey, Exception exception) {
        if (forceReload == true) {
            return new DeferredObject<T, Exception, Void>().reject(exception);
        }

        T cached = getForLocale(cacheKey);
        if (cached != null) {
            return new DeferredObject<T, Exception, Void>().resolve(cached);
        }
        return new DeferredObject<T, Exception, Void>().reject(exception);
    }

}
