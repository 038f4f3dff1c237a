/*
 * Serializable value that pairs a chapter id with a section id and is compared by value.
 */
package com.lanrifen.features.law.qa.domain

import java.io.Serializable

data class LawFilter(val chapterId: Long, val sectionId: Long): Serializable
