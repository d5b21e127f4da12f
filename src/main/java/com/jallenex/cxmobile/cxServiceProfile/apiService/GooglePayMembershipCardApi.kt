/*
 * Requests a Google Pay loyalty pass from the membership card API. Each request builds a new
 * service with token refresh and JWE interceptors and sends the current app locale. The result
 * reaches the caller's listener asynchronously through NetworkCallback.
 */
package com.jallenex.cxmobile.cxServiceProfile.apiService

import android.content.Context
import api.GooglePayMembershipCardService
import app.api2.ApiUrls
import app.api3.NetworkCallback
import app.network.JweEncryptionInterceptor
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.cxmobile.cxServiceProfile.dataModel.googlePayMembershipCard.GooglePayLoyaltyPassRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.googlePayMembershipCard.GooglePayLoyaltyPassResponseDataModel
import com.jallenex.mobile.core.utils.AppLocaleUtils

object GooglePayMembershipCardApi {

	/**
	 * These are public so callers can choose the apiVersion. The default is v3.
	 */
	const val GOOGLE_PAY_MEMBERSHIP_CARD_API_VERSION_V2 = "v2"
	const val GOOGLE_PAY_MEMBERSHIP_CARD_API_VERSION_V3 = "v3"
	const val GOOGLE_PAY_MEMBERSHIP_CARD_API_VERSION_V4 = "v4"

	private fun createService(context: Context): GooglePayMembershipCardService =
		ServiceFactory.createService(
			context,
			ApiUrls.getMembershipCardApiUrl(context),
			GooglePayMembershipCardService::class.java
		)
			.addInterceptor(TokenRefreshInterceptor(context))
			.addInterceptor(JweEncryptionInterceptor())
			.build()

	@JvmStatic
	@JvmOverloads
	fun requestGooglePayLoyaltyPass(
		context:Context,
		apiVersion: String = GOOGLE_PAY_MEMBERSHIP_CARD_API_VERSION_V3,
		accessToken: String,
		body: GooglePayLoyaltyPassRequestDataModel,
		listener: NetworkCallback.ResultListener<GooglePayLoyaltyPassResponseDataModel>
	) {
		createService(context)
			.requestGooglePayLoyaltyPass(
				apiVersion,
				AppLocaleUtils.getLocale(context),
				accessToken,
				body
			)
			.enqueue(
				NetworkCallback(context, listener)
			)
	}
}
