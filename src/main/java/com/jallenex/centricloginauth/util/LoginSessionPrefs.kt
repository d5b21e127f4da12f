/*
 * Keeps the login session type per user in encrypted shared-preference storage, together with the
 * sub of the user who last saved a session and a passkey flag. Reading or clearing the session
 * type first looks up that current sub, so these calls act on whichever user saveLoginSession
 * recorded last. The public methods that take a nullable context do nothing and return null or
 * false when it is null.
 */
package com.jallenex.centricloginauth.util

import android.content.Context
import app.auth.flow.LoginSessionType
import app.storage.PersistentStorage
import app.storage.StorageType
import app.storage.config.DefaultEncryptionConfig

class LoginSessionPrefs private constructor() {

    companion object {
        const val KEY_LOGIN_SESSION_TYPE = "login_session_type"
        const val KEY_USE_CX_PASSKEY_AUTH = "use_cx_passkey_auth"
        const val KEY_CURRENT_LOGIN_USER_SUB = "current_login_user_sub"
        @Volatile
        private var instance: LoginSessionPrefs? = null

        fun getInstance(): LoginSessionPrefs {
            // Double-checked locking: the volatile field lets the fast path skip the lock, and the
            // second null check inside synchronized stops two threads from each creating an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: LoginSessionPrefs().also {
                    instance = it
                }
            }
        }
    }

    fun saveLoginSession(context: Context?, userSub: String, loginSessionType: LoginSessionType?) {
        // With a null session type nothing is written, so the user's earlier type and the current
        // sub stay as they were.
        if (context == null || loginSessionType == null) return
        getPersistentManager(context).apply {
            // The type is stored by enum name under a user-specific key (sub "abc" gives
            // "login_session_type@abc"), and that sub then becomes the current user.
            save("$KEY_LOGIN_SESSION_TYPE@$userSub", loginSessionType.name)
            save(KEY_CURRENT_LOGIN_USER_SUB, userSub)
        }
    }

    fun getLoginSessionType(context: Context?): LoginSessionType? {
        if (context == null) return null
        return getPersistentManager(context).run {
            // If no current sub was saved, the template builds the key "login_session_type@null".
            val sessionTypeStr = load(
                "$KEY_LOGIN_SESSION_TYPE@${getCurrentUserSub(this)}",
                String::class.java,
            ) as? String
            sessionTypeStr?.let { LoginSessionType.fromName(it) }
        }
    }

    fun clearSession(context: Context?) {
        if (context == null) return
        getPersistentManager(context).apply {
            // The per-user key is built from the current sub before the sub's own key is handled.
            validate(
                "$KEY_LOGIN_SESSION_TYPE@${getCurrentUserSub(this)}",
                String::class.java,
            )
            validate(
                KEY_CURRENT_LOGIN_USER_SUB,
                String::class.java,
            )
        }
    }

    fun setCxPasskeyAuthEnabled(context: Context?, enabled: Boolean) {
        if (context == null) return
        getPersistentManager(context).save(KEY_USE_CX_PASSKEY_AUTH, enabled)
    }

    fun isCxPasskeyAuthEnabled(context: Context?): Boolean {
        if (context == null) return false
        return getPersistentManager(context).load(KEY_USE_CX_PASSKEY_AUTH, Boolean::class.java) as? Boolean
            ?: false
    }

    /**
     * A new PersistentStorage is created on every call, with the encryption config flag set to
     * true.
     */
    fun getPersistentManager(context: Context): PersistentStorage {
        return PersistentStorage(
            context,
            StorageType.SHARE_PREFERENCE,
            DefaultEncryptionConfig(true),
        )
    }

    fun getCurrentUserSub(persistentManager: PersistentStorage): String? {
        return persistentManager.load("$KEY_CURRENT_LOGIN_USER_SUB", String::class.java) as? String
    }
}
