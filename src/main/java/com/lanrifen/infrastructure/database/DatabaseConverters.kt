/*
 * Room type converters that store Joda DateTime values as epoch-millisecond longs and the
 * NoteType, VolumeType and IFabLanguage enums as their constant names, mapping null to null in
 * both directions.
 */
package com.lanrifen.infrastructure.database

import androidx.room.TypeConverter
import com.lanrifen.infrastructure.locale.IFabLanguage
import com.lanrifen.model.NoteType
import com.lanrifen.model.VolumeType
import org.joda.time.DateTime

class DatabaseConverters {

    @TypeConverter
    fun dateTimeFromTimestamp(value: Long?) = value?.let { DateTime(it) }

    @TypeConverter
    fun dateTimeToTimestamp(date: DateTime?) = date?.millis

    /**
     * valueOf throws IllegalArgumentException for a name with no matching constant, as do the
     * other two enum readers, so renaming a constant makes rows stored under the old name
     * unreadable.
     */
    @TypeConverter
    fun noteTypeFromString(value: String?) = value?.let { NoteType.valueOf(it) }

    @TypeConverter
    fun noteTypeToString(noteType: NoteType?) = noteType?.name

    @TypeConverter
    fun volumeTypeFromString(value: String?) = value?.let { VolumeType.valueOf(it) }

    @TypeConverter
    fun volumeTypeToString(volumeType: VolumeType?) = volumeType?.name

    @TypeConverter
    fun languageFromString(value: String?) = value?.let { IFabLanguage.valueOf(it) }

    @TypeConverter
    fun languageToString(language: IFabLanguage?) = language?.name
}
