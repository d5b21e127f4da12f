/*
 * Runs the SDK's public operations: start-up, building request payloads, processing server
 * payloads, detection scans, biometric prompts and white-box item storage. initialize checks its
 * inputs, verifies the server keys message and runs the launch tasks. Only after that does it set
 * the initialized flag, which most calls here check through requireInitialized. handlePayload
 * stores what the server sends: signature lists, ML models, keys, versions and instruction
 * settings. It also sets the registered flag that requireRegistered checks. The payload builders
 * read those stored values back, for example the log config list, disabled logs and signature
 * versions. The initialized and registered flags live on the MMECore singleton, and all persistent
 * values go through the secure preferences store.
 */
package com.belnevio.sse.core.api

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.FlavorHelper
import com.belnevio.InAuthenticateMessage
import com.belnevio.InMobileException
import com.belnevio.MLScoringLog
import com.belnevio.MMEConstants
import com.belnevio.MalwareCategory
import com.belnevio.MalwareLog
import com.belnevio.RootLog
import com.belnevio.WhiteboxPolicy
import com.belnevio.errorIM
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.crypto.ICrypto
import com.belnevio.sse.core.ids.DeviceIdRepository
import com.belnevio.sse.core.ids.IDeviceId
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.core.payload.OpaqueObjectCore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.datacollection.providers.CollectionResult
import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.DataManager
import com.belnevio.sse.datacollection.providers.InMobileCollectionError
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.ext.base64Decode
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.stripIsoControlChars
import com.belnevio.sse.ext.toSha256Hex
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.models.DeltaResponse
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.models.ErrorData
import com.belnevio.sse.models.MLModel
import com.belnevio.sse.models.MalwareSigFile
import com.belnevio.sse.models.ModelVersion
import com.belnevio.sse.models.Models
import com.belnevio.sse.models.RegistrationResponse
import com.belnevio.sse.models.Response
import com.belnevio.sse.models.ServerInstructionSet
import com.belnevio.sse.models.ServerKeys
import com.belnevio.sse.models.SigFileVersions
import com.belnevio.sse.models.SignatureData
import com.belnevio.sse.serialization.JsonSerializationService
import com.belnevio.sse.utilities.BiometricUtil
import com.belnevio.sse.utilities.CheckExistsReqDependencies
import com.belnevio.sse.utilities.RootDetection
import com.belnevio.sse.utilities.WhiteBoxUtil
import com.belnevio.sse.utilities.asInMobileException
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


/**
 * Holds the services the public calls need. Its own state is only the two flag properties below,
 * which forward to MMECore, and the companion's static fields. Every ApiCore instance in the
 * process therefore sees the same initialized and registered values.
 */
