/*
 * Runs passkey registration and sign-in through AndroidX Credential Manager, using the activity
 * held by ActivityBridge to show the system credential UI. fetchJson takes a creation request JSON
 * and returns the registration response JSON. submitJson takes a request JSON and returns the
 * authentication response JSON. A response of any other type gives an empty JSONObject, and
 * exceptions thrown by Credential Manager are not caught here.
 */
package com.jallenex.centricloginauth.handler

import android.app.Activity
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import app.api3.ActivityBridge
import org.json.JSONObject

/**
 * Concrete implementation of [ActivityBridge] backed by AndroidX Credential Manager.
 *
 * Handles both flows that require an [Activity] for their credential UI:
 *  - **fetchJson** → Create Passkey (registration)
 *  - **submitJson** → Get Passkey (authentication)
 */
class CredentialManagerImpl(activity: Activity) : ActivityBridge(activity) {

    /**
     * Created once per instance from the application context, while the activity is passed on each
     * call to host the UI.
     */
    private val mCredMan = CredentialManager.create(activity.applicationContext)

    override suspend fun fetchJson(request: String): JSONObject {
        val json = mCredMan.createCredential(activity, CreatePublicKeyCredentialRequest(request)).let { response ->
            if (response is CreatePublicKeyCredentialResponse) {
                response.registrationResponseJson
            } else {
                null
            }
        } ?: return JSONObject()

        return JSONObject(json)
    }

    override suspend fun submitJson(request: String): JSONObject {
        // Only credentials already available on the device are offered.
        val request = GetCredentialRequest(
            listOf(GetPublicKeyCredentialOption(request)),
            preferImmediatelyAvailableCredentials = true
        )
        val json = mCredMan.getCredential(activity, request).credential.let { response ->
            if (response is PublicKeyCredential) {
                response.authenticationResponseJson
            } else {
                null
            }
        } ?: return JSONObject()

        return JSONObject(json)
    }
}
