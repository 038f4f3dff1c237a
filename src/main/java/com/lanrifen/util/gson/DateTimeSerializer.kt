/*
 * Gson serializer that converts each DateTime to UTC before printing, so any zone is written with
 * a Z offset and reads back as the same instant.
 */
package com.lanrifen.util.gson

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Writes a DateTime as ISO-8601 in UTC, e.g. 2024-06-01T08:00:00.000Z.
 */
class DateTimeSerializer : JsonSerializer<DateTime> {
    override fun serialize(src: DateTime, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.toDateTime(DateTimeZone.UTC).toString())
}
