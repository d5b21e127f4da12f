/*
 * Declares two Retrofit POST endpoints for account deletion. Each returns a Call that sends
 * nothing until it is executed or enqueued. apiVersion and locale fill the URL path, and the token
 * goes in the Authorization header.
 */
package app.api4

import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.request.AccountDeletionPwdStepRequestBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.request.AccountDeletionRequestBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.response.AccountDeletionPwdStepResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.response.AccountDeletionResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Parameter order differs between the two methods: the body comes third in one and last in the
 * other, and only deleteAccount takes the mock-scenarios header. Positional callers must match
 * each signature exactly, and named arguments avoid mixing them up.
 */
interface AccountDeletionService {
    /**
     * Delete member acccount.
     */
    @POST("{apiVersion}/accountDeletion/{locale}")
    fun deleteAccount(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: AccountDeletionRequestBody,
        @Path("locale") locale: String,
        @Header("Authorization") authToken: String
    ): Call<AccountDeletionResponseBody>

    /**
     * Password step of the account deletion.
     */
    @POST("{apiVersion}/accountDeletionPwdStep/{locale}")
    fun deleteAccountPwdStep(
        @Path("apiVersion") apiVersion: String,
        @Path("locale") locale: String,
        @Header("Authorization") authToken: String,
        @Body body: AccountDeletionPwdStepRequestBody
    ): Call<AccountDeletionPwdStepResponseBody>

}
