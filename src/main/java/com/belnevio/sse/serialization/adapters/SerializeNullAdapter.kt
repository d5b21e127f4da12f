/*
 * Writes a value through the adapter Gson picks after skipping the given factory, which keeps it
 * from looping back here. It then removes listed names whose value is null and writes the tree
 * with null output on, so other nulls are kept. Reads go straight to that delegate.
 */
package com.belnevio.sse.serialization.adapters

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The SerializeNullAdapter writes the given object as though [com.google.gson.GsonBuilder.serializeNulls]
 * were applied, except that null values of the fields listed in [fieldNames] are left out.
 */
internal class SerializeNullAdapter<T>(
    gson: Gson,
    converter: TypeAdapterFactory,
    token: TypeToken<T>,
    private val fieldNames: List<String>,
) : TypeAdapter<T>() {
    val delegateAdapter = gson.getDelegateAdapter(converter, token)
    val elementAdapter = gson.getAdapter(JsonElement::class.java)

    override fun read(reader: JsonReader?): T {
        return delegateAdapter.read(reader)
    }

    override fun write(
        writer: JsonWriter,
        value: T,
    ) {
        val tree = delegateAdapter.toJsonTree(value)
        // Non-object trees have no named fields to filter, so they are written unchanged.
        if (!tree.isJsonObject) {
            elementAdapter.write(writer, tree)
            return
        }
        val json = tree.asJsonObject
        val oldSerializeNulls = writer.serializeNulls
        writer.serializeNulls = true
        // With fieldNames [a] and tree {a:null,b:null}, this writes {"b":null}.
        fieldNames.filter { json[it] is JsonNull }.forEach { json.remove(it) }
        elementAdapter.write(writer, json)
        writer.serializeNulls = oldSerializeNulls
    }
}
