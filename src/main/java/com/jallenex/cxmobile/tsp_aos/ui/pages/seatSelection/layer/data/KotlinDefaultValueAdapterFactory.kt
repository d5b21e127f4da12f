/*
 * Hooks into Gson parsing so that six seat map model types are passed through a matching
 * SeatMapMappers normalizer right after Gson builds them. For each of those types, create wraps
 * the adapter Gson would otherwise use. The wrapper forwards writing unchanged and post-processes
 * every read result. For every other type create returns null, which leaves Gson's normal handling
 * in place.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import app.seatmap.model.CabinSection
import app.seatmap.model.Legend
import app.seatmap.model.SeatElement
import app.seatmap.model.SeatMap
import app.seatmap.model.SeatRow
import app.seatmap.model.TspAncillarySeatMapRetrievalResponse
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Runs the seat map models through [SeatMapMappers] after Gson has parsed them,
 * so that missing values get their defaults.
 */
class KotlinDefaultValueAdapterFactory : TypeAdapterFactory {
    override fun <T : Any> create(
        gson: Gson,
        type: TypeToken<T>,
    ): TypeAdapter<T>? {
        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would have
        // chosen without it; calling gson.getAdapter here would return this wrapper again and
        // recurse.
        val delegate = gson.getDelegateAdapter(this, type)
        @Suppress("UNCHECKED_CAST")
        val defaultsFunc: ((Any?) -> Any?)? =
            when (type.rawType) {
                TspAncillarySeatMapRetrievalResponse::class.java -> KotlinDefaultValueAdapterFactory::applySelectionDefaults
                SeatMap::class.java -> KotlinDefaultValueAdapterFactory::applySeatMapDefaults
                SeatRow::class.java -> KotlinDefaultValueAdapterFactory::applyCabinDefaults
                SeatElement::class.java -> KotlinDefaultValueAdapterFactory::applySeatInfoDefaults
                CabinSection::class.java -> KotlinDefaultValueAdapterFactory::applySeatDefaults
                Legend::class.java -> KotlinDefaultValueAdapterFactory::applyZoneDefaults
                else -> null
            }
        // Null tells Gson this factory does not handle the type, so it moves on to the next
        // factory.
        if (defaultsFunc == null) return null

        return object : TypeAdapter<T>() {
            override fun write(
                out: JsonWriter,
                value: T?,
            ) = delegate.write(out, value)

            override fun read(reader: JsonReader): T? {
                // A JSON null makes the delegate return null, which is passed on without calling
                // the normalizer.
                val parsed = delegate.read(reader) ?: return null
                // The safe cast gives null instead of throwing; the normalizers return null only
                // when handed a value of the wrong type.
                return defaultsFunc(parsed) as? T
            }
        }
    }

    /**
     * Each function casts its argument to one model type, returning null on mismatch, then hands
     * it to the matching SeatMapMappers clean function; JvmStatic also exposes them as static
     * methods to Java.
     */
    companion object {
        @JvmStatic
        fun applySelectionDefaults(value: Any?): TspAncillarySeatMapRetrievalResponse? {
            val selection = value as? TspAncillarySeatMapRetrievalResponse ?: return null
            return SeatMapMappers.cleanSelection(selection)
        }

        @JvmStatic
        fun applySeatMapDefaults(value: Any?): SeatMap? {
            val map = value as? SeatMap ?: return null
            return SeatMapMappers.cleanSeatMap(map)
        }

        @JvmStatic
        fun applyCabinDefaults(value: Any?): SeatRow? {
            val row = value as? SeatRow ?: return null
            return SeatMapMappers.cleanDeck(row)
        }

        @JvmStatic
        fun applySeatInfoDefaults(value: Any?): SeatElement? {
            val seat = value as? SeatElement ?: return null
            return SeatMapMappers.cleanSeatInfo(seat)
        }

        @JvmStatic
        fun applySeatDefaults(value: Any?): CabinSection? {
            val summary = value as? CabinSection ?: return null
            return SeatMapMappers.cleanSummary(summary)
        }

        @JvmStatic
        fun applyZoneDefaults(value: Any?): Legend? {
            val zone = value as? Legend ?: return null
            return SeatMapMappers.cleanZone(zone)
        }
    }
}
