package com.belnevio.sse.serialization.adapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.belnevio.sse.serialization.annotations.SerializeNull

/**
 * The GsonSerializableAsNullConverter is a class used by GSON to distinguish which [TypeAdapter] should be
 * used for a [type] being serialized or deserialized. This converter will return a [SerializeNullAdapter]
 * only when fields in the object being serialized contain the [SerializeNull] annotation.
 */
internal class GsonSerializableAsNullConverter : TypeAdapterFactory {
    override fun <T : Any> create(
        gson: Gson,
        type: TypeToken<T>,
    ): TypeAdapter<T>? {
        // Only fields declared on this exact class are checked, not inherited ones.
        val fields = type.rawType.declaredFields
        val serializeNullFields = fields.flatMap { field ->
            val serialized = field.declaredAnnotations.find { it is SerializedName }
                as? SerializedName
            // The JSON key from @SerializedName is used when present, so names match the keys in
            // the written tree.
            val fieldName = serialized?.value ?: field.name
            field.declaredAnnotations.map { fieldName to it }
        }.filter { (_, annotation) -> annotation is SerializeNull }.map { (fieldName, _) -> fieldName }

        // Names of the fields without @SerializeNull; their null values are left out when writing
        val otherFields = fields.filter { field -> field.declaredAnnotations.none { it is SerializeNull } }.map { field ->
            val serialized = field.declaredAnnotations.find { it is SerializedName }
                as? SerializedName
            serialized?.value ?: field.name
        }
        // Returning null lets Gson fall through to the next factory for types without
        // @SerializeNull.
        return if (serializeNullFields.isNotEmpty()) {
            // Passing this factory lets the adapter skip itself when asking Gson for the delegate.
            SerializeNullAdapter(gson, this, type, otherFields)
        } else {
            null
        }
    }
}
