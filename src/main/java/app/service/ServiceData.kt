/*
 * Extends Resource with a private, reassignable ServiceType tag, chosen from seven values,
 * alongside the status and payload it passes up.
 */
package app.service

import com.jallenex.mobile.core.helper.dataHelper.Resource

class ServiceData<K> constructor(
  private var serviceType: ServiceType, status: Resource.ResourceStatus, data: K
) : Resource<K>(status, data) {
  enum class ServiceType {
    ACCOUNT_DETAIL,
    TRAVEL_PROFILE,
    REGISTRATION_RU,
    MID_TIER_BENEFIT,
    COBRAND_CARD,
    REDEMPTION_GROUP_NOMINEE,
    CPC_DATA
  }
}
