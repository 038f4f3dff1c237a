/*
 * Serializable list item that carries no state; its instances differ only by identity.
 */
package com.lanrifen.features.law.qa.domain

import com.lanrifen.ui.list.ListItem
import java.io.Serializable

class QuestionsDivider : Serializable, ListItem
