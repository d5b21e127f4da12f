/*
 * Supplies two fixed JSON payloads as raw string literals. Nothing here parses them, so any edit
 * must keep the text valid JSON and keep the field names that the reading model expects.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

object LoungePassMockData {

    /**
     * Entitlement payload: a guid plus three arrays, loungePass, bookableUpgrades and
     * companionCard. Every entry carries entitlementId, benefitEntitlementType, loungeClass,
     * expiryDate and membershipTier. loungeClass is "B" in loungePass entries and null in the
     * other two arrays. Dates here are plain yyyy-MM-dd.
     */
    fun getLoungePassJson(): String =
        """{"guid":"1022447198","loungePass":[{"entitlementId":"82260115213584","benefitEntitlementType":"GPO","loungeClass":"B","expiryDate":"2023-10-02","membershipTier":"DM"},{"entitlementId":"28465745369043","benefitEntitlementType":"GPS","loungeClass":"B","expiryDate":"2023-03-31","membershipTier":"DM"},{"entitlementId":"43824560958479","benefitEntitlementType":"GPD","loungeClass":"B","expiryDate":"2023-03-31","membershipTier":"DM"},{"entitlementId":"87332589666606","benefitEntitlementType":"GPD","loungeClass":"B","expiryDate":"2023-03-31","membershipTier":"DM"}],"bookableUpgrades":[{"entitlementId":"47982867750990","benefitEntitlementType":"BUG","loungeClass":null,"expiryDate":"2023-03-31","membershipTier":"DM"},{"entitlementId":"73512863152914","benefitEntitlementType":"BUD","loungeClass":null,"expiryDate":"2023-03-31","membershipTier":"DM"}],"companionCard":[{"entitlementId":"92157038439084","benefitEntitlementType":"CMC","loungeClass":null,"expiryDate":"2023-03-31","membershipTier":"DM"}]}"""



    /**
     * Holds two sections, lionRockLoungePasses and businessPlusLoungePasses, with identical
     * content, so pass ids repeat across them. Each section has unusedPasses, sharedPasses and an
     * empty consumedPasses, plus the summary flags isShareable, isAnyPassAvailable and
     * isUnusedPassExpireSoon. Pass dates carry a time with no zone, while earliestUnusedPassExpiry
     * has milliseconds and a trailing Z.
     */
    fun getLionRockLoungePassesJson(): String =
        """{"lionRockLoungePasses":{"unusedPasses":[{"id":47765,"lastName":"DOE","firstName":"JANE","classType":"JCL","expiryDate":"2024-04-28T08:00:00","claimDate":"2022-07-15T16:48:42","isShared":true},{"id":47760,"lastName":"Test","firstName":"BJordan","classType":"JCL","expiryDate":"2024-04-28T08:00:00","claimDate":"2022-05-26T16:09:38","isShared":false}],"sharedPasses":[{"id":47766,"lastName":"DOE","firstName":"JANE","classType":"JCL","expiryDate":"2024-04-28T08:00:00","claimDate":"2022-07-09T11:05:53","isShared":true},{"id":47767,"lastName":"DOE","firstName":"JANE","classType":"JCL","expiryDate":"2024-04-28T08:00:00","claimDate":"2022-07-09T11:05:53","isShared":true}],"consumedPasses":[],"earliestUnusedPassExpiry":"2023-06-28T00:00:00.000Z","isShareable":true,"isAnyPassAvailable":true,"isUnusedPassExpireSoon":false},"businessPlusLoungePasses":{"unusedPasses":[{"id":47765,"lastName":"DOE","firstName":"JANE","classType":"JCL","expiryDate":"2024-04-28T08:00:00","claimDate":"2022-07-15T16:48:42","isShared":true},{"id":47760,"lastName":"Test","firstName":"BJordan","classType":"JCL","expiryDate":"2024-04-28T08:00:00","claimDate":"2022-05-26T16:09:38","isShared":false}],"sharedPasses":[{"id":47766,"lastName":"DOE","firstName":"JANE","classType":"JCL","expiryDate":"2024-04-28T08:00:00","claimDate":"2022-07-09T11:05:53","isShared":true},{"id":47767,"lastName":"DOE","firstName":"JANE","classType":"JCL","expiryDate":"2024-04-28T08:00:00","claimDate":"2022-07-09T11:05:53","isShared":true}],"consumedPasses":[],"earliestUnusedPassExpiry":"2023-06-28T00:00:00.000Z","isShareable":true,"isAnyPassAvailable":true,"isUnusedPassExpireSoon":false}}"""
}
