/*
 * Open profile view-model base that extends the status-message view model without adding members.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import com.jallenex.cxmobile.lrp.viewmodel.StatusMessageViewModel

open class BaseProfileViewModel(application: Application) : StatusMessageViewModel(application)