class ApiCore internal constructor(
    appContext: Context,
    cryptoService: ICrypto,
    internal val opaqueObjectCore: OpaqueObjectCore,
    serializationService: JsonSerializationService,
    internal val storage: SecurePreferencesImpl,
    deviceIds: DeviceIdRepository,
    private val dataManager: DataManager,
    entitlements: EntitlementsService,
    appScope: CoroutineScope
) {
    // The pieces of this class name the same services under these names.
    private val context: Context = appContext
    internal val crypto: ICrypto = cryptoService
    /**
     * opaqueCore, jsonService, securePreferences and coroutineScope are getters over the
     * constructor values, so each read returns the same object as the name it aliases.
     */
    internal val opaqueCore: OpaqueObjectCore get() = opaqueObjectCore
    internal val serializer: JsonSerializationService = serializationService
    internal val jsonService: JsonSerializationService get() = serializer
    internal val securePreferences: SecurePreferencesImpl get() = storage
    private val deviceIdRepo: DeviceIdRepository = deviceIds
    private val entitlements: EntitlementsService = entitlements
    private val scope: CoroutineScope = appScope
    private val coroutineScope: CoroutineScope get() = scope

    // Runtime flags, kept on the MMECore singleton.
    private var initialized: Boolean
        get() = isSdkInitialized()
        set(value) = setCoreInitialized(value)
    /**
     * Reads and writes go straight to MMECore. Without the JvmName, the generated setter
     * setRegistered(boolean) would have the same JVM signature as the private
     * setRegistered(Boolean) below.
     */
    @set:JvmName("setRegisteredFlag")
    private var registered: Boolean
        get() = isMmeRegistered()
        set(value) = setRegistered(value)
    /**
     * Checks if SDK is initialized.
     */
    private fun isSdkInitialized(): Boolean {
        // requireInitialized reads this same flag. initialize sets it only after its launch tasks
        // have run.
        return MMECore.getInstance().isInitialized()
    }

    /**
     * Sets the registration state on the core instance.
     */
    private fun setRegistered(registered: Boolean) {
        // handlePayload calls this with true, and generateUnRegistration and upgrade clear it.
        // requireRegistered reads the value back through isMmeRegistered.
        MMECore.getInstance().setRegistered(registered)
    }

    // Entry points of the start-up tasks that ApiCoreLaunchTasks runs.
    internal suspend fun ensureRsaKeyPair() = coroutineScope { RsaKeyPairEnsureLambda(this@ApiCore) }

    /**
     * Wraps StoreInitParamsLambda in coroutineScope. The suspend call therefore returns only after
     * the scope and any child coroutines it started have completed.
     */
    internal suspend fun initSndStoreParams(
        sndAgentVersion: String?,
        sndSessionToken: String,
        sndDeviceGuid: String,
        apiKeys: ServerKeys
    ) = coroutineScope {
        StoreInitParamsLambda(this@ApiCore, sndAgentVersion, sndSessionToken, sndDeviceGuid, apiKeys)
    }

    /**
     * Forwards unchanged to saveServerConfig. The three storage keys it fills are the ones
     * configChanged compares on the next initialize.
     */
    internal fun storeInitParams(serverKey: String?, baseUrl: String, altUrl: String, keys: ServerKeys) =
        saveServerConfig(serverKey, baseUrl, altUrl, keys)

    internal fun handleAdvertisingId(advertisingId: String?) = saveAdvertisingId(advertisingId)

    internal fun handleDeviceAccess() = storeFingerprintList()

    internal suspend fun handleDeviceIdentifiers() = initDeviceIds()



    /**
     * Merges a delta response into the stored malware signature file and returns the category with
     * its new version for handlePayload's key map. The returned map is built first, so it reports
     * currentVersion even when nothing is merged, for example when no stored file exists. All
     * deletions are applied before any additions, so a group that is both removed and re-added in
     * one delta ends up present.
     */
    private fun applyMalwareDeltas(deltaResponse: Response.Obj): Map<String, String> {
        val deltas = jsonService.deserialize(deltaResponse.data.toString(), DeltaResponse::class.java)

        // The delta type is reduced to one category name. For example "malwareV2" becomes
        // "malware", and a null type also yields "malware".
        val category: String = deltas.type?.replace("malwareV2", "malware") ?: "malware"
        val mwCurrentVersion = mutableMapOf(category to deltas.currentVersion)

        // Equal previous and current versions skip the merge entirely, and storage is left
        // untouched.
        if (deltas.previousVersion != deltas.currentVersion) {
            // Get the previous signature file from the secure storage
            val previousSignatureFileJson = storage.getSigfile("mwSigList")
            // With no stored signature file there is nothing to patch, so the delta is dropped and
            // the stored version is not advanced.
            if (previousSignatureFileJson != null) {
                val previousSignatureFile = jsonService.deserialize(
                    previousSignatureFileJson,
                    MalwareSigFile::class.java
                )

                // Process the deletions from existing app groups and signature id groups in the mapping

                // Application Groups
                deltas.groupDeltas.applications?.deletions?.forEach { applicationGroupToDelete ->

                    // Sanitize the list of deletions here. A category can be deleted but other signature ids can exist
                    previousSignatureFile.malwareMap[applicationGroupToDelete.name]?.let { categoriesToDelete ->
                        categoriesToDelete.filterNot { applicationGroupToDelete == it }
                    }.let {
                        // Reached even when the group name was not in the map, with it being null,
                        // and then remove does nothing. For example, a list [A, B] under one name
                        // with A deleted is rewritten as [B]. A list holding only A drops the name
                        // entirely.
                        if (!it.isNullOrEmpty()) {
                            // Update the mapping if it isn't empty
                            previousSignatureFile.malwareMap[applicationGroupToDelete.name] = it.toMutableList()
                        } else {
                            previousSignatureFile.malwareMap.remove(applicationGroupToDelete.name)
                        }
                    }
                }

                // App Groups
                deltas.groupDeltas.apps?.deletions?.forEach { deletionsMap ->
                    previousSignatureFile.malwareMap[deletionsMap.key]?.forEach { it.sigList.removeAll(deletionsMap.value) }

                    previousSignatureFile.malwareMap[deletionsMap.key]?.apply {
                        // The listed signatures were removed above. The stored list is
                        // only rewritten, and a key that is already empty is dropped.
                        if (this.isEmpty()) {
                            previousSignatureFile.malwareMap.remove(deletionsMap.key)
                        } else {
                            previousSignatureFile.malwareMap[deletionsMap.key] = this.toMutableList()
                        }
                    }
                }

                // Dex Groups
                deltas.groupDeltas.dexApps?.deletions?.forEach { deletionsMap ->
                    previousSignatureFile.malwareMap[deletionsMap.key]?.forEach { it.dexSigList.removeAll(deletionsMap.value) }

                    // Removes hashes from each category's dexSigList, as the app branch does for
                    // sigList. A name is dropped only when its category list is empty, so a
                    // category left with no dex hashes stays in place.
                    previousSignatureFile.malwareMap[deletionsMap.key]?.apply {
                        if (this.isEmpty()) {
                            previousSignatureFile.malwareMap.remove(deletionsMap.key)
                        } else {
                            previousSignatureFile.malwareMap[deletionsMap.key] = this.toMutableList()
                        }
                    }
                }

                // Process the additions to existing app groups and signature id groups in the mapping
                // Application Groups
                deltas.groupDeltas.applications?.additions?.forEach { applicationGroupToAdd ->
                    if (previousSignatureFile.malwareMap.containsKey(applicationGroupToAdd.name)) {
                        // The application group already exists in the previous signature file list.
                        // Add the new category under the same group
                        if (previousSignatureFile.malwareMap[applicationGroupToAdd.name]?.contains(applicationGroupToAdd) == false) {
                            // contains relies on MalwareCategory equality, so an identical
                            // category already listed under that name is not added a second time.
                            previousSignatureFile.malwareMap[applicationGroupToAdd.name]?.add(applicationGroupToAdd)
                        }
                    } else {
                        // A new category has been found. Add the new category to a new list
                        previousSignatureFile.malwareMap[applicationGroupToAdd.name] = mutableListOf(applicationGroupToAdd)
                    }
                }

                // App Groups
                deltas.groupDeltas.apps?.additions?.forEach { additionsMap ->
                    val addedCategory = MalwareCategory(
                        additionsMap.key,
                        "",
                        "",
                        additionsMap.value.toMutableList(),
                        ArrayList()
                    )

                    // The new category carries the added hashes as its sigList and has an empty
                    // dex list. It is appended only when no existing category under that key holds
                    // any of the added hashes. For example, existing [h1] with additions [h1, h2]
                    // adds nothing.
                    if (previousSignatureFile.malwareMap.containsKey(additionsMap.key)) {
                        // The app group already exists in the previous signature file list.
                        // Check if the group exists in one of the categories against its sig list
                        if (previousSignatureFile.malwareMap[additionsMap.key]?.any { category ->
                                category.sigList.any { additionsMap.value.contains(it) }
                            } == false) {
                            previousSignatureFile.malwareMap[additionsMap.key]?.add(addedCategory)
                        }

                    } else {
                        // A new category has been found. Add the new category to a new list
                        previousSignatureFile.malwareMap[additionsMap.key] = mutableListOf(addedCategory)
                    }
                }

                // Dex Groups
                deltas.groupDeltas.dexApps?.additions?.forEach { dexAdditionsMap ->
                    val addedCategory = MalwareCategory(
                        dexAdditionsMap.key,
                        "",
                        "",
                        ArrayList(),
                        dexAdditionsMap.value.toMutableList()
                    )

                    // Mirrors the app-group branch above, but compares and fills dexSigList,
                    // leaving sigList empty in the new category.
                    if (previousSignatureFile.malwareMap.containsKey(dexAdditionsMap.key)) {
                        // The app group already exists in the previous signature file list.
                        // Check if the group exists in one of the categories against its dex sig list
                        if (previousSignatureFile.malwareMap[dexAdditionsMap.key]?.any { category ->
                                category.dexSigList.any { dexAdditionsMap.value.contains(it) }
                            } == false) {
                            previousSignatureFile.malwareMap[dexAdditionsMap.key]?.add(addedCategory)
                        }

                    } else {
                        // A new category has been found. Add the new category to a new list
                        previousSignatureFile.malwareMap[dexAdditionsMap.key] = mutableListOf(addedCategory)
                    }
                }

                // Update the new version of the signature file list and save to storage
                previousSignatureFile.version = deltas.currentVersion
                // The patched file replaces the whole stored list under the same key that
                // storeSignatureData writes. Its version is also copied to the plain-text version
                // key.
                val updatedSigFileJson = jsonService.serialize(previousSignatureFile)

                // Save signature file to storage
                storage.putSigfile("mwSigList", updatedSigFileJson)
                storage.putPlainText("mwSigListVersion", previousSignatureFile.version)
            }
        }
        // One entry, category to current version. handlePayload merges it into the map it returns.
        return mwCurrentVersion
    }

    /**
     * Writes the three values that configChanged later compares, plus both server public keys. A
     * null serverKey is stored as the text "null", and configChanged maps a null argument to the
     * same text, so a repeated null compares equal. altUrl is trimmed before storing.
     */
    internal fun saveServerConfig(serverKey: String?, baseUrl: String, altUrl: String, keys: ServerKeys) {
        storage.putPlainText("L0D4^32", serverKey ?: "null")
        storage.putPlainText("K9M4b(q", baseUrl)
        storage.putPlainText("Q@843cU", altUrl.trim())
        storage.putPlainText("a_publicSDKToServerKey", keys.signingPubKey)
        storage.putPlainText("a_publicVerificationKey", keys.encryptionPubKey)
    }


    /**
     * Stores the Android, DRM and anomaly device identifiers in the black box. The Android id is
     * written only when no value exists yet under its storage key. If that id is unavailable,
     * errorIM is reached before the store.
     */
    internal suspend fun initDeviceIds() {
        val androidId = deviceIdRepo.get(IDs.Android)
        val stored = storage.exists(ColorBoxes.COLORBOX_BLACK, androidId.storageKey)
        if (!stored) {
            if (androidId.idOrNull() == null) {
                errorIM(
                    "EXCEPTION: INITIALIZATION FAILED",
                    "25209",
                    "Failed to initialize"
                )
            }

            // The cached id is stored, not a freshly read one, after idOrNull confirmed that a
            // value exists.
            storage.putString(
                ColorBoxes.COLORBOX_BLACK,
                androidId.storageKey,
                androidId.idFromCache()
            )
        }

        // The DRM id has no existence check. It is stored as a SHA-256 hex digest and rewritten on
        // every call. Any exception while reading or hashing it is swallowed, so the anomaly id
        // below is still stored.
        coroutineScope {
            try {
                val drm = deviceIdRepo.get(IDs.Drm)
                storage.putString(
                    ColorBoxes.COLORBOX_BLACK,
                    drm.storageKey,
                    drm.id().toSha256Hex()
                )
            } catch (_: Exception) {
            }

            // The anomaly id goes through storeDeviceId, so it is written only once and only when
            // non-null.
            storeDeviceId(
                ColorBoxes.COLORBOX_BLACK,
                deviceIdRepo.get(IDs.Anomaly)
            )
        }
    }


    /**
     * Either entitlement is enough; the error is raised only when both checks fail. hasEntitlement
     * is called with its default defaultToTrue argument.
     */
    private fun checkEntitlement() {
        if (!hasEntitlement(Entitlements.INMOBILE) && !hasEntitlement(Entitlements.INAUTHENTICATE)) {
            errorIM(
                "SDK_LICENSE: INMOBILE_NOT_PROVISIONED",
                "7001",
                "Entitlement for InMobile or InAuthentication could not be confirmed"
            )
        }
    }

    /**
     * Any one of the three values differing from storage returns true. initialize passes the
     * application id, account GUID and trimmed server keys message, in that order, into serverKey,
     * baseUrl and altUrl. The first value and its stored default are both "null" when absent, so
     * two absent values match.
     */
    private fun configChanged(serverKey: String?, baseUrl: String, altUrl: String): Boolean {
        if (serverKey ?: "null" != storage.getPlainText("L0D4^32", "null") ||
            baseUrl != storage.getPlainText("K9M4b(q") ||
            altUrl != storage.getPlainText("Q@843cU")
        ) {
            return true
        }
        return false
    }


  /**
   * Stores signature data and its version in secure preferences
   *
   * @param data The [SignatureData] to be stored
   */
  private fun storeSignatureData(data: SignatureData) {
    // Used only for log_config entries. asString expects each entry to be a JSON primitive.
    val elementToString = { element: JsonElement -> element.asString }

    // The first when builds the text to store and writes the version keys for each type. The
    // second when below picks the signature-file key. An unrecognised type returns here before
    // anything is written.
    val serializedData = when (data.type) {
      "malware" -> {

        // The "malware" layout spreads the "apps" and "dexApps" arrays across entry 0 and entry 1,
        // in either order, so each lookup tries both positions. An exception, such as a missing
        // entry, is logged through bio and treated as no array.
        var json = try {
          data.entry[0].asJsonObject.get("apps") ?: data.entry[1].asJsonObject.get("apps")
        } catch (ex: Exception) {
          ex.bio()
          null
        }
        var dexJson = try {
          data.entry[1].asJsonObject.get("dexApps") ?: data.entry[0].asJsonObject.get("dexApps")
        } catch (ex: Exception) {
          ex.bio()
          null
        }

        // Each package name maps to a one-element category list. That category collects every
        // signature and dex hash seen for the package.
        val nre = mutableMapOf<String, MutableList<MalwareCategory>>()

        //first iteration: package name vs signature hashes
        json?.asJsonArray?.let {
          // Each array element is an object whose first entry pairs a package name with one hash;
          // further entries in the same object are not read. For example,
          // [{"a":"h1"},{"a":"h2"},{"b":"h3"}] gives a with sigList [h1, h2] and b with [h3].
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
          // Dex hashes join the category already created for the package from the apps array. A
          // package seen only here gets a category with an empty sigList.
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
              nre[pkg] = mutableListOf(MalwareCategory(pkg, "", "", ArrayList(), dexHashList))
            }
          }
        }

        // Marker that generateDeltaRequestPayload checks. While it is present, the next delta
        // request is turned into a full list request, and the marker is then removed.
        securePreferences.putPlainText("malwareV1", "malwareV1")
        securePreferences.putPlainText("mwSigListVersion", data.version)
        securePreferences.putPlainText("remoteMwSigVersion", data.version)
        jsonService.serialize(MalwareSigFile(data.version, nre))
      }
      "malwareV2" -> {
        // The "malwareV2" layout reads only entry 0. When its "applications" value is missing, the
        // method returns before any version key or file is written.
        var json = try {
          data.entry[0].asJsonObject.get("applications")
        } catch (ex: Exception) {
          ex.bio()
          null
        }

        if (json == null) {
          return
        }

        // Categories sharing a name are grouped under that name in arrival order. For example, two
        // entries named "x" become the two-item list stored under "x".
        val malwareCategoryList = jsonService.deserialize(
          json.toString(),
          Array<com.belnevio.MalwareCategory>::class.java
        )
        val categoryMap = mutableMapOf<String, MutableList<MalwareCategory>>()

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
        // For root signatures the whole SignatureData object is serialized, version and type
        // included, not only its entries.
        val rootSigData = jsonService.serialize(data)
        securePreferences.putPlainText("rootSigListVersion", data.version)
        securePreferences.putPlainText("remoteRootSigVersion", data.version)
        rootSigData
      }

      "log_config" -> {
        // joinToString's default separator is ", ". generateLogPayload splits on "," and trims, so
        // entries "a" and "b" are stored as "a, b" and read back as [a, b].
        val logConfigData = data.entry.joinToString { elementToString(it) }
        securePreferences.putPlainText("logConfigListVersion", data.version)
        securePreferences.putPlainText("remoteLogConfigVersion", data.version)
        securePreferences.putPlainText("logConfigListVersion", data.version)
        securePreferences.putPlainText("remoteLogConfigVersion", data.version)
        logConfigData
      }

      else -> return
    }

    // Both malware layouts write the same mwSigList key, so the last list received replaces the
    // earlier one whatever its layout.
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
    // Each model is stored under this prefix followed by its model_id, for example INMOBILE_ML_2.
    val base = "INMOBILE_ML_"
    // Remove all old values
    var i = 0
    // Removes stored models under consecutive ids starting at 0 and stops at the first id with no
    // stored value, so a gap in the ids leaves later keys in place.
    do {
      val mlKey = "$base$i"
      if (!securePreferences.exists(ColorBoxes.COLORBOX_BLACK, mlKey)) break
      securePreferences.remove(ColorBoxes.COLORBOX_BLACK, mlKey)
      i++
    } while (true)

    // An empty list leaves the version map untouched, after the stored models have been cleared by
    // the loop above.
    if (mlModels.isEmpty()) return

    // Version records are kept as JSON under the modelVersion key, keyed by model id. They survive
    // between responses, unlike the model entries themselves.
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

        // An existing version record for the id is reused. Otherwise a new one starts at the
        // model's reported version.
        imlite = modelVersions[mlModel.model_id] ?: ModelVersion(mlModel.model_id, version = mlModel.model_version)



        // A model without model_data is not stored, and its version record keeps whatever version
        // it already had.
        mlModel.model_data?.let {
          securePreferences.putString(ColorBoxes.COLORBOX_BLACK, key, jsonService.serialize(mlModel))
          imlite.version = mlModel.model_version
        }



        modelVersions[mlModel.model_id] = imlite
      } else {
        // A disabled model loses both its stored entry and its version record.
        securePreferences.remove(ColorBoxes.COLORBOX_BLACK, key)
        modelVersions.remove(mlModel.model_id)
      }
    }
    // The whole map is rewritten, including records kept from earlier responses for ids not
    // present in this list.
    securePreferences.putPlainText(PREF_KEY_MODEL_VERSION, jsonService.serialize(modelVersions))
    return
  }

  /**
   * Updates whether MMECore is initialized
   *
   * @param initialized Whether MMECore is initialized
   */
  private fun setCoreInitialized(initialized: Boolean) {
    MMECore.getInstance().setInitialized(initialized)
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
      // The grey-box entry is removed, so a null id clears any earlier stored value instead of
      // leaving it in place.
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
    if (!securePreferences.exists(ColorBoxes.COLORBOX_GREY, "a_fingerprintList")) {
      Bio.trace()
      // Both a null and an empty status leave the key unset, so a later call checks again.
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
    return MMECore.getInstance().isRegistered()
  }



    /**
     * Deserializes the message into ServerKeys and verifies its base64 signature over the two
     * public keys. A parse failure reports 1511. Failure of both verification attempts reports
     * 1512. Otherwise the parsed keys are returned to initialize.
     */
    private fun parseServerKeys(message: String): ServerKeys {
        val responsePayload = runCatching {
            serializer.deserialize(message, ServerKeys::class.java) as ServerKeys
        }.getOrElse { e ->
            e.bio()
            errorIM(
                "INTERNAL_ERROR",
                "1511",
                "ServerKeyMessage is invalid"
            )
        }
        // The embedded base64 constant is decoded here and used as the verification key for both
        // attempts below.
        val key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtWAU5R4madXmWy+9j0oUvJU6g0+2e3YZHAFOoYwj55g0j9f2FIbgdKWzSu/6re7NodctM+uuDV2WPp1s9t1Z+eJnvxU6Xv0mkM4wHbD78aqw+HHPQrw2JSbbQZcUzUgjwrBgca2cyEWnxuXeGt3SJDJJGvt6t5xWYApZLxH7x+Wf51LWHSaDME1I/aMKD+UbweN/ZH8QlO1dfXDaCzfB1ZPegpoIXV1NkrYBrA5tWsqVwaI725RMo7Lxy8Fb9T7nn8Hx76/SwysNVfMIQkDcBywWPPMfetuPZCeLiVgCClrpfyzz80cHVlK4UO+XPLmYgiTiRdoAPg2qj0IPKNvqrQIDAQAB".base64Decode()
        val digest = responsePayload.signature.base64Decode()
        val signingData =
            responsePayload.signingPubKey + responsePayload.encryptionPubKey + "\n"
        // The first attempt signs the two keys joined together with a trailing newline.
        var verificationResult = crypto.verifySignature(key, signingData.toByteArray(), digest)
        if (!verificationResult) {
            // The fallback verifies the same two keys without the newline, through the
            // opaque-object signature routine. Passing either attempt is enough.
            val signatureData =
                responsePayload.signingPubKey + responsePayload.encryptionPubKey
            verificationResult =
                crypto.verifyOpaqueObjectSignature(key, signatureData.toByteArray(), digest)
        }

        return if (verificationResult) {
            responsePayload
        } else {
            errorIM(
                "INTERNAL_ERROR",
                "1512",
                "ServerKeyMessage is invalid"
            )
        }
    }
            /**
             * Shows a biometric prompt after the initialized, registered and entitlement checks.
             * The caller's callback is wrapped so that the executor is shut down once the prompt
             * finishes.
             */
            fun authenticate(
                activity: FragmentActivity,
                promptInfo: BiometricPrompt.PromptInfo,
                callback: BiometricPrompt.AuthenticationCallback
            ) {
        requireInitialized()
        requireRegistered()
        checkEntitlement()
        // Each call creates a new single-thread executor, so the wrapped callbacks run on that
        // thread and not on the caller's thread. The executor is shut down after a final callback.
        val executor = Executors.newSingleThreadExecutor()
        val biometricPrompt = BiometricPrompt(
            activity,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    callback.onAuthenticationError(errorCode, errString)
                    executor.shutdown()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    callback.onAuthenticationSucceeded(result)
                    executor.shutdown()
                }

                // A failed attempt is not final, because the prompt stays open for further tries,
                // so the executor is kept running.
                override fun onAuthenticationFailed() {
                    callback.onAuthenticationFailed()
                }
            }
        )

        // Capability is queried for BIOMETRIC_WEAK. Missing or unavailable hardware is reported
        // first, as 1469.
        when (
            val result =
                BiometricManager.from(context).canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_WEAK
                )
        ) {
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE, BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> throw InMobileException(
                "HW_UNAVAILABLE_OR_UNSUPPORTED_DEVICE",
                "1469", "Biometric hardware is not available"
            )

            else -> {
                // For every other result, the lock-screen check runs before the enrolment check. A
                // device with no secure lock screen therefore reports 1470 even when no biometrics
                // are enrolled.
                val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE)
                    ?: throw InMobileException(
                        "LOCK_SCREEN_SECURITY_NOT_ENABLED",
                        "1470", "Lock screen is not enabled"
                    )

                if (!(keyguardManager as KeyguardManager).isKeyguardSecure) {
                    throw InMobileException(
                        "LOCK_SCREEN_SECURITY_NOT_ENABLED",
                        "1470", "Lock screen is not enabled"
                    )
                }
                // Results other than the three error cases handled here fall through and show the
                // prompt.
                if (result == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                    throw InMobileException(
                        "NO_ENROLLED_BIOMETRIC",
                        "1471", "There is no enrolled supported biometrics on the device"
                    )
                }
                // Runs on the main dispatcher of the app scope, so authenticate returns before the
                // prompt appears. Results arrive later through the callback.
                coroutineScope.launch(Dispatchers.Main) {
                    biometricPrompt.authenticate(promptInfo)
                }
            }
        }
    }


    /**
     * Requires initialization only, not registration. The confirmation id is taken from the
     * message and passed with the caller's response, event id and priority.
     */
    suspend fun generateCustomerResponsePayload(
        inAuthenticateMessage: InAuthenticateMessage,
        response: String,
        eventId: String?,
        priority: String?,
    ): ByteArray {
        requireInitialized()
        val payloadResponse = opaqueCore.generateCustomerResponsePayload(
            inAuthenticateMessage.confirmationID,
            response,
            eventId,
            priority
        )
        return serializer.serialize(payloadResponse).toByteArray()
    }


    suspend fun generateDeltaRequestPayload(
        requestList: List<String>,
        requestedVersion: String?
    ): ByteArray {
        val parameterName = "REQUEST_SELECTION_LIST"
        val parameterErrorCode = "1215"
        if (requestList.isEmpty()) {
            errorIM(
                "MISSING_PARAMETER : $parameterName",
                parameterErrorCode,
                "RequestSelectionList is null or empty"
            )
        } else {
            // Only "malware" and its alias "MW_SIG" are supported.
            if (requestList.contains("MW_SIG") || requestList.contains("malware")) {
                // These checks run only after the list has passed validation, so an empty or
                // invalid list reports its parameter error even before initialization.
                requireInitialized()
                requireRegistered()
                checkEntitlement()
                val request = requestedVersion?.let {
                    if (versionPattern.matches(it)) {
                        it
                    } else {
                        errorIM(
                            "INVALID_VERSION_FORMAT",
                            "1202", "Invalid version format"
                        )
                    }
                }
                // A stored "malwareV1" entry is cleared and a full list request is generated instead.
                if (securePreferences.getPlainText("malwareV1") != null) {
                    securePreferences.removePlainText("malwareV1")
                    return generateListRequestPayload(requestList, request)
                } else {
                    // The current malware version comes from dataManager rather than from stored
                    // text. getOrThrow raises when collecting it fails.
                    return coroutineScope {
                        val dataResult =
                            dataManager.getData(listOf(DataIdentifiers.MALWARE_SIGFILE_VERSION))
                        val currentVersion =
                            dataResult.getOrThrow(DataIdentifiers.MALWARE_SIGFILE_VERSION)
                        val payloadResponse = opaqueCore.generateDeltaRequestPayload(
                            requestList, currentVersion as String, request
                        )
                        serializer.serialize(payloadResponse).toByteArray()
                    }
                }
            } else {
                errorIM(
                    "INVALID_REQUEST_SELECTION",
                    "1216", "Selection list does not contain a valid value"
                )
            }
        }
    }



