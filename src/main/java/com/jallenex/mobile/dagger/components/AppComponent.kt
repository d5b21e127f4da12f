/*
 * Declares the injection entry points for the app: a factory for CoreComponent, plus member
 * injection into CXMobileApplication and into MarketingCloudHelper.
 */
package com.jallenex.mobile.dagger.components

import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.utils.MarketingCloudHelper
import app.di2.CoreComponent

interface AppComponent {
    fun getSubcomponent(): CoreComponent.ComponentFactory
    fun injectApplication(application: CXMobileApplication)
    fun injectMarketingCloudHelper(marketingCloudHelper: MarketingCloudHelper)
}
