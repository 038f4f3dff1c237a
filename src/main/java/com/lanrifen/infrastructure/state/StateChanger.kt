/*
 * Tracks the current and previous state for one context. When switching, the old state is recorded
 * and left before the new one is applied.
 */
package com.lanrifen.infrastructure.state

import com.orhanobut.logger.Logger

class StateChanger<STATE : AbstractState<STATE_CONTEXT>, STATE_CONTEXT : Any> constructor(private val stateContext: STATE_CONTEXT) {

	var currentState: STATE? = null

	var previousState: STATE? = null

	fun changeState(newState: STATE) {
		Logger.i("Changing state from: {$currentState} to: {$newState}")

		previousState = currentState
		currentState?.onLeavingState(stateContext)

		currentState = newState
		currentState!!.onAppliedState(stateContext)
	}

	/**
	 * Returns false when there is no current state or the delegate declines it.
	 */
	fun tryDelegateEvent(delegate: DelegateEvent<STATE>): Boolean {
		return currentState?.let { delegate.handled(it) } == true
	}
}
