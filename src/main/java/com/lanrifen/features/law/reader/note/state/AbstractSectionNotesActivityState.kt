/*
 * Common base for the states of SectionNotesActivity, binding ActivityState to that activity type.
 */
package com.lanrifen.features.law.reader.note.state

import com.lanrifen.features.law.reader.note.SectionNotesActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractSectionNotesActivityState : ActivityState<SectionNotesActivity>()
