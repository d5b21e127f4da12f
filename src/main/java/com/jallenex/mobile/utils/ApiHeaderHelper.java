package com.jallenex.mobile.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor;
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel;
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.core.utils.AppLocaleUtils;

import java.util.HashMap;
import java.util.Map;

import akamai.AkamaiSensorInterceptor;
import app.log2.CommonParamsInterceptor;
import app.log2.RequestHeaderFactory;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import sensor.SdkInitializer;

/**
 * HTTP client factory for API requests
 *
 */
public class ApiHeaderHelper {
	private static final String TAG = "e";

	private static final String APP_NAME = "CX-Mobile";
	private static final String MAX_AGE_0 = "max-age=0";
	private static final String STR_USER_AGENT_FORMAT = "%s/%s (Android %s; Build/%s) %s";
	/**
	 * Time window for akamai
	 */
	private static final long AKAMAI_WINDOW = 300L;

	/**
	 * Add common params to httpUrl
	 */
	public static void addCommonQueryParameters(HttpUrl.Builder httpUrl) {
		httpUrl.addQueryParameter("os", "android");
		// The version here is a fixed literal, not read from the build, and it recurs in several
		// places below that must stay in step.
		httpUrl.addQueryParameter("appversion", "15.2.0");
	}

	/**
	 * Creates a header interceptor with the common query parameters and default headers.
	 *
	 * @return Header interceptor with default headers added
	 */


	public static Interceptor createHeaderInterceptor(String appVersion) {
		// The same query map supplies both the query parameters and the second argument of
		// buildRequestHeaders, which does not read it.
		Map<String, String> queryParameter = getCommonParams();
		// The appVersion argument is not used; the header always carries "15.2.0".
		Map<String, String> headerParameter = buildRequestHeaders(appVersion, queryParameter);
		return new CommonParamsInterceptor()
				.withQueryParams(queryParameter)
				.withHeaders(headerParameter)
				.asInterceptor();
	}

	public static Interceptor createBearerAuthInterceptor(Context context){
		return new TokenRefreshInterceptor(context, "Bearer ");
	}

	public static Map<String,String> getCommonParams() {
		Map<String, String> queryParams = new HashMap<>();
		queryParams.put("os", "android");
		queryParams.put("appversion", "15.2.0");
		return queryParams;
	}

	/**
	 * Returns a new correlationId
	 *
	 * @return correlationId
	 */
	public static String getCorrelationId() {
		return RequestHeaderFactory.INSTANCE.buildCorrelationId(CXMobileApplication.getAppContext());
	}

	/**
	 * Get etag from header
	 */
	public static String getETag(Headers headers) {
		String etag = headers.get("ETag");
		return etag != null ? etag : "";
	}

	public static String getShortDeviceId() {
		String deviceId = getDeviceId();
		if (!TextUtils.isEmpty(deviceId)) {
			// Throws StringIndexOutOfBoundsException when a non-empty id is shorter than 6
			// characters.
			return deviceId.substring(0, 6);
		}
		return "";
	}

	/**
	 * Returns the device id.
	 *
	 * @return device id
	 */
	public static String getDeviceId() {
		return AppLocaleUtils.getUuid(CXMobileApplication.getAppContext());
	}

	/**
	 * Builds the User-Agent header. The user agent string has the following
	 * structure:
	 *
	 * <p>AppName/AppVersion (deviceInfo) correlationId</p>
	 *
	 * <p>Example</p>
	 *
	 * <p>CX-Mobile/3.0.0 (Android 5.0.1; Build/YMD22L) 6f6e6868953912d0186cfbd0defe9a510934840f</p>
	 *
	 * @param correlationId the correlation id appended at the end
	 * @return User agent string
	 */
	public static String buildUserAgent(String correlationId) {
		return String.format(
				STR_USER_AGENT_FORMAT,
				APP_NAME,
				"15.2.0",
				Build.VERSION.RELEASE,
				Build.ID,
				correlationId
		);
	}



	public static Map<String, String> buildRequestHeaders(String appVersion, Map<String, String> queryParam) {
		Map<String, String> map = new HashMap<>();

		// One correlation id is used for both the User-Agent and X-correlationId, so the two
		// always match within one header set.
		String correlationId = getCorrelationId();
		String userAgent = buildUserAgent(correlationId);

		map.put("appVersion", "15.2.0");
		map.put("os", "android");
		map.put("X-applicationName", APP_NAME);
		map.put("User-Agent", userAgent);
		map.put("X-correlationId", correlationId);
		map.put("Cache-Control", MAX_AGE_0);

		return map;
	}

	/**
	 * Creates a JSON request body
	 *
	 * @param requestBodyString request body json string
	 */
	public static RequestBody createJsonRequestBody(String requestBodyString) {
		MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
		return RequestBody.create(mediaType, requestBodyString);
	}

	public static RequestBody createJsonRequestBodyFromMap(Map<String, Object> requestBody) {
		return createJsonRequestBody(new JSONObject(requestBody).toString());
	}

	/**
	 * Creates a new request interceptor that adds the common query parameters and headers.
	 *
	 * @return Request interceptor
	 */
	public static Interceptor createRequestInterceptor() {
		// Runs for every request, so a new correlation id and a fresh member lookup happen per
		// call.
		return chain -> {
			Request original = chain.request();

			HttpUrl.Builder urlBuilder = original.url().newBuilder();
			addCommonQueryParameters(urlBuilder);

			String correlationId = getCorrelationId();
			String userAgent = buildUserAgent(correlationId);
			String tierCode = "";
			LrpMemberAccountDetailResponseDataModel memberAccountDetail =
					LrpMemberAccountDetailProvider.getMemberAccountDetail(CXMobileApplication.getAppContext());
			if (memberAccountDetail != null
					&& memberAccountDetail.getProfile() != null
					&& memberAccountDetail.getProfile().getCustomerRecord() != null
					&& memberAccountDetail.getProfile().getCustomerRecord().getTierCode() != null) {
				tierCode = memberAccountDetail.getProfile().getCustomerRecord().getTierCode();
			}

			Request.Builder requestBuilder = original.newBuilder();
			// addHeader appends rather than replaces, so a request that already carries one of
			// these names will send it twice.
			requestBuilder.addHeader("appVersion", "15.2.0");
			requestBuilder.addHeader("os", "android");
			requestBuilder.addHeader("X-applicationName", APP_NAME);
			requestBuilder.addHeader("User-Agent", userAgent);
			requestBuilder.addHeader("X-correlationId", correlationId);
			requestBuilder.addHeader("Cache-Control", MAX_AGE_0);
			requestBuilder.url(urlBuilder.build());

			// The member-tier header is added only when a non-empty tier code is found in the
			// stored account details.
			if (tierCode != null && !tierCode.isEmpty()) {
				requestBuilder.addHeader("member-tier", tierCode);
			}

			// The decision uses the original URL, before the common query parameters are appended.
			if (AkamaiSensorInterceptor.INSTANCE.matchesAkamaiUrl(original.url().toString())){
				requestBuilder.addHeader("X-acf-sensor-data", SdkInitializer.getSensorData());
			}

			return chain.proceed(requestBuilder.build());
		};
	}
}
