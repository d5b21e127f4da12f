/*
 * Gates access to a named item behind a set of device-state policies and records each outcome in a
 * persisted log. handlePolicies builds a storage key from the name and the policy values, checks
 * every distinct policy concurrently with validatePolicy, and writes the caller's access status
 * only after all checks pass. A failing check writes a disallowed entry for the same name and
 * policy list, then throws. The log is one serialized list under a fixed key in the grey storage
 * box, which updateWhiteBoxPolicyLog reads, changes and rewrites whole.
 */
package com.belnevio.sse.utilities

import android.Manifest
import com.google.gson.reflect.TypeToken
import com.belnevio.InMobileException
import com.belnevio.MMEUtilities
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.ext.toSha256Hex
import com.belnevio.sse.models.WhiteBoxPolicyLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

object WhiteBoxUtil {

    /**
     * validatePolicy records this status when a check fails; it is private, so callers of
     * handlePolicies pass a public status or their own string.
     */
    private const val DISALLOWED_STATUS = "disallowed"

    /**
     * When the same name and policy list are logged again, a stored entry with this status is
     * dropped rather than updated.
     */
    const val ACCESS_STATUS_REMOVED = "removed"

    const val ACCESS_STATUS_ALLOWED = "allowed"

    const val ACCESS_STATUS_UNREAD = "unread"

