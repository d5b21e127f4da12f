/*
 * Routes navigation requests to activities and URL handlers whose class names are listed in raw
 * resources named after their annotations. Each registry is built lazily on first access. Building
 * one reads the raw resource for its annotation, loads each listed class by reflection and reads
 * its annotation. The results are a map from feature id to activity class and a list of handlers
 * sorted by order. URL navigation asks the handlers in that order and delegates to the first that
 * accepts; feature navigation starts the mapped activity. Unmatched requests are only logged.
 */
package com.jallenex.mobile.core.navigation

import android.app.Activity
import android.content.Intent
import com.jallenex.mobile.core.navigation.annotation.Feature
import com.jallenex.mobile.core.navigation.annotation.HandleUrl
import app.network3.AppContext
import logging.LoggerFactory2
import java.io.InputStream
import java.util.Locale
import kotlin.reflect.KClass

object NavigationManager {
    private val logger = LoggerFactory2.loggerFor {}

    /**
     * If discovery throws, Kotlin's lazy stays uninitialized and retries on the next access.
     */
    val features: Map<String, Class<Activity>> by lazy { discoverFeatures() }

    val urlHandlers: List<UrlHandlerWithOrder> by lazy { discoverUrlHandler() }

    fun navigate(urlDirection: UrlDirection) {
        // Handlers are asked in ascending order, so a handler with order 1 wins over one with
        // order 5 when both accept the URL.
        val (_, handler) = urlHandlers.firstOrNull {
            it.urlHandler.canHandleUrl(urlDirection.url, urlDirection.attributes)
        } ?: run {
            logger.warn("No UrlHandler for URL ${urlDirection.url}")
            return
        }

        logger.infoLazy { urlHandledMessage(urlDirection, handler) }
        handler.navigate(urlDirection.context, urlDirection.url, urlDirection.attributes)
    }

    /**
     * Each line of the raw resource is taken as one fully qualified class name.
     */
    private fun getStoredClassesWithAnnotations(annotationClass: KClass<*>): List<String> {
        return mutableListOf<String>().also { resultList ->
            val annotationClassName = camelToUnderscore(annotationClass.simpleName!!)
            logger.debugLazy { lookupResourceMessage(annotationClassName) }

            // Without an application instance the stream stays null and an empty list is returned.
            val stream = AppContext.getInstance()?.application?.let { context ->
                context.resources?.openRawResource(
                    context.resources.getIdentifier(annotationClassName, "raw", context.packageName)
                )
            }

            logger.debugLazy { continueMessage(stream) }

            // useLines closes the reader once all lines are consumed.
            stream?.bufferedReader()?.useLines { lines ->
                lines.forEach { name ->
                    logger.debugLazy { foundMessage(name) }
                    resultList.add(name)
                }
            }
        }
    }

    private fun discoverUrlHandler(): List<UrlHandlerWithOrder> {
        logger.debugLazy { "Discovering UrlHandler..." }

        return getStoredClassesWithAnnotations(HandleUrl::class).map {
            val cls = Class.forName(it)
            val handleUrl = cls.getAnnotation(HandleUrl::class.java)
            val order = handleUrl.order

            // Each listed class must carry HandleUrl and have a public no-argument constructor,
            // because it is created through newInstance.
            UrlHandlerWithOrder(order, cls.newInstance() as UrlHandler).also {
                logger.debugLazy { "Register URLHandler ${cls.name}" }
            }
        }.sorted()
    }

    private fun discoverFeatures(): Map<String, Class<Activity>> {
        logger.debugLazy { "Discovering features..." }

        @Suppress("UNCHECKED_CAST")
        return getStoredClassesWithAnnotations(Feature::class).map {
            Class.forName(it) as Class<Activity>
        }.map {
            val feature = it.getAnnotation(Feature::class.java)
            logger.debugLazy { "Register Feature ${it.name}" }

            // When two activities share an id, toMap keeps the one listed later.
            feature.id to it
        }.toMap()
    }

    fun navigate(featureDirection: FeatureDirection) {
        val featureClass = features[featureDirection.id]
        if (featureClass != null) {
            // The intent targets the class through the application context, but the activity is
            // started from the direction's own context.
            val intent = Intent(AppContext.getInstance()?.application, featureClass)
            featureDirection.bundle?.let { intent.putExtras(it) }
            featureDirection.context.startActivity(intent)
        } else {
            logger.warn("No navigation available for feature id ${featureDirection.id}")
        }
    }

    /**
     * Lowercases with the root locale, so the result does not depend on the device language.
     */
    private fun camelToUnderscore(text: String): String = text.lowercase(Locale.ROOT)

    private fun urlHandledMessage(urlDirection: UrlDirection, handler: UrlHandler) =
        "URL ${urlDirection.url} handled by handler ${handler.javaClass.name}"

    private fun lookupResourceMessage(annotationClassName: String) = "Lookup Resource $annotationClassName"
    private fun continueMessage(stream: InputStream?) = "Continue $stream"
    private fun foundMessage(name: String) = "Found $name"

    data class UrlHandlerWithOrder(val order: Int, val urlHandler: UrlHandler) : Comparable<UrlHandlerWithOrder> {
        override fun compareTo(other: UrlHandlerWithOrder): Int {
            // For orders 2 and 7 this gives -5, so the handler with order 2 sorts first.
            return order - other.order
        }
    }
}
