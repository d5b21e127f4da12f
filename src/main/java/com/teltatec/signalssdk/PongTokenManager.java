/*
 * Obtains an access token from the pong service and caches it. requestPong runs on the PONG
 * executor thread, where it reads the refresh timestamp from PreferenceStore. It fetches a new
 * token when that time has passed or no token is cached, then saves the token with its expiry and
 * notifies the listener. getToken serves the in-memory token, falling back to the cached one and
 * then to defaultToken.
 */
package com.teltatec.signalssdk;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltatec.signalssdk.model.pong.PongData;
import com.teltatec.signalssdk.sdk.TokenReadyListener;

import es.DeviceInfo;

public class PongTokenManager {

	/**
	 * Fixed once at class load, as the prefix followed by the load time in milliseconds.
	 */
	final static String defaultToken = "uninitialized_token_" + System.currentTimeMillis();
	private String token;
	@NonNull
	private final PongClient pongApi;
	@NonNull
	private final BehavioralConfig contextProvider;
	@NonNull
	private final String appKey;
	@NonNull
	private final TlsDataCreator tlsProvider;

	public PongTokenManager(@NonNull PongClient client, @NonNull BehavioralConfig contextProvider, String appKey, @NonNull TlsDataCreator tlsProvider){
		this.pongApi = client;
		this.contextProvider = contextProvider;
		// A null or empty appKey falls back to DeviceInfo.API_KEY.
		this.appKey = TextUtils.isEmpty(appKey)?DeviceInfo.API_KEY:appKey;
		this.tlsProvider = tlsProvider;
	}

	public final String readAppVersion(){
		try
		{
			PackageInfo pInfo = contextProvider.getContext().getPackageManager().getPackageInfo(contextProvider.getContext().getPackageName(), 0);
			// Produces text such as "1.2.3 (45)". Any failure is logged and yields "".
			return pInfo.versionName + " (" + pInfo.versionCode + ")";
		}catch (Exception e){
			Logger2.error(e);
		}
		return "";
	}

	public void requestPong(final boolean fireOnComplete, @NonNull final TokenReadyListener listener){
		try{
			TaskExecutor.execute(new Runnable() {
				@Override
				public void run() {
					try {
						PreferenceStore store = new PreferenceStore(contextProvider.getContext());
						long ts = 0;
						try {
							// The default of 0 stays if the read fails, which forces a fetch
							// because the current time is always greater.
							ts = store.getPongRefreshTs(ts);
						} catch (Exception e){
							Logger2.error(e, "failed to read cached token");
						}

						if(System.currentTimeMillis() > ts || TextUtils.isEmpty(getCachedToken())) {
							PongData pongData = new PongData(contextProvider.getDeviceId(), DeviceInfo.deviceType, contextProvider.getSdkVersion(), readAppVersion(), tlsProvider.getTlsData());
							PongResponse2 response = pongApi.fetchPong(appKey, pongData);
							token = response.getToken();

							// expiresIn is added directly to the millisecond clock. For example,
							// now=1000 and expiresIn=3600 store a refresh time of 4600.
							store.savePongToken(response.getToken(), System.currentTimeMillis() + response.getExpiresIn());
							listener.onTokenReady();
						}else if (fireOnComplete){
							listener.onTokenReady();
						}
					}catch (Exception e){
						Logger2.error(e);
					}
				}
			}, TaskExecutor.ThreadType.PONG);
		}catch (Exception e){
			Logger2.warn(e, "Failed to execute pong task");
		}
	}

	@NonNull
	public String getToken(){
		// Once defaultToken is assigned here, the field is no longer empty. Later calls keep
		// returning it until requestPong sets a real token.
		if(TextUtils.isEmpty(token)){
			String cachedToken = getCachedToken();
			token = TextUtils.isEmpty(cachedToken)?defaultToken:cachedToken;
		}
		return token;
	}

	@Nullable
	public final String getCachedToken(){
		try{
			return new PreferenceStore(contextProvider.getContext()).getPongToken();
		}catch (Exception e){
			Logger2.warn(e, "Failed to get token from cache");
		}
		return null;
	}
}
