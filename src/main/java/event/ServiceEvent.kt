package event

import com.jallenex.mobile.core.helper.dataHelper.Resource

/**
 * A load stage of one profile service, posted on the EventBus: which service, the stage, and the
 * data (or, for FAIL, the failure) it carries.
 */
class ServiceEvent<K>(
    val serviceType: ServiceType?,
    status: Resource.ResourceStatus,
    data: K?
) : Resource<K>(status, data) {

    /** The profile services whose loads are posted. */
    enum class ServiceType {
        ACCOUNT_DETAIL,
        CPC_DATA,
        TRAVEL_PROFILE,
        COBRAND_CARD,
        REDEMPTION_GROUP_NOMINEE
    }
}
