/*
 * Stores small OLCI values in the app's default SharedPreferences: boolean flags under keys the
 * caller picks, a journey id, and two maps turned into JSON with Gson under fixed keys. Every save
 * uses apply(), so the value can be read back from memory at once while the disk write happens in
 * the background. A map getter reverses its saver's JSON, so each pair must use the same key
 * constant and value type. Member account detail comes from its provider, not from these
 * preferences.
 */
package com.jallenex.mobile.olss.utils

import android.content.Context
import android.preference.PreferenceManager
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.mobile.olss.InfantPassengerInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import logging.logDebug
import java.lang.reflect.Type

object OlciPreferenceUtils {
    const val TAG_JOURNEY_ID = "TAG_JOURNEY_ID"
    const val TAG_OLCI_PASSENGER_INDEX_MAP = "TAG_OLCI_PASSENGER_INDEX_MAP"
    const val TAG_OLCI_CANCEL_CHECK_IN_INDEX_MAP = "TAG_OLCI_CANCEL_CHECK_IN_INDEX_MAP"

    @JvmStatic
    fun getBooleanPreference(context: Context?, key: String): Boolean {
        // A missing key returns the default false, so a flag that was never saved reads as not
        // set.
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences.getBoolean(key, false)
    }

    @JvmStatic
    fun saveBooleanPreference(context: Context?, key: String, hadShowed: Boolean) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val sharedPreferences1 = sharedPreferences.edit()
        sharedPreferences1.putBoolean(key, hadShowed)
        sharedPreferences1.apply()
    }

    @JvmStatic
    fun saveJourneyId(context: Context?, journeyId: String?) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val sharedPreferences1 = sharedPreferences.edit()
        // SharedPreferences treats a null value passed to putString as removing the key, so saving
        // a null journey id clears it.
        sharedPreferences1.putString(TAG_JOURNEY_ID, journeyId)
        sharedPreferences1.apply()
    }

    @JvmStatic
    fun savePassengerIndexMap(
        context: Context?,
        indexMap: Map<String, InfantPassengerInfo>?,
    ) {
        // Gson turns a null map into the text "null", which is stored as is; the getter then
        // parses that text back into null.
        val result = Gson().toJson(indexMap)
        Logger.t("mObjectString").d(result)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editAlphaAndLabelSwitch = sharedPreferences.edit()
        editAlphaAndLabelSwitch.putString(TAG_OLCI_PASSENGER_INDEX_MAP, result)
        editAlphaAndLabelSwitch.apply()
    }

    @JvmStatic
    fun getPassengerIndexMap(context: Context?): MutableMap<String, InfantPassengerInfo>? {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // When the key is absent the empty default is returned, and the check below then skips
        // parsing.
        val pbpsHash = sharedPreferences.getString(TAG_OLCI_PASSENGER_INDEX_MAP, "")
        if (!OlssHelper.isNullOrEmpty(pbpsHash)) {
            // The TypeToken keeps the generic types, so Gson builds InfantPassengerInfo values
            // instead of untyped maps.
            val type: Type = object : TypeToken<Map<String, InfantPassengerInfo>>() {}.type
            return Gson().fromJson(pbpsHash, type)
        }
        return null
    }

    @JvmStatic
    fun saveCancelCheckInIndexMap(
        context: Context?,
        indexMap: MutableMap<String, Int>?,
    ) {
        val mObjectString = Gson().toJson(indexMap)
        logDebug(this, "mObjectString: $mObjectString")
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editAlphaAndLabelSwitch = sharedPreferences.edit()
        editAlphaAndLabelSwitch.putString(TAG_OLCI_CANCEL_CHECK_IN_INDEX_MAP, mObjectString)
        editAlphaAndLabelSwitch.apply()
    }

    @JvmStatic
    fun getCancelCheckInIndexMap(context: Context?): MutableMap<String, Int>? {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val pbpsHash = sharedPreferences.getString(TAG_OLCI_CANCEL_CHECK_IN_INDEX_MAP, "")
        if (!OlssHelper.isNullOrEmpty(pbpsHash)) {
            // With the TypeToken, Gson reads the values as Int; untyped parsing would give Double
            // values instead.
            val type: Type = object : TypeToken<Map<String, Int>>() {}.type
            return Gson().fromJson(pbpsHash, type)
        }
        return null
    }

    @JvmStatic
    fun getMemberAccountDetail(context: Context): LrpMemberAccountDetailResponseDataModel? {
        val accountDetailProvider =
            LrpMemberAccountDetailProvider.getStoredAccountDetail(context)
        return accountDetailProvider
    }
}