/**
 * Builds a full list request. An empty list reports 1196, and the init, registration and
 * entitlement checks follow. A non-null version must match versionPattern as a whole, or 1202 is
 * reported.
 */
suspend fun generateListRequestPayload(
    requestList: List<String>,
    version: String?
): ByteArray {
    if (requestList.isEmpty()) {
        errorIM(
            message = "MISSING_PARAMETER : REQUEST_SELECTION_LIST",
            code = "1196",
            cause = "RequestSelectionList is null or empty"
        )
    }

    requireInitialized()
    requireRegistered()
    checkEntitlement()

    if (version != null && !version.matches(versionPattern)) {
        errorIM(
            message = "INVALID_VERSION_FORMAT",
            code = "1202",
            cause = "Invalid version format"
        )
    }

    // Accepted selection values are LOG_CONFIG, ROOT_SIG, root, MW_SIG, malware and model. Only a
    // list containing none of them reports 1197.
    if (!requestList.contains("LOG_CONFIG") && !requestList.contains("ROOT_SIG")
        && !requestList.contains("root") && !requestList.contains("MW_SIG") && !requestList.contains("malware")) {
        if (!requestList.contains("model")) {
            errorIM(
                message = "INVALID_REQUEST_SELECTION",
                code = "1197",
                cause = "Selection list does not contain a valid value"
            )
        }
        if ((counterSeed() + counterB) * counterSeed() % modulus != stateB) {
            counterA = 44
            stateB = 1
            if (44 * (counterB + 44) % counterModulus() != 0) {
                counterA = counterSeed()
                stateB = counterSeed()
            }
        }
    }

    // PayloadBytesLambda builds and serializes the payload from the list, this instance and the
    // checked version.
    return coroutineScope { PayloadBytesLambda(requestList, this@ApiCore, version) }
}

