package com.lanrifen.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import org.joda.time.DateTime

/**
 * Reads an ISO-8601 date string, e.g. 2024-06-01T08:00:00.000Z, into a DateTime.
 */
class DateTimeDeserializer : JsonDeserializer<DateTime> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): DateTime =
        DateTime(json.asString)
}
