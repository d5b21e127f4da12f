/*
 * Keeps the session's values in one object. Boolean flags are read and written straight through
 * PrefStore. Strings and the LoginDataModel go through an in-memory map backed by a
 * PersistentStorage that is built anew on each call. Setters write the map first and then storage,
 * while getters read the map and fall back to storage, caching what they load. Several getters
 * return an empty string or false unless IS_LOGGED_IN is set, so setLoggedIn(true) must come first
 * for them, though the stored values themselves are kept.
 */
package app.login

import android.content.Context

import app.storage.PersistentStorage
import app.storage.StorageType
import app.storage.config.DefaultEncryptionConfig

import app.log2.PrefStore

import com.orhanobut.logger.Logger

import java.security.MessageDigest
import java.sql.Timestamp
import java.util.HashMap

object SessionStore {
    private val TAG = SessionStore::class.java.simpleName
    /**
     * In-memory copies keyed by the constants below, filled by setters and lazy loads. This code
     * never removes an entry, so a value stays until it is overwritten or the process ends.
     */
    private val mCacheMap = HashMap<String, Any>()
    const val LOGIN_MODEL = "LOGIN_MODEL"

    /**
     * Keys shared by the cache map and PersistentStorage.
     */
    const val LOGIN_METHOD = "LOGIN_METHOD"
    const val MEMBER_EMAIL = "MEMBER_EMAIL"
    const val MEMBER_HASH_KEY = "MEMBER_HASH_KEY"
    const val MEMBER_ID = "MEMBER_ID"
    const val MEMBER_TIER = "MEMBER_TIER"
    const val SESSION_TYPE = "SESSION_TYPE"
    const val SIGNIN_ID = "SIGNIN_ID"


    /**
     * Keys for boolean flags, which live only in PrefStore and never in the cache map.
     */
    const val IS_BIOMETRIC_ENABLED = "IS_BIOMETRIC_ENABLED"
    const val IS_CO_BRAND_CARD_HOLDER = "IS_CO_BRAND_CARD_HOLDER"
    const val IS_FIRST_ENABLEMENT = "IS_FIRST_ENABLEMENT"
    const val IS_LOGGED_IN = "IS_LOGGED_IN"
    const val IS_MEMBER = "IS_MEMBER"
    const val IS_STAY_SIGNIN = "IS_STAY_SIGNIN"

    @JvmStatic
    fun setMember(context: Context, isMember: Boolean) {
        PrefStore(context).putBoolean(IS_MEMBER, isMember)
    }

    @JvmStatic
    fun setStaySignIn(context: Context, isStaySignin: Boolean) {
        PrefStore(context).putBoolean(IS_STAY_SIGNIN, isStaySignin)
    }

    @JvmStatic
    fun setLoggedIn(context: Context, isLoggedIn: Boolean) {
        PrefStore(context).putBoolean(IS_LOGGED_IN, isLoggedIn)
    }

    @JvmStatic
    fun getLoginDataModel(context: Context): LoginDataModel? {
        try {
            // Storage is read only when the entry is missing. Once a model is cached, later
            // changes in storage are not seen until setLoginDataModel replaces the entry.
            if (mCacheMap[LOGIN_MODEL] == null) {
                val loginModel =
                    getStorage(context).load(LOGIN_MODEL, LoginDataModel::class.java)
                // A null or non-LoginDataModel result is not cached, so the next call tries
                // storage again.
                if (loginModel is LoginDataModel) {
                    mCacheMap[LOGIN_MODEL] = loginModel
                }
            }

            val loginModel = mCacheMap[LOGIN_MODEL]
            return if (loginModel is LoginDataModel) {
                loginModel
            } else null

        } catch (e: Exception) {
            // Any failure while loading is logged and becomes a null return.
            Logger.t(TAG).e(e.stackTraceToString())
        }

        return null
    }

    @JvmStatic
    fun getLoginMethod(context: Context): String {
        return if (isLoggedIn(context)) {
            getStoredString(context, LOGIN_METHOD)
        } else ""
    }

