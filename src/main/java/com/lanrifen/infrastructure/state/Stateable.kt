/*
 * Lets an owner switch state through the StateChanger it provides.
 */
package com.lanrifen.infrastructure.state

interface Stateable<STATE : AbstractState<STATE_CONTEXT>, STATE_CONTEXT : Any> {
	fun provideStateChanger(): StateChanger<STATE, STATE_CONTEXT>

	fun setState(newState: STATE) {
		provideStateChanger().changeState(newState)
	}
}
