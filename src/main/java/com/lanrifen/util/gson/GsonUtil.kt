/*
 * Supplies Gson configured with adapters for Joda DateTime, building a new instance on every read.
 */
package com.lanrifen.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.joda.time.DateTime

object GsonUtil {

    val gson: Gson
        get() = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeSerializer())
            .registerTypeAdapter(DateTime::class.java, DateTimeDeserializer()).create()

}
