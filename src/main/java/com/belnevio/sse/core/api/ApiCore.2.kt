package com.belnevio.sse.core.api

import com.belnevio.MalwareCategory
import com.belnevio.errorIM
import com.belnevio.sse.core.ids.DeviceIdRepository
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.ext.toSha256Hex
import com.belnevio.sse.models.DeltaResponse
import com.belnevio.sse.models.MalwareSigFile
import com.belnevio.sse.models.Response
import com.belnevio.sse.models.ServerKeys
import com.belnevio.sse.serialization.JsonSerializationService
import kotlinx.coroutines.coroutineScope

class ApiCore(
    private val jsonService: JsonSerializationService,
    private val storage: SecurePreferencesImpl,
    private val deviceIdRepo: DeviceIdRepository
) {

    private fun applyMalwareDeltas(deltaResponse: Response.Obj): Map<String, String> {
        val deltas = jsonService.deserialize(deltaResponse.data.toString(), DeltaResponse::class.java)

        // "malwareV2" is folded into "malware", so both kinds report under one key. A null type
        // also falls back to "malware".
        val category: String = deltas.type?.replace("malwareV2", "malware") ?: "malware"
        val mwCurrentVersion = mutableMapOf(category to deltas.currentVersion)

        // Deltas are merged only when the server reports a version change. The returned map always
        // carries the current version, even when nothing is merged or no stored file exists.
        if (deltas.previousVersion != deltas.currentVersion) {
            // Get the previous signature file from the secure storage
            val previousSignatureFileJson = storage.getSigfile("mwSigList")
            // With no stored signature file there is nothing to patch, so the deltas are dropped
            // and storage keeps its prior state.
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
                        // The filtered list keeps only entries that differ from the deleted group.
                        // A null result means the name was absent, and it is treated like an empty
                        // list, so the name is removed.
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

                    previousSignatureFile.malwareMap[deletionsMap.key]?.apply {
                        // The deletion payload itself is not consulted here. The stored list is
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

                    // The new category is appended only if no existing category under this key
                    // shares any signature. One overlapping signature blocks the whole addition.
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

                    // This mirrors the app-group rule, but it compares dex signatures rather than
                    // app signatures.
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
                // Deletions run before additions. A group that is both deleted and re-added in one
                // delta therefore ends up present.
                val updatedSigFileJson = jsonService.serialize(previousSignatureFile)

                // Save signature file to storage
                storage.putSigfile("mwSigList", updatedSigFileJson)
                // The version is stored separately in plain text, next to the signature file it
                // describes. Both writes happen only after a successful merge.
                storage.putPlainText("mwSigListVersion", previousSignatureFile.version)
            }
        }
        return mwCurrentVersion
    }

    internal fun saveServerConfig(serverKey: String?, baseUrl: String, altUrl: String, keys: ServerKeys) {
        // A null server key is stored as the literal text "null". configChanged uses the same
        // sentinel, so a null key compares equal to a stored null.
        storage.putPlainText("L0D4^32", serverKey ?: "null")
        storage.putPlainText("K9M4b(q", baseUrl)
        // The alternate URL is trimmed before it is saved. configChanged compares the raw value,
        // so a value with surrounding whitespace always reads as changed.
        storage.putPlainText("Q@843cU", altUrl.trim())
        storage.putPlainText("a_publicSDKToServerKey", keys.signingPubKey)
        storage.putPlainText("a_publicVerificationKey", keys.encryptionPubKey)
    }


    /**
     * The Android ID is written only once. An existing stored value is never overwritten.
     */
    internal suspend fun initDeviceIds() {
        val androidId = deviceIdRepo.get(IDs.Android)
        val stored = storage.exists(ColorBoxes.COLORBOX_BLACK, androidId.storageKey)
        if (!stored) {
            if (androidId.idOrNull() == null) {
                // This happens only on first run. Without a usable Android ID, initialization
                // fails before anything is stored.
                errorIM(
                    "EXCEPTION: INITIALIZATION FAILED",
                    "25209",
                    "Failed to initialize"
                )
            }

            storage.putString(
                ColorBoxes.COLORBOX_BLACK,
                androidId.storageKey,
                androidId.idFromCache()
            )
        }

        // The DRM ID is optional. Any failure reading or hashing it is ignored, so the anomaly ID
        // is still stored.
        coroutineScope {
            try {
                val drm = deviceIdRepo.get(IDs.Drm)
                // Only the SHA-256 hex of the DRM ID is kept, never the raw value. Unlike the
                // Android ID, it is rewritten on every call.
                storage.putString(
                    ColorBoxes.COLORBOX_BLACK,
                    drm.storageKey,
                    drm.id().toSha256Hex()
                )
            } catch (_: Exception) {
            }

            storeIdIfNeeded(
                ColorBoxes.COLORBOX_BLACK,
                deviceIdRepo.get(IDs.Anomaly)
            )
        }
    }


    private fun checkEntitlement() {
        // Either entitlement is enough. The error is raised only when both are missing.
        if (!hasEntitlement(Entitlements.INMOBILE) && !hasEntitlement(Entitlements.INAUTHENTICATE)) {
            errorIM(
                "SDK_LICENSE: INMOBILE_NOT_PROVISIONED",
                "7001",
                "Entitlement for InMobile or InAuthentication could not be confirmed"
            )
        }
    }

    private fun configChanged(serverKey: String?, baseUrl: String, altUrl: String): Boolean {
        // The same sentinel mapping as saveServerConfig is used: a null key becomes "null", and a
        // missing stored key defaults to "null". Any difference in the key or either URL reports a
        // change.
        if (serverKey ?: "null" != storage.getPlainText("L0D4^32", "null") ||
            baseUrl != storage.getPlainText("K9M4b(q") ||
            altUrl != storage.getPlainText("Q@843cU")
        ) {
            return true
        }
        return false
    }
}
