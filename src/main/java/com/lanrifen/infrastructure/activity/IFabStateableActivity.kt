/*
 * Routes activity lifecycle and result callbacks to the current state through a StateChanger that
 * is built in onCreate. Resume, pause and destroy are always forwarded, and the lambda returns
 * true. Permission results, activity results and back presses go to the superclass only when
 * tryDelegateEvent returns false.
 */
package com.lanrifen.infrastructure.activity

import android.content.Intent
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.lanrifen.infrastructure.state.ActivityState
import com.lanrifen.infrastructure.state.StateChanger
import com.lanrifen.infrastructure.state.Stateable

/**
 * [IFabActivity] whose lifecycle events are delegated to the current [ActivityState].
 */

abstract class IFabStateableActivity<STATE : ActivityState<STATE_CONTEXT>, STATE_CONTEXT : IFabActivity<Any, CONTENT_BINDING, TEMPLATE_BINDING>, CONTENT_BINDING : ViewBinding, TEMPLATE_BINDING : ViewBinding>
    : IFabActivity<Any, CONTENT_BINDING, TEMPLATE_BINDING>(), Stateable<STATE, STATE_CONTEXT> {

    /**
     * Set in onCreate; any callback that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stateChanger: StateChanger<STATE, STATE_CONTEXT>

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is unchecked, so the concrete subclass must itself be a STATE_CONTEXT.
        stateChanger = StateChanger(this as STATE_CONTEXT)
    }

    override fun provideStateChanger(): StateChanger<STATE, STATE_CONTEXT> {
        return stateChanger
    }

    override fun setState(newState: STATE) = super.setState(newState)

    override fun onResume() {
        super.onResume()
        stateChanger.tryDelegateEvent {
            it.onActivityResumed()
            true
        }
    }

    override fun onPause() {
        // The state is told of the pause before super.onPause runs, the reverse of onResume, where
        // the superclass goes first.
        stateChanger.tryDelegateEvent {
            it.onActivityPaused()
            true
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A false result from the state's handler leaves the permission result to the superclass.
        if (!stateChanger.tryDelegateEvent { it.onRequestPermissionsResultHandled(requestCode, permissions, grantResults) }) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!stateChanger.tryDelegateEvent { it.onActivityResultHandled(requestCode, resultCode, data) }) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stateChanger.tryDelegateEvent {
            it.onActivityDestroy()
            true
        }
    }

    override fun onBackPressed() {
        if (!stateChanger.tryDelegateEvent { it.onBackPressHandled() }) {
            super.onBackPressed()
        }
    }
}
