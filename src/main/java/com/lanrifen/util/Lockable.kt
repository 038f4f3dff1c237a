/*
 * Contract for objects that can be locked and later unlocked.
 */
package com.lanrifen.util

interface Lockable {

    fun lock()
    fun unlock()
}