    @JvmStatic
    fun getMemberEmail(context: Context): String {
        return if (isLoggedIn(context)) {
            getStoredString(context, MEMBER_EMAIL)
        } else ""
    }

    @JvmStatic
    fun getMemberHashKey(context: Context): String {
        return if (isLoggedIn(context)) {
            getStoredString(context, MEMBER_HASH_KEY)
        } else ""
    }

    /**
     * Unlike most string getters, this one is not gated on isLoggedIn, so it still returns a
     * stored id after setLoggedIn(false).
     */
    @JvmStatic
    fun getMemberId(context: Context): String {
        return getStoredString(context, MEMBER_ID)
    }

    @JvmStatic
    fun getMemberTier(context: Context): String {
        return if (isLoggedIn(context)) {
            getStoredString(context, MEMBER_TIER)
        } else ""
    }

    @JvmStatic
    fun getSessionType(context: Context): String {
        return if (isLoggedIn(context)) {
            getStoredString(context, SESSION_TYPE)
        } else ""
    }

    /**
     * Also not gated, so the sign-in id can still be read after setLoggedIn(false).
     */
    @JvmStatic
    fun getSigninId(context: Context): String {
        return getStoredString(context, SIGNIN_ID)
    }

    @JvmStatic
    fun isCoBrandCardHolder(context: Context): Boolean {
        // Returns false while logged out even if the stored flag is true.
        return if (isLoggedIn(context)) {
            PrefStore(context).getBoolean(IS_CO_BRAND_CARD_HOLDER, false)
        } else false
    }

    @JvmStatic
    fun isFirstEnablement(context: Context): Boolean {
        // Defaults to true, so this reads true until setFirstEnablement stores a value.
        return PrefStore(context).getBoolean(IS_FIRST_ENABLEMENT, true)
    }

    @JvmStatic
    fun isLoggedIn(context: Context): Boolean {
        return PrefStore(context).getBoolean(IS_LOGGED_IN, false)
    }

    @JvmStatic
    fun isMember(context: Context): Boolean {
        return PrefStore(context).getBoolean(IS_MEMBER, false)
    }

    @JvmStatic
    fun isStaySignIn(context: Context): Boolean {
        return PrefStore(context).getBoolean(IS_STAY_SIGNIN, false)
    }

    @JvmStatic
    fun generateSigninId(context: Context, memberId: String?) {
        var memberId: String? = memberId
        // An empty id is folded into null so it takes the same time-based path. For example,
        // memberId "" becomes millis, a colon and a Double below 1000, so repeated calls almost
        // surely hash different inputs.
        memberId = if (memberId != null && memberId.isEmpty()) {
            null
        } else {
            memberId
        }

        // Without a member id, a time-based value is hashed instead
        memberId = memberId ?: Timestamp(
            System.currentTimeMillis()
        ).time.toString() + ":" + Math.random() * 1000

        // If getInstance or digest throws, nothing changes. If the store call throws, the cache
        // already holds the new id.
        try {
            val messageDigest = MessageDigest.getInstance(ALGORITHM)
            messageDigest.update(memberId.toByteArray())
            // The digest bytes are encoded as a lowercase hex string. SHA-1 gives 20 bytes, so the
            // result has 40 characters.
            val digestText = messageDigest.digest().joinToString("") { "%02x".format(it) }
            // The cache is set before storage, so getSigninId sees the new id even if storing
            // fails.
            mCacheMap[SIGNIN_ID] = digestText
            getStorage(context).store(SIGNIN_ID, digestText)
        } catch (e: Exception) {
            Logger.t(TAG).e(e.stackTraceToString())
        }
    }

    @JvmStatic
    fun setLoginMethod(context: Context, loginMethod: String) {
        // Like the other string setters, this writes regardless of the logged-in flag, though
        // gated getters hide the value until login.
        mCacheMap[LOGIN_METHOD] = loginMethod
        getStorage(context).store(LOGIN_METHOD, loginMethod)
    }

