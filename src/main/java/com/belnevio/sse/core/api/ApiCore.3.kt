package com.belnevio.sse.core.api

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.belnevio.MalwareCategory
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.ids.IDeviceId
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.models.MLModel
import com.belnevio.sse.models.MalwareSigFile
import com.belnevio.sse.models.ModelVersion
import com.belnevio.sse.models.SignatureData
import com.belnevio.sse.serialization.JsonSerializationService
import com.belnevio.sse.utilities.BiometricUtil

public class ApiCore(
  private val jsonService: JsonSerializationService,
  private val securePreferences: SecurePreferencesImpl
) {

  /**
   * Stores signature data and its version in secure preferences
   *
   * @param data The [SignatureData] to be stored
   */
  private fun storeSignatureData(data: SignatureData) {
    val elementToString = { element: JsonElement -> element.asString }

    val serializedData = when (data.type) {
      "malware" -> {

        var json = try {
          // Either of the first two entries may hold "apps"; a missing entry or non-object throws
          // and is treated as no app list, not as a failure of the whole call.
          data.entry[0].asJsonObject.get("apps") ?: data.entry[1].asJsonObject.get("apps")
        } catch (ex: Exception) {
          ex.bio()
          null
        }
        var dexJson = try {
          // "dexApps" is looked up in the second entry first, the reverse order of "apps".
          data.entry[1].asJsonObject.get("dexApps") ?: data.entry[0].asJsonObject.get("dexApps")
        } catch (ex: Exception) {
          ex.bio()
          null
        }

        // Maps each package name to a single-element list whose one category collects every
        // signature and dex hash seen for that package, e.g. two "apps" rows for the same package
        // give one category with two entries in sigList.
        val nre = mutableMapOf<String, MutableList<MalwareCategory>>()

        //first iteration: package name vs signature hashes
        json?.asJsonArray?.let {
          it.forEach { app ->
            val asopentry = app.asJsonObject.entrySet().iterator().next()
            val pkg = asopentry.key
            val sHash = asopentry.value.asString
            if (nre.containsKey(pkg)) {
              nre[pkg]?.let { categoryList ->
                var category = categoryList[0]
                category.sigList.add(sHash)
                nre[pkg] = mutableListOf(category)
              }
            } else {
              val sHashList = mutableListOf(sHash)
              nre[pkg] = mutableListOf(MalwareCategory(pkg, "", "", sHashList, ArrayList()))
            }
          }
        }

        //second iteration: package name vs dex hashes
        dexJson?.asJsonArray?.let {
          val dexArray = it
          dexArray.forEach { app ->
            val asopentry = app.asJsonObject.entrySet().iterator().next()
            val pkg = asopentry.key
            val dHash = asopentry.value.asString
            if (nre.containsKey(pkg)) {
              nre[pkg]?.let { categoryList ->
                var category = categoryList[0]
                category.dexSigList.add(dHash)
                nre[pkg] = mutableListOf(category)
              }
            } else {
              val dexHashList = mutableListOf(dHash)
              // A package seen only in "dexApps" gets an empty signature list, so its category
              // still exists with only dex hashes.
              nre[pkg] = mutableListOf(MalwareCategory(pkg, "", "", ArrayList(), dexHashList))
            }
          }
        }

        // Written only for the "malware" type; the "malwareV2" branch leaves this key as it was.
        securePreferences.putPlainText("malwareV1", "malwareV1")
        securePreferences.putPlainText("mwSigListVersion", data.version)
        securePreferences.putPlainText("remoteMwSigVersion", data.version)
        jsonService.serialize(MalwareSigFile(data.version, nre))
      }
      "malwareV2" -> {
        var json = try {
          data.entry[0].asJsonObject.get("applications")
        } catch (ex: Exception) {
          ex.bio()
          null
        }

        // Without an "applications" array nothing is stored and the stored versions stay
        // unchanged.
        if (json == null) {
          return
        }

        val malwareCategoryList = jsonService.deserialize(
          json.toString(),
          Array<com.belnevio.MalwareCategory>::class.java
        )
        val categoryMap = mutableMapOf<String, MutableList<MalwareCategory>>()

        // Categories sharing a name are grouped under that name in input order, unlike the
        // "malware" type, which keeps one category per package.
        malwareCategoryList.forEach {
          if (categoryMap.containsKey(it.name)) {
            categoryMap[it.name]?.add(it)
          } else {
            categoryMap[it.name] = mutableListOf(it)
          }
        }

        securePreferences.putPlainText("mwSigListVersion", data.version)
        securePreferences.putPlainText("remoteMwSigVersion", data.version)
        jsonService.serialize(MalwareSigFile(data.version, categoryMap))
      }

      "root" -> {
        val rootSigData = jsonService.serialize(data)
        securePreferences.putPlainText("rootSigListVersion", data.version)
        securePreferences.putPlainText("remoteRootSigVersion", data.version)
        rootSigData
      }

      "log_config" -> {
        // Entries are joined with the default ", " separator; each entry must be a JSON primitive
        // or asString throws and the method aborts before storing.
        val logConfigData = data.entry.joinToString { elementToString(it) }
        securePreferences.putPlainText("logConfigListVersion", data.version)
        securePreferences.putPlainText("remoteLogConfigVersion", data.version)
        securePreferences.putPlainText("logConfigListVersion", data.version)
        securePreferences.putPlainText("remoteLogConfigVersion", data.version)
        logConfigData
      }

      else -> return
    }

    // The second switch picks the storage key only for the four types the first one handled; any
    // other type has already returned, so nothing is written for it.
    when (data.type) {
      "malware" -> {
        securePreferences.putSigfile("mwSigList", serializedData)
      }
      "malwareV2" -> {
        securePreferences.putSigfile("mwSigList", serializedData)
      }
      "root" -> {
        securePreferences.putSigfile("rootSigList", serializedData)
      }
      "log_config" -> {
        securePreferences.putSigfile("logConfigList", serializedData)
      }
    }
  }

  /**
   * Stores enabled ML models and their versions in secure preferences
   *
   * @param mlModels The List of [MLModel]s to store
   */
  private fun handleMlResponse(mlModels: List<MLModel>) {
    val base = "INMOBILE_ML_"
    // Remove all old values
    var i = 0
    // Removes stored models under consecutive ids starting at 0 and stops at the first id with no
    // plain-text value, so a gap in the ids leaves later keys in place.
    do {
      val mlKey = "$base$i"
      securePreferences.getPlainText(mlKey) ?: break
      securePreferences.remove(ColorBoxes.COLORBOX_BLACK, mlKey)
      i++
    } while (true)

    // Old entries are cleared even when the list is empty, but the stored version map is then left
    // untouched.
    if (mlModels.isEmpty()) return

    val modelJson = securePreferences.getPlainText(PREF_KEY_MODEL_VERSION)
    val modelVersions = if (modelJson != null) {
      val type = object : TypeToken<MutableMap<Int, ModelVersion>>() {}.type
      jsonService.deserialize<MutableMap<Int, ModelVersion>>(modelJson, type)
    } else mutableMapOf()
    var imlite: ModelVersion
    Bio.trace()
    //set new values
    mlModels.forEach { mlModel ->
      val key = "$base${mlModel.model_id}"
      if (mlModel.enabled) {
        Bio.trace()

        // An existing version record is reused so its other fields survive; a new one starts at
        // the model's version.
        imlite = modelVersions[mlModel.model_id] ?: ModelVersion(mlModel.model_id, version = mlModel.model_version)



        // The model and its version are updated only when model data is present; otherwise the
        // previous version is kept in the map.
        mlModel.model_data?.let {
          securePreferences.putString(ColorBoxes.COLORBOX_BLACK, key, jsonService.serialize(mlModel))
          imlite.version = mlModel.model_version
        }



        modelVersions[mlModel.model_id] = imlite
      } else {
        securePreferences.remove(ColorBoxes.COLORBOX_BLACK, key)
        modelVersions.remove(mlModel.model_id)
      }
    }
    securePreferences.putPlainText(PREF_KEY_MODEL_VERSION, jsonService.serialize(modelVersions))
    return
  }

  /**
   * Updates whether MMECore is initialized
   *
   * @param initialized Whether MMECore is initialized
   */
  private fun setCoreInitialized(initialized: Boolean) {
    MMECore.instance.setInitialized(initialized)
  }

  /**
   * Stores the advertising ID, or removes the stored one when it is null.
   *
   * @param advertisingId The advertising ID, which may be null.
   */
  internal fun saveAdvertisingId(advertisingId: String?) {
    Bio.trace()
    Bio.trace()
    if (advertisingId == null) {
      securePreferences.remove(ColorBoxes.COLORBOX_GREY, "a_advertId")
      return
    }
    securePreferences.putString(ColorBoxes.COLORBOX_GREY, "a_advertId", advertisingId)
  }

  /**
   * Stores the device ID if it is not stored yet and is not null.
   *
   * @param colorBox colorBox
   * @param deviceId The IDeviceId
   */
  private fun storeDeviceId(colorBox: ColorBoxes, deviceId: IDeviceId) {
    // An already stored ID is never overwritten, and a null ID stores nothing.
    if (!securePreferences.exists(colorBox, deviceId.storageKey)) {
      deviceId.idOrNull()?.let {
        securePreferences.putString(colorBox, deviceId.storageKey, it)
      }
    }
  }

  /**
   * Stores the device access status from [BiometricUtil] under the fingerprint list key,
   * unless a value is already stored or the status is empty.
   */

  internal fun storeFingerprintList() {
    Bio.trace()
    // Stored at most once; later calls keep the first non-empty status.
    if (!securePreferences.exists(ColorBoxes.COLORBOX_GREY, "a_fingerprintList")) {
      Bio.trace()
      BiometricUtil.getDeviceAccessStatus()
        ?.takeIf(String::isNotEmpty)
        ?.let {
          Bio.trace()
          securePreferences.putString(
            ColorBoxes.COLORBOX_GREY,
            "a_fingerprintList",
            it
          )
        }
    }
  }

  // Returns true if MMECore has registered.
  private fun isMmeRegistered(): Boolean {
    return MMECore.instance.isRegistered()
  }

  companion object {
    private const val PREF_KEY_MODEL_VERSION = "modelVersion"
  }
}
