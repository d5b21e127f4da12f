/*
 * Encrypts raw card fields with the Adyen client-side encryption library, choosing the public key
 * from the payment app config by market flag. Encryption errors reach the caller, and any other
 * failure is logged and returned as null.
 */
package com.jallenex.mobile.payment.service.helper

import com.adyen.checkout.cse.CardEncrypter
import com.adyen.checkout.cse.EncryptedCard
import com.adyen.checkout.cse.exception.EncryptionException
import com.adyen.checkout.cse.UnencryptedCard
import com.jallenex.mobile.payment.service.dataModel.PaymentServiceAppConfigModel

object CardEncryptor {

    /**
     * Encrypt payment card data
     */
    @Throws(EncryptionException::class)
    fun encryptCard(
        cardNumber: String = "",
        cardExpiryYear: String = "",
        cardExpiryDate: String = "",
        cardSecurityCode: String = "",
        isMarketIN: Boolean = false,
    ): EncryptedCard? {
        // The IN flag selects the separate IN key; a missing key becomes an empty string and is
        // passed on as is.
        val publicKey = if (isMarketIN) {
            PaymentServiceAppConfigModel.getCppPublicKeyIN().orEmpty()
        } else {
            PaymentServiceAppConfigModel.getCppPublicKey().orEmpty()
        }
        return try {
            val unencryptedCard = UnencryptedCard.Builder()
                .setNumber(cardNumber)
                .setCvc(cardSecurityCode)
                .setExpiryMonth(cardExpiryDate)
                .setExpiryYear(cardExpiryYear)
                .build()

            CardEncrypter.encryptFields(unencryptedCard, publicKey)
        } catch (e: EncryptionException) {
            // Rethrown to match @Throws, so callers can tell encryption failures apart from the
            // null that other errors return.
            throw e
        } catch (e: Exception) {
            print(e)
            com.orhanobut.logger.Logger.e(e, "Failed to encrypt card.")
            null
        }
    }
}
