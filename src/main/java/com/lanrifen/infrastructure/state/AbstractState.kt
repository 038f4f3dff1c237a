/*
 * Base for states that store the context passed to their last enter or leave callback;
 * stateContext is unset until one of those runs.
 */
package com.lanrifen.infrastructure.state

abstract class AbstractState<STATE_CONTEXT : Any> {

	protected lateinit var stateContext: STATE_CONTEXT

	open fun onAppliedState(stateContext: STATE_CONTEXT) {
		this.stateContext = stateContext
	}

	open fun onLeavingState(stateContext: STATE_CONTEXT) {
		this.stateContext = stateContext
	}

	override fun toString(): String {
		return javaClass.canonicalName ?: ""
	}
}
