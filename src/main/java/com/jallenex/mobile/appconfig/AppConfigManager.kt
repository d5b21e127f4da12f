/*
 * Keeps one process-wide configuration map, read from JSON asset files in a chosen folder, with
 * one file per environment. Callers set a context first; initialize then stores the folder and
 * restores the last environment from shared preferences, falling back to the first listed file.
 * selectEnv saves the choice and calls loadConfig. loadConfig parses the file as plain JSON, and
 * if that throws, it AES-decrypts the Base64 text and parses the result; the map lands on the
 * singleton's configData.
 */
package com.jallenex.mobile.appconfig

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AppConfigManager {
    private var context: Context? = null
    private lateinit var mSharedPrefHelper: SharedPrefsHelper
    var configData: Map<String, Any> = linkedMapOf()
        @JvmName("configDataMap") get
        private set
    val appConfigData: Map<String, Any>
        get() = configData
    private var sourcePath: String = ""
    private var envs = listOf<String>()
    private var env: String = ""

    companion object {
        const val STRING_KEY_BEGIN_INDEX = 4
        const val STRING_KEY_END_INDEX = 20
        /**
         * A synchronized lazy value, so getInstance and create hand every thread the same
         * instance.
         */
        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppConfigManager() }
        fun getInstance(): AppConfigManager {
            return sharedInstance
        }

        @JvmStatic
        fun create(): AppConfigManager = getInstance()
    }

    /**
     * The key and IV strings become bytes as they are, so their byte lengths must suit AES (16, 24
     * or 32 for the key, 16 for the IV); bad Base64, bad padding or a bad key length all return
     * null instead of throwing.
     */
    fun decryptAes(content: String, keyBytes: String, ivBytes: String) =
        try {
            val secretKey = SecretKeySpec(keyBytes.toByteArray(), "AES")
            val cipher: Cipher
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = IvParameterSpec(ivBytes.toByteArray())
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
            String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)))
        } catch (e: Exception) {
            null
        }

    class PlainConfigType : TypeToken<Map<String, Any>>()
    class EncryptedConfigType : TypeToken<Map<String, Any>>()

    // Lists the environment files under the source path and caches them
    fun listEnvironments(): List<String> {
        /**
         * Gives an empty list when no context is set or the folder has no entries; the result also
         * replaces envs, which selectEnv checks against.
         */
        val list = context?.assets?.list(sourcePath)?.toList() ?: listOf()
        envs = list
        return list
    }

    fun getConfigData() = configData

    fun getEnv() = env

    fun loadConfig(): Map<String, Any> {
        if (env.isNotEmpty()) {
            // The name stored in env is a file name inside sourcePath, so "dev.json" under
            // "configs" reads "configs/dev.json".
            val encryptedData = readAsset("$sourcePath/$env")
            val gson = Gson()
            try {
                val plaintextJSONData = gson.fromJson<Map<String, Any>>(
                    encryptedData,
                    PlainConfigType().type
                )
                // Stores on the shared instance, so readers through getInstance see the map even
                // when this runs on a separately constructed object.
                getInstance().configData = plaintextJSONData
            } catch (e: Exception) {
                // Not plain JSON: decrypt the file and parse it again
                val plaintext = encryptedData?.let {
                    decryptAes(
                        it,
                        "REPLACE_WITH_KEY",
                        "0102030405060708"
                    )
                }
                // If decryption or this second parse fails, the exception is swallowed and
                // configData keeps its previous map.
                try {
                    getInstance().configData = gson.fromJson<Map<String, Any>>(
                        plaintext,
                        EncryptedConfigType().type
                    )
                } catch (e: Exception) {
                }
            }
        }
        return getInstance().configData
    }

    fun readAsset(filePath: String): String? {
        try {
            // Without a context this yields null, and the method falls through to return null.
            context?.assets?.open(filePath)?.let {
                // The whole asset is read until the end of the stream.
                val buffer = it.readBytes()
                it.close()
                return String(buffer)
            }
        } catch (e: IOException) {
            return null
        }
        return null
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun initialize(sourcePath: String) {
        this.sourcePath = sourcePath
        // setContext must come before this call, or the helper holds null and its reads and writes
        // do nothing; selectEnv before initialize throws because mSharedPrefHelper is lateinit.
        mSharedPrefHelper = SharedPrefsHelper(context)
        // readString returns "" when nothing is stored and null when there is no context.
        var currentEnv = mSharedPrefHelper.readString("configEnvironment")
        if (currentEnv == "")
            currentEnv = listEnvironments().firstOrNull()
        // env is empty only until a selection succeeds, so a later initialize keeps the current
        // environment. Example: nothing stored and assets ["dev.json", "prod.json"] give
        // currentEnv "dev.json", which is then loaded.
        if (env.isEmpty() && currentEnv != null) {
            print("Env setting is Empty fallback to default Env:${listEnvironments().firstOrNull()}")
            selectEnv(currentEnv)
        }
    }

    fun selectEnv(env: String) {
        // Refreshes envs so the membership check sees the current asset listing; an unknown name
        // changes nothing, saves nothing and reloads nothing.
        listEnvironments()
        if (envs.contains(env)) {
            this.env = env
            mSharedPrefHelper.writeString("configEnvironment", this.env)
            loadConfig()
        }
    }

    class SharedPrefsHelper(private val context: Context?) {
        fun getPreferences(): SharedPreferences? {
            // Private preferences file shared by every read and write of the chosen environment.
            return context?.getSharedPreferences("cxAppConfigPreference", Context.MODE_PRIVATE)
        }

        fun readString(key: String): String? {
            return getPreferences()?.getString(key, "")
        }

        fun writeString(key: String, value: String) {
            val preferences = getPreferences()
            if (preferences != null) {
                val editor = preferences.edit()
                editor.putString(key, value)
                // apply commits the edit to disk in the background.
                editor.apply()
            }
        }
    }
}
