/*
 * A Resource subclass that passes its status and data straight to the parent constructor.
 */
package responsemodel

import com.jallenex.mobile.core.helper.dataHelper.Resource
import com.jallenex.mobile.core.helper.dataHelper.Resource.ResourceStatus

class StatusDataResult<T>(status: ResourceStatus, data: T) : Resource<T>(status, data)
