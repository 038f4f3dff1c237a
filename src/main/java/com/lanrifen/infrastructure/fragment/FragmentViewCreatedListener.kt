/*
 * IFabFragment calls this last in onViewCreated, passing itself cast to FRAGMENT.
 */
package com.lanrifen.infrastructure.fragment

import androidx.fragment.app.Fragment

interface FragmentViewCreatedListener<in FRAGMENT : Fragment> {
    fun onFragmentViewCreated(fragment: FRAGMENT)
}
