/*
 * Room access to questions, which carry read and saved flags.
 */
package com.lanrifen.model.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrifen.model.Question

@Dao
interface QuestionDao {
    /**
     * REPLACE overwrites an existing question, so changed flags replace the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun forcePersist(question: Question)

    /**
     * IGNORE skips questions whose key already exists, keeping their stored flags.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun persistAll(questions: List<Question>)

    /**
     * Returns ids only, not whole questions.
     */
    @Query("SELECT id FROM question WHERE read = :isRead")
    fun findAllQuestionsWithReadState(isRead: Boolean): List<Long>

    @Query("SELECT id FROM question WHERE saved = :isSaved")
    fun findAllQuestionsWithSavedState(isSaved: Boolean): List<Long>
}
