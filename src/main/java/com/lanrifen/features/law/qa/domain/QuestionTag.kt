package com.lanrifen.features.law.qa.domain

import java.io.Serializable

/**
 * A label shown in a question's tag line.
 */
data class QuestionTag(val name: String) : Serializable
