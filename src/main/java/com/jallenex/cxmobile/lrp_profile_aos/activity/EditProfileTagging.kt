/*
 * Builds the edit profile tagging context by merging the MEMBER pillar and EDIT_PROFILE name into
 * the app's base tagging context.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import app.dependencies.AppDependencies
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig

private fun TaggingContext.Builder.tagEditProfile() {
    setPillar("MEMBER")
    setName("EDIT_PROFILE")
}

internal fun buildTaggingContext(dependencies: AppDependencies): TaggingContext {
    return dependencies.baseTaggingContext.mergeWithConfig {
        tagEditProfile()
    }
}