/**
 * Builds the log payload. The server's log config is narrowed by the caller's snapshots, by
 * entitlement and by the server's disabled list. Optional ML scoring and the message digest
 * setting are added before opaqueCore assembles the payload.
 */
suspend fun generateLogPayload(
    clientLogConfig: List<Snapshots>,
    includeAndroidMessageDigest: Boolean,
    customLog: Map<String, String>?,
    transactionId: String?,
    disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?,
    eventType: MMEConstants.MLEventType?,
): ByteArray {
    requireInitialized()
    requireRegistered()
    checkEntitlement()

    ApiCore.disclosureMap = disclosureMap

    // The list that storeSignatureData saved is split on commas, trimmed and stripped of blanks.
    // When nothing is stored the list is empty, so no logs are selected.
    val logConfigList =
        securePreferences.getSigfile("logConfigList")?.split(",")?.map { it.trim() }?.filter { !(it.isBlank()) }
            ?: emptyList()

    // handlePayload stores disabledLogs as text from the server instruction set. Here it is parsed
    // as a JSON list of names, and an unreadable value counts as no disabled logs.
    val disabledLogs: List<String> =
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, "disabledLogs")?.let { json ->
            val type: Type = object : TypeToken<List<String>>() {}.type
            try {
                jsonService.deserialize(json, type) as List<String>?
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } catch (e: Exception) {
                e.bio()
                null
            } ?: emptyList()
        } ?: emptyList()

    // A non-empty client list keeps only names the server also lists. For example, client
    // [root_check_logs, x] against server [root_check_logs, y] gives [root_check_logs]. An empty
    // client list takes the server list as is.
    val finalList: MutableList<String> =
        (if (clientLogConfig.isNotEmpty()) {
            val clientLogNames: List<String> = clientLogConfig.map { it.clientLogName }
            clientLogNames.intersect(logConfigList)
        } else {
            logConfigList
        }).toMutableList()


    // Without the INMOBILE entitlement, only names in FlavorHelper.inAuthenticateLogs are kept.
    if (!hasEntitlement(Entitlements.INMOBILE)) {
        finalList.retainAll(FlavorHelper.inAuthenticateLogs)
    }

    // When both root checks are selected, only the deep check runs.
    if (finalList.contains("root_check_logs") && finalList.contains("root_deep_check_logs")
    ) {
        finalList.remove("root_check_logs")
    }

    // Disabled names are removed from collection but still reported by name in the payload's
    // DisabledLogs.
    val disabledLogNames = finalList.intersect(disabledLogs).toList()

    val filteredFinalList = finalList.filter { !disabledLogs.contains(it) }
    // Names with no matching snapshot are dropped silently.
    val clientLogs = filteredFinalList.mapNotNull {
        Snapshots.snapshotFromClientName(it)
    }

    // Scoring runs only for a given event type. getLocalModelState repeats the init, registration
    // and entitlement checks.
    val scoringLog: MLScoringLog? =
        if (eventType != null) {
            if ((counterB + counterA) * counterA % modulus != stateB) {
                counterA = counterSeed()
                stateB = counterSeed()
            }
            getLocalModelState(eventType)
        } else {
            null
        }

    // dataManager is invalidated both before and after the payload is built, the same pattern
    // getMalwareDetectionState follows.
    dataManager.invalidate()

    // The digest is included when the caller asks for it or when finalList names
    // android_message_digest. finalList is checked before disabled names are removed, so a
    // disabled entry still turns the digest on.
    val finalEnableAndroidDigest = when {
        includeAndroidMessageDigest -> true
        finalList.contains("android_message_digest") -> {
            if ((counterB + counterA) * counterA % counterModulus() != stateB) {
                counterA = counterSeed()
                stateB = counterSeed()
            }
            true
        }

        else -> false
    }

    val disabledLogsPayload = DisabledLogs(
        disabledLogs = disabledLogNames
    )

    if (counterA * (counterB + counterA) % counterModulus() != 0) {
        counterA = counterSeed()
        stateB = 91
    }

    val payLoad = opaqueCore.generateLogPayload(
        snapshots = clientLogs,
        includeAndroidMessageDigest = finalEnableAndroidDigest,
        customLog = customLog,
        transactionId = transactionId,
        instructionSetImpact = disabledLogsPayload,
        mlPayload = scoringLog,
    )

    if ((counterB + counterA) * counterA % modulus != stateB) {
        counterA = counterSeed()
        stateB = 35
    }

    dataManager.invalidate()

    // Encoded as UTF-8 explicitly, like the device token payload.
    return jsonService.serialize(payLoad).toByteArray(charset = Charsets.UTF_8)
}


    /**
     * Requires initialization only. uID may be null and is passed through unchanged.
     */
    suspend fun generatePendingMessagesRequest(uID: String?): ByteArray {
        requireInitialized()
        val json = opaqueCore.generatePendingMessagesRequest(uID)
        return jsonService.serialize(json).toByteArray()
    }

    /**
     * Requires initialization only, since this payload is what leads to registration. upgrade
     * calls it last.
     */
    suspend fun generateRegistration(
        customLog: Map<String, String>? = null,
        deviceToken: String?
    ): ByteArray {
        requireInitialized()
        val json = opaqueCore.generateRegistrationPayload(customLog, deviceToken)
        return jsonService.serialize(json).toByteArray()
    }

    /**
     * Needs neither initialization nor registration. A blank payload goes to errorIM with empty
     * code and cause, and null is returned.
     */
    suspend fun generateUbaPayload(payload:String): ByteArray?{
        if(payload.isBlank()){
            errorIM("Uba Payload is empty", "", "")
            return null
        }
        val json = opaqueCore.generateUbaPayload(payload)
        return jsonService.serialize(json).toByteArray()
    }


    suspend fun generateUpdateDeviceTokenPayload(deviceToken: String): ByteArray {
        requireInitialized()
        // The token is stored as UTF-8 bytes before the payload is built. isDeviceTokenUpdated
        // later compares against this grey-box entry.
        storage.putBytes(ColorBoxes.COLORBOX_GREY, "ia_device_token", deviceToken.toByteArray(Charsets.UTF_8))
        val payload = opaqueCore.generateUpdateDeviceTokenPayload(deviceToken)
        val serialized = serializer.serialize(payload)
        val result = serialized.toByteArray(Charsets.UTF_8)
        val value = (counterA + counterB) * counterB % modulus
        if (value != stateB) {
            counterB = 18
            stateB = computeCheckValue()
        }
        return result
    }

    /**
     * Builds the unregister payload on the default dispatcher and then wipes local state whatever
     * the outcome. Any failure while building or serializing yields InMobileResult.ambiguous(true,
     * null, null) instead of an exception.
     */
    suspend fun generateUnRegistration(): InMobileResult<ByteArray> {
        var value = counterB * (counterA + counterB) % modulus
        if (value != 0) {
            counterB = computeCheckValue()
            stateB = computeCheckValue()
        }
        val b = computeCheckValue()
        value = b * (counterA + b) % modulus
        if (value != 0) {
            counterB = 70
            stateB = computeCheckValue()
        }

       return withContext(Dispatchers.Default) {
            val result = try {
                val payload = kotlin.runCatching {
                    opaqueCore.generateUnregisterPayload()
                }
                // The converted exception is thrown inside the same try, so the catch below turns
                // it into the ambiguous result.
                payload.exceptionOrNull()?.let {
                    throw it.asInMobileException()
                }

                val serialized = serializer.serialize(payload.getOrNull())
                val data = serialized.toByteArray(Charsets.UTF_8)
                InMobileResult.success(data)
            } catch (e: Exception) {
                InMobileResult.ambiguous(true, null, null)
            }
            // Read before the removals below; afterwards the key would always be gone.
            val isNotInitialized = storage.getPlainText("L0D4^32") == null
            storage.removePlainText("K9M4b(q")
            storage.removePlainText("L0D4^32")
            storage.removePlainText("Q@843cU")
            initialized = false
            registered = false
            // Stored values and the RSA key pair are destroyed even when the device was never
            // initialized. That case is reported only after the wipe.
            storage.destroy()
            crypto.destroyKey("SDK_RSA_KEYS")
            if (isNotInitialized) errorIM("SDK_NOT_INITIALIZED", "1269", "Device is not initialized")
            result
        }
    }



    // Versioning calls
    suspend fun getListVersion(listType: String): String? {
        // Make sure we aren't empty
        if (listType.isEmpty()) {
            // An empty type reports 1235 before the init and registration checks.
            return errorIM("MISSING_PARAMETER : LIST_TYPE", "1235", "ListType is null or empty")
        }

        // The local versions come from storage, the malware signature collector and RootDetection.
        // The REMOTE_ types read the versions handlePayload saved from
        // server_signature_list_version and signature lists.
        requireInitialized()
        requireRegistered()

        // The get the version
        return when (listType) {
            "LOG_CONFIG" -> {
                securePreferences.getPlainText("logConfigListVersion")
            }

            "MW_SIG" -> {

                // The MW_SIG version is collected through dataManager, not read from the
                // plain-text key the signature handlers write.
                var testListIdentifiers = listOf(DataIdentifiers.MALWARE_SIGFILE_VERSION)
                val versionResult = dataManager.getData(testListIdentifiers)
                versionResult.getOrThrow(DataIdentifiers.MALWARE_SIGFILE_VERSION) as String
            }

            "REMOTE_LOG_CONFIG" -> {
                securePreferences.getPlainText("remoteLogConfigVersion")
            }

            "REMOTE_MW_SIG" -> {
                securePreferences.getPlainText("remoteMwSigVersion")
            }

            "ROOT_SIG" -> {
                RootDetection.getSigFileVersion()
            }

            "REMOTE_ROOT_SIG" -> {
                securePreferences.getPlainText("remoteRootSigVersion")
            }

            "model" -> {
                // Grab the stored string from secure preferences
                val modelString =
                    securePreferences.getPlainText("modelVersion")
                // If the string exists, now cast it as a String:String map. Else, set it as an empty map.
                val modelMapping = if (modelString != null) {
                    // The stored model map is read as text to text, and only its values are
                    // returned, in Collection.toString form. For example, values 2.0 and 1.1 give
                    // "[2.0, 1.1]", and with nothing stored the result is "[]".
                    val type: Type = object : TypeToken<Map<String, String>>() {}.type
                    val current = counterB
                    if ((counterA + current) * current % modulus != stateB) {
                        counterB = 80
                        stateB = computeCheckValue()
                    }
                    val next = counterB
                    if ((counterA + next) * next % getConstantTwo() != stateB) {
                        counterB = computeCheckValue()
                        stateB = 81
                    }
                    jsonService.deserialize<Map<String, String>>(modelString, type)
                } else {
                    mutableMapOf()
                }

                // Grab the values from our mapping
                val modelValues: Collection<String> = modelMapping.values
                // Convert into a single string
                modelValues.toString()
            }

            else -> {
                // Any other list type reports 1241.
                errorIM("MISSING_SIGFILE", "1241", "Could not find a valid sigfile")
            }
        }
    }

    //region Detections framework functions

    /**
     * Returns the local ML scoring state for the given event type.
     */
    suspend fun getLocalModelState(eventType: MMEConstants.MLEventType): MLScoringLog {
        // Ensure we're setup correctly
        requireInitialized()
        // Scoring requires registration as well as initialization and entitlement, also when
        // reached through generateLogPayload.
        requireRegistered()

        checkEntitlement()

        val current = counterB
        if (current * (counterA + current) % modulus != 0) {
            counterB = 8
            stateB = computeCheckValue()
        }
        val next = counterB
        if (next * (counterA + next) % modulus != 0) {
            counterB = 3
            stateB = computeCheckValue()
        }

        // Do some detections
        return withContext(Dispatchers.IO) {
            // MlScoringLogLambda runs on the IO dispatcher, and its log is returned directly.
            MlScoringLogLambda(eventType)
        }
    }

    /**
     * Collects the malware report and returns it.
     */
    suspend fun getMalwareDetectionState(): MalwareLog {
        // Ensure we're setup correctly
        requireInitialized()
        // Ensure we're registered
        requireRegistered()
        checkEntitlement()

        val current = counterB
        if (current * (counterA + current) % modulus != 0) {
            counterB = 48
            stateB = computeCheckValue()
        }
        val next = counterB
        if (next * (getConstantOne() + next) % modulus != 0) {
            counterB = computeCheckValue()
            stateB = computeCheckValue()
        }

        // Invalidated before collection and again after, so this report is collected fresh by this
        // call.
        dataManager.invalidate()

        // Get the data; a failed collection is rethrown
        val mwReport: MalwareLog = dataManager.getData(listOf(DataIdentifiers.MALWARE_REPORT))
            .getOrElse(DataIdentifiers.MALWARE_REPORT) { failure: CollectionResult ->
                when (failure) {
                    is InMobileCollectionError -> throw failure.exception
                    else -> errorIM(
                        "SIGFILE_CORRUPT",
                        "25260",
                        "Malware signature file is corrupt"
                    )
                }
            }

        // Invalidate again, then return the mw report
        dataManager.invalidate()

        return mwReport
    }

    /**
     * Runs a root detection scan, optionally looking for hidden binaries.
     */
    suspend fun getRootDetectionState(
        cloakHidden: Boolean,
    ): RootLog {
        // Ensure we're setup correctly
        requireInitialized()
        // Ensure we're registered
        requireRegistered()
        checkEntitlement()

        // Do some detections
        return withContext(Dispatchers.IO) {
            // The root scan runs on the IO dispatcher. cloakHidden is passed through to
            // FetchRootLogTask.
            FetchRootLogTask(cloakHidden).run()
        }
    }
