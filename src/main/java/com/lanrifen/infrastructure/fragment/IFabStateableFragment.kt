/*
 * Base fragment that sends lifecycle and result callbacks to its current state through a
 * StateChanger built on every onViewCreated. Resume and view destruction are always sent, with the
 * lambda reporting them as handled. Permission and activity results fall back to the superclass
 * handlers when tryDelegateEvent returns false.
 */
package com.lanrifen.infrastructure.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.lanrifen.infrastructure.state.FragmentState
import com.lanrifen.infrastructure.state.StateChanger
import com.lanrifen.infrastructure.state.Stateable

abstract class IFabStateableFragment<STATE : FragmentState<STATE_CONTEXT>, STATE_CONTEXT : IFabFragment<*,CONTENT_BINDING, TEMPLATE_BINDING>,
        CONTENT_BINDING : ViewBinding, TEMPLATE_BINDING : ViewBinding>
    : IFabFragment<STATE_CONTEXT, CONTENT_BINDING, TEMPLATE_BINDING>(), Stateable<STATE, STATE_CONTEXT> {
    /**
     * Any forwarded callback before the first onViewCreated throws
     * UninitializedPropertyAccessException. The changer is replaced whenever the view is
     * recreated.
     */
    private lateinit var stateChanger: StateChanger<STATE, STATE_CONTEXT>
    override fun provideStateChanger(): StateChanger<STATE, STATE_CONTEXT> = stateChanger
    override fun setState(newState: STATE) = super.setState(newState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        stateChanger = StateChanger(this as STATE_CONTEXT)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        stateChanger.tryDelegateEvent { state ->
            state.onFragmentResumed()
            true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)  {
        // When tryDelegateEvent returns false, IFabFragment's handler runs, which tries the app's
        // permissions utility.
        if (!stateChanger.tryDelegateEvent { state ->
                state.onRequestPermissionsResultHandled(requestCode,permissions, grantResults)
        }) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!stateChanger.tryDelegateEvent { state ->
                state.onActivityResultHandled(requestCode, resultCode, data)
        }) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view, and with it the bindings, is already gone when the state hears about the
        // destruction.
        stateChanger.tryDelegateEvent { state ->
            state.onFragmentDestroy()
            true
        }
    }
}