    /**
     * Checks one policy against live device state. On failure it logs the name with the disallowed
     * status and the full policy list, then throws, so it writes to the same entry a successful
     * call would update. A null or unlisted policy passes unchecked.
     */
    @Throws(InMobileException::class)
    private suspend fun validatePolicy(
        policy: WhiteboxPolicy?,
        name: String,
        policies: List<String>,
    ) {
        when (policy) {
            WhiteboxPolicy.GPS -> {
                // GPS fails both when fine-location permission is missing and when permission is
                // granted but location is off; both cases report code 25264.
                if (MMEUtilities.isPermissionEnabled(MMECore.getInstance().appContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (!MMEUtilities.isGPSEnabled(MMECore.getInstance().appContext)) {
                        updateWhiteBoxPolicyLog(
                                name = name,
                                accessStatus = DISALLOWED_STATUS,
                                policies = policies,
                        )
                        throw InMobileException("GPS_DISABLED", "25264", "GPS permission is disabled")
                    }
                } else {
                    updateWhiteBoxPolicyLog(
                            name = name,
                            accessStatus = DISALLOWED_STATUS,
                            policies = policies,
                    )
                    throw InMobileException("GPS_DISABLED", "25264", "GPS permission is disabled")
                }
            }

            WhiteboxPolicy.WIFI -> {
                if (!MMEUtilities.isWifiEnabled(MMECore.getInstance().appContext)) {
                    updateWhiteBoxPolicyLog(
                            name = name,
                            accessStatus = DISALLOWED_STATUS,
                            policies = policies,
                    )
                    throw InMobileException("WIFI_DISABLED", "25265", "Wifi permission is disabled")
                }
            }

            WhiteboxPolicy.ROOT -> {
                // ROOT and ROOT_HIDDEN differ only in the cloakHidden flag passed to root
                // detection. Both fail on a rooted state, with or without a cloak.
                val rootStatus = MMECore.getInstance().api.getRootDetectionState(cloakHidden = false).rootStatus
                if (rootStatus == "DEVICE_ROOTED" || rootStatus == "DEVICE_ROOTED_WITH_CLOAK") {
                    updateWhiteBoxPolicyLog(
                            name = name,
                            accessStatus = DISALLOWED_STATUS,
                            policies = policies,
                    )
                    throw InMobileException("DEVICE_ROOTED", "25261", "Device is rooted")
                }
            }

            WhiteboxPolicy.ROOT_HIDDEN -> {
                val rootStatus = MMECore.getInstance().api.getRootDetectionState(cloakHidden = true).rootStatus
                if (rootStatus == "DEVICE_ROOTED" || rootStatus == "DEVICE_ROOTED_WITH_CLOAK") {
                    updateWhiteBoxPolicyLog(
                            name = name,
                            accessStatus = DISALLOWED_STATUS,
                            policies = policies,
                    )
                    throw InMobileException("DEVICE_ROOTED", "25261", "Device is rooted")
                }

            }

            WhiteboxPolicy.ROOTCLOAK -> {
                val rootStatus = MMECore.getInstance().api.getRootDetectionState(cloakHidden = false).rootStatus
                // ROOTCLOAK fails when a cloaker is detected, so a rooted and cloaked device fails
                // ROOT, ROOT_HIDDEN and ROOTCLOAK alike.
                if (rootStatus == "ROOT_CLOAKER_DETECTED" || rootStatus == "DEVICE_ROOTED_WITH_CLOAK") {
                    updateWhiteBoxPolicyLog(
                            name = name,
                            accessStatus = DISALLOWED_STATUS,
                            policies = policies,
                    )
                    throw InMobileException("ROOT_CLOAKER_DETECTED", "25262", "Device root is cloaked")
                }
            }

            WhiteboxPolicy.MALWARE -> {
                if (MMECore.getInstance().api.getMalwareDetectionState().malwareStatus == "MALWARE_FOUND") {
                    updateWhiteBoxPolicyLog(
                            name = name,
                            accessStatus = DISALLOWED_STATUS,
                            policies = policies,
                    )
                    throw InMobileException("MALWARE_FOUND", "25263", "Malware found on the device")
                }
            }

            else -> {

            }
        }
    }

    /**
     * Returns name unchanged when no policies are given; otherwise it returns the storage key. If
     * a check fails it throws that check's InMobileException, and the caller's accessStatus is not
     * logged.
     */
    @Throws(InMobileException::class)
    suspend fun handlePolicies(
        name: String, accessStatus: String,
        vararg policies: WhiteboxPolicy?,
    ): String {
        if (policies.isNullOrEmpty()) return name

        val policyValues = mutableListOf<String>()
        var keySource = ""
        for (p in policies) {
            // Values are concatenated in the given order, so for values "a" and "b" the key ends
            // in the SHA-256 hex of "ab", or of "ba" if the order is swapped. A null policy adds
            // an empty string, so [null, GPS] gives the same key as [GPS] but a different logged
            // list.
            val v = p?.value ?: ""
            keySource += v
            policyValues.add(v)
        }
        // The name is kept in clear; only the concatenated policy values are hashed
        val storageKey = name + keySource.toSha256Hex()

        // Duplicate policies are validated once but still count in the key and the logged list.
        // coroutineScope rethrows the first failure and cancels the remaining checks.
        coroutineScope {
            policies
                    .distinct()
                    .map { policy ->
                        async(Dispatchers.Default) { validatePolicy(policy, name, policyValues) }
                    }
                    .awaitAll()
        }

        if (policyValues.isNotEmpty()) {
            updateWhiteBoxPolicyLog(
                    name = name,
                    accessStatus = accessStatus,
                    policies = policyValues,
            )
        }

        return storageKey
    }

    /**
     * Updates or inserts one entry identified by name and policy list, where lists match element
     * by element in order.
     */
    private suspend fun updateWhiteBoxPolicyLog(
        name: String, accessStatus: String, policies: List<String>,
    ) {
        val whiteBoxPolicyLog =
            WhiteBoxPolicyLog(
                filename = name,
                policies = policies,
                accessStatus = accessStatus,
            )

        // Gson's TypeToken keeps the full generic list type, which deserialization of the stored
        // list needs despite type erasure.
        val storageType = object : TypeToken<MutableList<WhiteBoxPolicyLog>>() {}.type

        var isPolicyExist = false

        if (!MMECore.getInstance()
                .storage
                .exists(ColorBoxes.COLORBOX_GREY, "WHITE_BOX_POLICY")
        ) {
            MMECore.getInstance()
                .storage
                .putString(
                    ColorBoxes.COLORBOX_GREY,
                    "WHITE_BOX_POLICY",
                    MMECore.getInstance().serializer.serialize(mutableListOf(whiteBoxPolicyLog))
                )
        } else {
            val policyList: MutableList<WhiteBoxPolicyLog> =
                MMECore.getInstance().serializer.deserialize(
                    MMECore.getInstance()
                        .storage
                        .getString(ColorBoxes.COLORBOX_GREY, "WHITE_BOX_POLICY"), storageType
                )
            // Removals go to this copy while the loop walks the original list. Status changes
            // mutate the shared entry objects, so they also appear in the copy.
            val policyListSet = policyList.toMutableList()

            for (p in policyList) {
                if (name == p.filename && policies == p.policies) {
                    // A matching removed entry is deleted, and because isPolicyExist is still set,
                    // no new entry replaces it. For example, logging "allowed" for a removed entry
                    // leaves no entry for that name and list.
                    if (ACCESS_STATUS_REMOVED == p.accessStatus) {
                        policyListSet.remove(p)
                    } else {
                        p.accessStatus = accessStatus
                    }
                    isPolicyExist = true
                }
            }

            if (!isPolicyExist) {
                policyListSet.add(whiteBoxPolicyLog)
            }

            // The whole list is rewritten under the same key, replacing the previous value.
            MMECore.getInstance()
                .storage
                .putString(
                    ColorBoxes.COLORBOX_GREY,
                    "WHITE_BOX_POLICY",
                    MMECore.getInstance().serializer.serialize(policyListSet)
                )
        }
    }
}