//endregion



    fun hasEntitlement(entitlement: Entitlements, defaultToTrue: Boolean = true) = entitlements.hasEntitlement(entitlement, defaultToTrue)

    /**
     * Decodes a server payload and handles each object by its type string; types not listed here
     * are skipped. Version entries and customer messages are collected into the returned map.
     * Requires initialization but not registration, since the registration response itself arrives
     * this way.
     */
    fun handlePayload(opaqueObject: ByteArray): Map<String, Any> {
        requireInitialized()
        if (opaqueObject.isEmpty()) {
            errorIM("MISSING_PARAMETER : OPAQUE_OBJECT", "1253", "OpaqueObject is null or empty")
        }

        // opaqueCore decodes the opaque bytes into the list of typed objects iterated below.
        val proc = opaqueCore.handlePayload(opaqueObject)

        val keyMap = mutableMapOf<String, Any>()

        proc.objs.forEach {

            when (it.type) {

                "registration_response" -> {

                    // ML models are handled first, then every signature list, then version entries
                    // and broadcast keys. The broadcast keys are stored in the black box under the
                    // names the server supplied.
                    val rsp = jsonService.deserialize(it.data.toString(), RegistrationResponse::class.java)

                    Bio.trace()
                    rsp.mlResponse?.let { mlData ->
                        handleMlResponse(mlData.data.models)
                    }

                    Bio.trace()
                    rsp.signatureList.forEach { sig ->
                        storeSignatureData(sig.data)
                    }

                    keyMap.putAll(rsp.versions)

                    Bio.trace()
                    rsp.broadcastkey?.data?.forEach {

                        securePreferences.putString(ColorBoxes.COLORBOX_BLACK, it.key, it.value)
                    }
                }

                "broadcast_key_set" -> {
                    // Each key and value pair is written to the black box, overwriting any earlier
                    // value under the same name.
                    val typeToken = object : TypeToken<HashMap<String, String>>() {}.type
                    val payload: HashMap<String, String> = jsonService.deserialize(it.data.toString(), typeToken)

                    for (key in payload)
                    {
                        securePreferences.putString(ColorBoxes.COLORBOX_BLACK, key.key, key.value)
                    }
                }

                "server_signature_list_version" -> {
                    // These are the remote versions that getListVersion reports for
                    // REMOTE_ROOT_SIG, REMOTE_MW_SIG and REMOTE_LOG_CONFIG.
                    val sigVersionsKeyMap = jsonService.deserialize(it.data.toString(), SigFileVersions::class.java)

                    securePreferences.putPlainText("remoteRootSigVersion", sigVersionsKeyMap.latestRootVersion)
                    securePreferences.putPlainText("remoteMwSigVersion", sigVersionsKeyMap.latestMalwareVersion)
                    securePreferences.putPlainText("remoteLogConfigVersion", sigVersionsKeyMap.latestLogConfigVersion)
                }

                "signature_list" -> {
                    val data = jsonService.deserialize(it.data.toString(), SignatureData::class.java)

                    storeSignatureData(data)
                    // The version is reported under the merged category name. For example, a
                    // malwareV2 list at version 5 appears as "malware" to "5".
                    keyMap.put(data.type.replace("malwareV2", "malware"), data.version)
                }

                "response_delta" -> {
                    // The delta's returned category and version are merged in, even when no stored
                    // file was patched.
                    keyMap.putAll(applyMalwareDeltas(it))
                }

                "mobile_risk_model_response", "mobile_risk_model_version_response" -> {

                    // Both model message types go through the same handler, which replaces stored
                    // models by id.
                    handleMlResponse(jsonService.deserialize(it.data.toString(), Models::class.java).models)

                }

                "server_instruction_set" -> {
                    val instructionSet = jsonService.deserialize(it.data.toString(), ServerInstructionSet::class.java)

                    // Entitlements and disabled logs are stored as the text form of the parsed
                    // values. generateLogPayload parses disabledLogs back as a JSON list. The
                    // replay threshold is multiplied by 1000 before storing, so a thresholdTime of
                    // 5 becomes 5000.
                    securePreferences.putString(ColorBoxes.COLORBOX_GREY, "entitlements", instructionSet.license.entitlements.toString())
                    securePreferences.putString(ColorBoxes.COLORBOX_GREY, "disabledLogs", instructionSet.settings.disabledLogs.toString())
                    securePreferences.putString(ColorBoxes.COLORBOX_BLACK, "replayDetectionStatus", instructionSet.settings.replayDetection.status)
                    securePreferences.putString(ColorBoxes.COLORBOX_BLACK, "replayDetectionThreshold", (instructionSet.settings.replayDetection.thresholdTime * 1000).toString())
                }

                "error" -> {
                    // license_expired reports 1257. Every error type is also logged through Bio.e.
                    val race = jsonService.deserialize(it.data.toString(), ErrorData::class.java)

                    if (race.type == "license_expired") {
                        errorIM("SDK_LICENSE: NOT FOUND", "1257", "SDK license is expired or does not exist")
                    }

                    race.type.let { errMsg ->
                        Bio.e("HandlePayload error: $errMsg")
                    }
                }

                "customer_messages" -> {
                    // An object whose items value is not an array is skipped. return@forEach moves
                    // on to the next object.
                    if (!it.data.asJsonObject["items"].isJsonArray) {
                        return@forEach
                    }

                    // "result" holds the whole data object as text, and "messages" holds only the
                    // items array.
                    keyMap.putAll(mapOf("result" to it.data.toString(), "messages" to it.data.asJsonObject["items"].toString()))
                }
            }
        }
        // Runs after every object has been handled, whatever types the payload held. Both the
        // persisted state and the MMECore flag are set to registered.
        securePreferences.putString(ColorBoxes.COLORBOX_GREY, "a_registeredState", "true")
        setRegistered(true)
        return keyMap
    }


    /**
     * Sets the SDK up from the caller's account GUID and server keys message. Control passes
     * through dependency checks, input validation, config comparison and server key verification,
     * then into the launch tasks. The flags are set only after the launch tasks.
     */
    suspend fun initialize(
        accountGuid: String?,
        serverKeysMessage: ByteArray?,
        applicationId: String?,
        advertisingId: String?
    ) {
        Bio.trace()
        // Runs before the tamper-file check and before any input validation.
        CheckExistsReqDependencies.checkSDKDependencies()
        // Refuse to start when a Frida server binary is present on the device
        if (java.io.File("/data/local/tmp/frida-server").exists()  ||  java.io.File("/data/local/tmp/re.frida.server").exists()) {
            // When either file exists, the core is marked not initialized and 1110 is reported.
            // None of the setup steps run.
            Bio.trace()
            setCoreInitialized(false)
            errorIM("INITIALIZE_FAILED", "1110", "Initialize failed")
        } else {
            // A null or empty GUID reports 1102, and a null or empty keys message reports 1103.
            if (accountGuid.isNullOrEmpty()){
                errorIM("MISSING_PARAMETER : ACCOUNT_GUID", "1102", "AccountGUID is null or empty during initialize")
            }
            if (serverKeysMessage == null || serverKeysMessage.isEmpty()){
                errorIM("MISSING_PARAMETER : SERVER_KEYS_MESSAGE", "1103", "ServerKeysMessage is null or empty during initialize")
            }
            val normalizedAccountGuid = accountGuid.stripIsoControlChars()
            val normalizedAppId = applicationId?.stripIsoControlChars()
            // The message is decoded as UTF-8 and trimmed before comparison and parsing. The same
            // message with trailing whitespace therefore counts as unchanged.
            val rawMessage = String(serverKeysMessage, Charsets.UTF_8).trim()

            // The secure preferences must be initialized before configChanged reads from them.
            securePreferences.initialize()

            // A changed configuration invalidates the stored registration
            val configChanged = configChanged(normalizedAppId, normalizedAccountGuid, rawMessage)
            // A changed application id, GUID or message resets the persisted registered state to
            // "false". Otherwise the persisted value is kept.
            val alreadyRegistered = if (configChanged) {
                securePreferences.putString(ColorBoxes.COLORBOX_GREY, "a_registeredState", "false")
                false
            } else {
                securePreferences.getString(ColorBoxes.COLORBOX_GREY, "a_registeredState", "false").toBoolean()
            }

            // The keys are verified before the launch tasks run, so a bad message stops initialize
            // before any setup task.
            val serverKeys = parseServerKeys(rawMessage)

            val param = ApiCoreLaunchTasksParamsItem(
                normalizedAppId, normalizedAccountGuid, rawMessage, serverKeys, advertisingId
            )
            val task = ApiCoreLaunchTasks(
                params = param,
                ApiCore = this,
            )

            // The launch tasks run with the app's scope and receive the parameters and keys
            // checked above.
            task.run(scope)

            // Only now do requireInitialized checks pass. The registered flag is restored from the
            // persisted state worked out above.
            setCoreInitialized(true)

            setRegistered(alreadyRegistered)
        }

    }
    fun isBiometricsEnrolled(): Boolean {
        requireInitialized()
        val bioManager = BiometricManager.from(context)
        // Only BIOMETRIC_SUCCESS returns true. Every other result, including none enrolled,
        // returns false.
        return bioManager.canAuthenticate(255) == BiometricManager.BIOMETRIC_SUCCESS
    }
    fun isDeviceTokenUpdated(deviceToken: String): Boolean {
        requireInitialized()
        val stored = securePreferences.getString(ColorBoxes.COLORBOX_GREY, "ia_device_token")
        // equals on the nullable stored value means an unset token returns false.
        return stored.equals(deviceToken)
    }
    fun isRegisteredPersistent(): Boolean {
        requireInitialized()
        // Reads the persisted state, unlike requireRegistered, which reads the MMECore flag.
        return securePreferences.getString(ColorBoxes.COLORBOX_GREY, "a_registeredState",
            "false").toBoolean()
    }
    /**
     * Most public calls run this first. It reads the MMECore flag that initialize sets last.
     */
    fun requireInitialized() {
        if (!isSdkInitialized()) {
            errorIM("SDK_NOT_INITIALIZED", "7000", "SDK_NOT_INITIALIZED")
        }

    }

    /**
     * Reads the flag that handlePayload sets and that initialize restores from the persisted
     * state.
     */
    fun requireRegistered() {
        if (!isMmeRegistered()) {
            errorIM("INMOBILE_SDK_NOT_REGISTERED", "7004", "Device is not registered")
        }
    }


    /**
     * Validates the inputs, reporting 1123 or 1124. It then clears both flags, the config keys,
     * the stored values and the RSA key before running initialize again. Finally it returns a
     * fresh registration payload built with the given device token.
     */
    suspend fun upgrade(
        accountGuid: String?,
        serverKeysMessage: ByteArray?,
        applicationId: String?,
        advertisingId: String?,
        deviceToken: String?
    ): ByteArray {
        if (accountGuid.isNullOrEmpty()) {
            errorIM("MISSING_PARAMETER : ACCOUNT_GUID", "1123", "AccountGUID is null or empty during initialize")
        }
        if (serverKeysMessage == null || serverKeysMessage.isEmpty()) {
            errorIM("MISSING_PARAMETER : SERVER_KEYS_MESSAGE", "1124", "ServerKeysMessage is null or empty during initialize")
        }
        setCoreInitialized(false)
        setRegistered(false)
        securePreferences.removePlainText("L0D4^32")
        securePreferences.removePlainText("K9M4b(q")
        securePreferences.removePlainText("Q@843cU")
        securePreferences.putString(ColorBoxes.COLORBOX_GREY, "a_registeredState", false.toString())
        securePreferences.destroy()
        if (((counterA + counterB) * counterB) % modulus != stateB) {
            counterB = computeCheckValue()
            stateB = computeCheckValue()
        }
        if ((counterB * (counterA + counterB)) % modulus != 0) {
            counterB = computeCheckValue()
            stateB = 46
        }
        // Here the key is destroyed through the store's own crypto, where generateUnRegistration
        // uses the injected crypto.
        securePreferences.crypto.destroyKey("SDK_RSA_KEYS")
        initialize(accountGuid, serverKeysMessage, applicationId, advertisingId)
        // generateRegistration requires initialization, which the initialize call just above has
        // set.
        return generateRegistration(deviceToken = deviceToken)
    }

    /**
     * The storage key comes from WhiteBoxUtil.handlePolicies with the "unread" mode. The write
     * runs without an existence check, so it replaces any item already stored under that key.
     */
    suspend fun whiteBoxCreateItem(name: String, data: ByteArray, vararg policies: WhiteboxPolicy) {
        requireInitialized()
        checkEntitlement()
        val key = WhiteBoxUtil.handlePolicies(name, "unread", *policies)
        if (((counterA + counterB) * counterB) % modulus != stateB) {
            counterB = computeCheckValue()
            stateB = 66
        }
        securePreferences.putBytes(ColorBoxes.COLORBOX_WHITE, key, data)
    }

    suspend fun whiteBoxDestroyItem(name: String, vararg policies: WhiteboxPolicy) {
        requireInitialized()
        checkEntitlement()
        // Removal uses the "removed" mode. A missing key reports 1398.
        val keyValue = WhiteBoxUtil.handlePolicies(name, "removed", *policies)
        if (securePreferences.exists(ColorBoxes.COLORBOX_WHITE, keyValue)) {
            securePreferences.remove(ColorBoxes.COLORBOX_WHITE, keyValue)
        } else errorIM("FILE_DOES_NOT_EXIST", "1398", "File does not exist in white box")
    }

    suspend fun whiteBoxReadItem(name: String, vararg policies: WhiteboxPolicy): ByteArray {
        requireInitialized()
        checkEntitlement()
        val keyValue = WhiteBoxUtil.handlePolicies(name, "allowed", *policies)
        return if (securePreferences.exists(ColorBoxes.COLORBOX_WHITE, keyValue)) {
            // emptyBytes is the default passed to getBytes and is compared by identity. The check
            // therefore tests whether getBytes handed back the default instead of a stored value.
            val bytes = securePreferences.getBytes(ColorBoxes.COLORBOX_WHITE, keyValue, emptyBytes)
            if (bytes === emptyBytes || bytes == null) errorIM("INTERNAL_ERROR", "7003", "Failed to read value from the white box")
            else bytes
        } else errorIM("FILE_DOES_NOT_EXIST", "1398", "File does not exist in white box")
    }

    suspend fun whiteBoxUpdateItem(name: String, data: ByteArray, vararg policies: WhiteboxPolicy) {
        requireInitialized()
        checkEntitlement()

        // Updates use the "allowed" mode, as reads do, and only replace an existing item. A
        // missing item reports 1398.
        val keyValue = WhiteBoxUtil.handlePolicies(name, "allowed", *policies)
        if (securePreferences.exists(ColorBoxes.COLORBOX_WHITE, keyValue)) {
            securePreferences.putBytes(ColorBoxes.COLORBOX_WHITE, keyValue, data)
        } else errorIM("FILE_DOES_NOT_EXIST", "1398", "File does not exist in white box")
    }

    /**
     * Static state shared by every ApiCore instance: the version pattern, the sentinels and the
     * scratch counters.
     */
    companion object {
        // Disclosures map
        private var disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null

        // Preference keys for essential data persistence
        const val PREF_ACCOUNT_GUID = "K9M4b(q"
        const val PREF_SERVER_KEYS_MSG = "Q@843cU"

        // Version number parsing
        private val versionPattern = Regex("((\\d+)\\.(\\d+)\\.(\\d+))|((\\d+)\\.(\\d+))|(\\d+)")

        // Null value representation
        private const val NULL_TEXT = "null"

        // Empty byte array
        private val emptyBytes = ByteArray(0)
        /**
         * The same key that getListVersion reads directly as "modelVersion".
         */
        private const val PREF_KEY_MODEL_VERSION = "modelVersion"

        // Scratch counters read and updated by the opaque checks along the payload paths; they do
        // not affect the results
        @JvmField
        var modulus = 2
        @JvmField
        var counterA = 0
        @JvmField
        var counterB = 0
        @JvmField
        var stateB = 0

        @JvmStatic
        fun getConstantOne(): Int = 1

        @JvmStatic
        fun getConstantTwo(): Int = 2

        @JvmStatic
        fun counterModulus(): Int = modulus

        @JvmStatic
        fun counterSeed(): Int = counterA

        /**
         * Derived from the current counter values. With the starting values counterA = 0, counterB
         * = 0 and modulus = 2, it gives 0.
         */
        @JvmStatic
        fun computeCheckValue(): Int = (counterA + counterB) % modulus
    }
}
