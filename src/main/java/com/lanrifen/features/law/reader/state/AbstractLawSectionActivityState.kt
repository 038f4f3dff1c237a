/*
 * Common base for states applied to a LawReaderActivity, fixing that context type.
 */
package com.lanrifen.features.law.reader.state

import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractLawSectionActivityState : ActivityState<LawReaderActivity>()
