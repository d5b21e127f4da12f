/*
 * Collects typed data items from registered providers and caches the results. Registering a
 * provider maps each identifier it declares to a registration that holds a mutex for that
 * provider. getData serves identifiers already in the cache and sends the rest, grouped by that
 * mapping, to collectFromProvider, with one concurrent coroutine per provider. collectFromProvider
 * turns each raw provider value into a result, coercing it toward the identifier's declared type.
 * A shared registry mutex guards the registration list, the mapping and the cache, and invalidate
 * waits on every provider mutex before emptying the cache.
 */
package com.belnevio.sse.datacollection.providers

import com.belnevio.sse.logging.Bio
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DataManager {
    /**
     * Kept in registration order, which decides which provider findProvider returns when several
     * match.
     */
    private val registrations: MutableList<ProviderRegistration> = mutableListOf()
    /**
     * If two providers declare the same identifier, the one registered later replaces the earlier
     * entry.
     */
    private val providerMapping: MutableMap<DataIdentifier<*>, ProviderRegistration> = mutableMapOf()
    /**
     * Guards registrations, providerMapping and evaluations. It is held only around reads and
     * writes of these, never while a provider collects.
     */
    private val registryMutex = Mutex()

    /*
        There is a single cache of evaluations currently not associated with a specific request-evaluation session
     */
    private val evaluations = mutableMapOf<DataIdentifier<*>, CollectionResult>()

    /**
     * Taking and at once releasing each provider mutex makes this wait for any collection already
     * running. Holding the registry lock meanwhile stops getData from reading the cache or looking
     * up providers until the clear is done. Error results are cleared as well, so identifiers that
     * failed are asked for again on the next call.
     */
    suspend fun invalidate() {
        registryMutex.withLock {
            withContext(Dispatchers.Default) {
                // Wait until no provider is still collecting
                registrations.forEach { it.mutex.withLock { } }
            }
            evaluations.clear()
        }
    }
    /**
     * Scans in registration order and returns the first provider that is an instance of clazz, so
     * a subclass registered earlier wins over an exact match registered later. Returns null when
     * nothing matches.
     */
    suspend fun <T : DataProvider> findProvider(clazz: KClass<T>): T? {
        registryMutex.withLock {
            registrations.forEach {
                if (clazz.isInstance(it.provider)) {
                    return it.provider as T
                }
            }
            return null
        }
    }
    /**
     * Each provider gets a fresh registration with its own mutex.
     */
    suspend fun registerProviders(providers: List<DataProvider>) {
        registryMutex.withLock {
            providers.forEach {
                val registration = ProviderRegistration(it)
                registrations.add(registration)

                it.dataProvided.forEach {
                    providerMapping[it] = registration
                }
            }
        }
    }

    /*
        Cached results are reused; the remaining identifiers are grouped by their provider
        and each group is collected concurrently with the others.
     */
    internal suspend fun getData(ids: List<DataIdentifier<*>>): DataCollectionResults {
        return withContext(Dispatchers.Default) {
            // Cache hits come out in the cache map's iteration order, not in the order of ids.
            val evaluationResults = registryMutex.withLock {
                evaluations.asSequence()
                    .filter { ids.contains(it.key) }
                    .map { Pair(it.key, it.value) }
                    .toList()
            }

            // The null key gathers identifiers that no provider declares. Example: ids [a, b, c,
            // d], with a cached, b and c declared by provider P and d by none, gives groups {P:
            // [b, c], null: [d]}. The insertion-ordered map and awaitAll keep that group order, so
            // the result lists a, then b, c and d.
            val groupedEvaluation = mutableMapOf<ProviderRegistration?, MutableList<DataIdentifier<*>>>()
            // Each identifier is looked up under its own short hold of the registry lock.
            // Duplicates in ids are not removed, so an uncached identifier listed twice is
            // collected twice.
            ids.filter { !evaluationResults.map { it.first }.contains(it) }.forEach {
                val registration = registryMutex.withLock { providerMapping.get(it) }

                groupedEvaluation
                    .getOrPut(registration) { mutableListOf() }
                    .add(it)
            }

            val xs = coroutineScope {
                // One coroutine per provider group; a provider handles one group at a time
                groupedEvaluation.map { (registration, identifiers) ->
                    async {
                        // A null key here means no provider declared the identifier; those
                        // identifiers are reported as general errors and the others are still collected.
                        if (registration == null) {
                            identifiers.map { it to CollectionResult.generalError(IllegalStateException("No DataProvider declares datum $it.")) }
                        } else registration.mutex.withLock {
                            collectFromProvider(identifiers, registration.provider)
                        }
                    }
                }.awaitAll().flatten()
            }

            // Errors, including those for undeclared identifiers, are cached along with successes
            // and returned from the cache until invalidate runs.
            registryMutex.withLock { evaluations.putAll(xs) }

            DataCollectionResults(evaluationResults + xs) // Cached results followed by the new ones
        }
    }
    /**
     * Collects the given identifiers one after another from a single provider,
     * coercing raw values to the type each identifier requires.
     * Any failure is reported as a general error for that identifier.
     **/
    internal suspend fun collectFromProvider( idsFromProvider:List<DataIdentifier<*>>, provider: DataProvider): List<Pair<DataIdentifier<*>, CollectionResult>> {
        return idsFromProvider.map { identifier ->
            val result = runCatching {
                when (val value = provider.provide(identifier)) {
                    is CollectionResult -> value
                    is Exception -> CollectionResult.generalError(value)
                    null -> {
                        // A null for a non-nullable type fails this check and becomes a general
                        // error rather than an ok null.
                        check(identifier.type.isMarkedNullable) {
                            "DataProvider ${provider::class} produced a `null` value for for datum $identifier, which cannot be null."
                        }
                        CollectionResult.ok(value)
                    }
                    else -> CollectionResult.ok(
                        when (identifier.type) {
                            // Types are matched by KType equality against the companion constants,
                            // so String and String? each need a listed case. Any other declared
                            // type takes the last branch and passes the value through unchanged.
                            typeString, typeStringNullable -> if (value !is String) {
                                Bio.w("DataProvider ${provider::class} produced a ${value::class} ($value) when a ${String::class} was required. Attempting coercion.")
                                // Any non-String value becomes its toString text; for example, 42
                                // becomes "42".
                                value.toString()
                            } else value
                            typeInt, typeIntNullable -> if (value !is Int) {
                                Bio.w("DataProvider ${provider::class} produced a ${value::class} ($value) when a ${Int::class} was required. Attempting coercion.")
                                // A String must parse as a whole decimal Int: "12" gives 12, while
                                // "1.5" or "abc" throws and becomes a general error.
                                when (value) {
                                    is String -> value.toInt()
                                    is Long -> {
                                        // The value must lie within the Int range before toInt.
                                        check(value >= Int.MIN_VALUE && value <= Int.MAX_VALUE)
                                        value.toInt()
                                    }
                                    is Float -> {
                                        // Int.MAX_VALUE converted to Float rounds to 2147483648,
                                        // so the strict bound keeps that value out. NaN fails both
                                        // comparisons.
                                        check(value >= Int.MIN_VALUE && value < Int.MAX_VALUE)
                                        // toInt drops the fraction toward zero; for example, -3.7f
                                        // becomes -3.
                                        value.toInt()
                                    }
                                    is Double -> {
                                        // Values outside the Int range and NaN fail this check;
                                        // toInt drops the fraction.
                                        check(value >= Int.MIN_VALUE && value <= Int.MAX_VALUE)
                                        value.toInt()
                                    }
                                    else -> error("For $identifier, DataProvider ${provider::class} produced a ${value::class} value ($value) when an ${Int::class} was required. Coercion is not possible.")
                                }
                            } else value
                            typeLong, typeLongNullable -> if (value !is Long) {
                                Bio.w("DataProvider ${provider::class} produced a ${value::class} value ($value) when a ${Long::class} was required. Attempting coercion.")
                                // This branch has no range check. Kotlin's Float and Double toLong
                                // truncates the fraction, gives 0 for NaN and clamps values beyond
                                // the Long range.
                                when (value) {
                                    is String -> value.toLong()
                                    is Int -> value.toLong()
                                    is Float -> value.toLong()
                                    is Double -> value.toLong()
                                    else -> error("For $identifier, DataProvider ${provider::class} produced a ${value::class} value when an ${Long::class} was required. Coercion is not possible.")
                                }
                            } else value
                            typeBoolean, typeBooleanNullable -> if (value !is Boolean) {
                                Bio.w("DataProvider ${provider::class} produced a ${value::class} value ($value) when a ${Boolean::class} was required. Attempting coercion.")
                                if (value is String) {
                                    // toBooleanStrict accepts only the exact lowercase "true" or
                                    // "false". Input such as "True" or "1" throws and becomes a
                                    // general error.
                                    value.toBooleanStrict()
                                } else {
                                    error("For $identifier, DataProvider ${provider::class} produced a ${value::class} value when an ${Boolean::class} was required. Coercion is not possible.")
                                }
                            } else value
                            else -> value
                        }
                    )
                }
            }.getOrElse { CollectionResult.generalError(it) }
            identifier to result
        }
    }

    companion object {
        /**
         * The nullable and non-nullable forms are distinct KTypes, so each needs its own constant.
         */
        val typeString: KType = typeOf<String>()
        val typeStringNullable: KType = typeOf<String?>()
        val typeInt: KType = typeOf<Int>()
        val typeIntNullable: KType = typeOf<Int?>()
        val typeLong: KType = typeOf<Long>()
        val typeLongNullable: KType = typeOf<Long?>()
        val typeBoolean: KType = typeOf<Boolean>()
        val typeBooleanNullable: KType = typeOf<Boolean?>()
    }

    /**
     * Equality and hash use only the provider, so the mutex plays no part when a registration
     * serves as a map key.
     */
    internal data class ProviderRegistration(val provider: DataProvider) {
        /**
         * Serializes collection for one provider: getData holds it while collecting, and
         * invalidate takes it briefly to wait for that collection to end.
         */
        val mutex = Mutex()

        override fun hashCode(): Int {
            return provider.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProviderRegistration) return false
            return provider == other.provider
        }

        override fun toString(): String {
            return "ProviderRegistration(provider=$provider)"
        }

    }

}
