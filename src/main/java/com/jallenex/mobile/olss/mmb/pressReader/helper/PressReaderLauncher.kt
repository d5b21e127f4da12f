package com.jallenex.mobile.olss.mmb.pressReader.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import api.PassengerTokenApi
import app.peltabex.api.MmbApiUtils
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.olss.utils.RetrofitServices
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog
import localization.LocalizedStrings
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Opens PressReader for a passenger of a booking: the passenger and flight details are sent to the
 * token service (PassengerTokenApi), whose answer carries the link that opens the reading
 * service for this passenger. Without a link (or when the call fails) the "inactive" message is
 * shown instead.
 */
class PressReaderLauncher(
    private val context: Context,
    private val flightDateTime: String?,
    private val familyName: String?,
    private val givenName: String?,
    private val title: String?,
    private val rloc: String?,
    private val segmentId: String?
) {

    fun requestToken() {
        MmbApiUtils.resolveTokens(context) { tokens ->
            val accessToken = tokens.first
            val idToken = tokens.second
            val body: MutableMap<String, String> = HashMap()
            body["flightDateTime"] = flightDateTime.orEmpty()
            body["familyName"] = familyName.orEmpty()
            body["givenName"] = givenName.orEmpty()
            body["title"] = title.orEmpty()
            body["rloc"] = rloc.orEmpty()
            body["segmentId"] = segmentId.orEmpty()
            RetrofitServices.createTokenRetrofit().create(PassengerTokenApi::class.java)
                .getPassengerToken(
                    MmbApiUtils.MMB_API_VERSION_V1,
                    AppLocaleUtils.getLocale(context),
                    if (accessToken.isEmpty()) "" else "Bearer $accessToken",
                    idToken,
                    body
                )
                .enqueue(object : Callback<Map<Any?, Any?>> {
                    override fun onResponse(call: Call<Map<Any?, Any?>>, response: Response<Map<Any?, Any?>>) {
                        val link = response.body()?.get("url") as? String
                        if (response.isSuccessful && !link.isNullOrEmpty()) {
                            openLink(link)
                        } else {
                            showInactiveMessage()
                        }
                    }

                    override fun onFailure(call: Call<Map<Any?, Any?>>, t: Throwable) {
                        showInactiveMessage()
                    }
                })
        }
    }

    private fun openLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun showInactiveMessage() {
        CustomErrorDialog(context).createBuilder()
            .setContent(LocalizedStrings.getLocalizedString("common.pressReaderButtonInactivateMessage"), context)
            .setPositiveText(LocalizedStrings.getLocalizedString("common.ok")).show()
    }
}