    @JvmStatic
    fun setMemberEmail(context: Context, memberEmail: String) {
        mCacheMap[MEMBER_EMAIL] = memberEmail
        getStorage(context).store(MEMBER_EMAIL, memberEmail)
    }

    @JvmStatic
    fun setMemberHashKey(context: Context, memberHashKey: String) {
        mCacheMap[MEMBER_HASH_KEY] = memberHashKey
        getStorage(context).store(MEMBER_HASH_KEY, memberHashKey)
    }

    @JvmStatic
    fun setMemberId(context: Context, memberId: String) {
        mCacheMap[MEMBER_ID] = memberId
        getStorage(context).store(MEMBER_ID, memberId)
    }

    @JvmStatic
    fun setMemberTier(context: Context, memberTier: String) {
        mCacheMap[MEMBER_TIER] = memberTier
        getStorage(context).store(MEMBER_TIER, memberTier)
    }

    /**
     * Sets the sign-in id that generateSigninId otherwise makes; null clears it, and getSigninId
     * then reads an empty string.
     */
    @JvmStatic
    fun setSigninId(context: Context, signinId: String?) {
        mCacheMap[SIGNIN_ID] = signinId ?: ""
        getStorage(context).store(SIGNIN_ID, signinId ?: "")
    }

    @JvmStatic
    fun setSessionType(context: Context, sessionType: String) {
        mCacheMap[SESSION_TYPE] = sessionType
        getStorage(context).store(SESSION_TYPE, sessionType)
    }

    @JvmStatic
    fun setLoginDataModel(context: Context, loginDataModel: LoginDataModel) {
        // Replaces the cached model directly, so getLoginDataModel returns this same instance
        // without a storage read.
        mCacheMap[LOGIN_MODEL] = loginDataModel
        getStorage(context).store(LOGIN_MODEL, loginDataModel)
    }

    @JvmStatic
    fun setBiometricEnabled(context: Context, isBiometricEnabled: Boolean) {
        PrefStore(context).putBoolean(IS_BIOMETRIC_ENABLED, isBiometricEnabled)
    }

    @JvmStatic
    fun setCoBrandCardHolder(context: Context, isCardHolder: Boolean) {
        PrefStore(context).putBoolean(IS_CO_BRAND_CARD_HOLDER, isCardHolder)
    }

    @JvmStatic
    fun setFirstEnablement(context: Context, isBiometricEnabled: Boolean) {
        // Once this writes any value, the true default in isFirstEnablement no longer applies.
        PrefStore(context).putBoolean(IS_FIRST_ENABLEMENT, isBiometricEnabled)
    }

    /**
     * Builds a new PersistentStorage on every call, with SHARE_PREFERENCE type and
     * DefaultEncryptionConfig(true); no instance is kept.
     */
    fun getStorage(context: Context): PersistentStorage {
        return PersistentStorage(context, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true))
    }

    // Reads a string from the in-memory cache, loading it from storage when missing or empty
    fun getStoredString(context: Context, key: String): String {
        var value: String? = null
        try {
            // A non-String cached entry is skipped here and replaced if storage yields a String.
            if (mCacheMap[key] is String) {
                value = mCacheMap[key] as String?
            }

            // An empty cached string counts as missing. For example, after setSigninId(null) the
            // cache and storage both hold "", so every read goes to storage and still returns "".
            if (value.isNullOrEmpty()) {
                val str = getStorage(context).load(key, String::class.java)

                if (str is String) {
                    value = str
                    mCacheMap[key] = value
                }
            }

            // Re-reads the cache so the result matches what is cached now; value is used only when
            // the entry is not a String.
            if (mCacheMap[key] is String) {
                value = mCacheMap[key] as String
            }

        } catch (e: Exception) {
            Logger.t(TAG).e(e.stackTraceToString())
            // Any error gives an empty string, the same as a missing key.
            return ""
        }

        return value ?: ""
    }

    /**
     * Digest algorithm for generateSigninId; changing it changes every newly generated sign-in id.
     */
    private const val ALGORITHM = "SHA-1"
}
