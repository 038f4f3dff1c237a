/*
 * Declares hooks that lock a request and unlock it separately on success or failure, plus a shared
 * no-op instance.
 */
package com.lanrifen.infrastructure.network

interface LockableRequest {
    fun lock()
    fun unlockOnSuccess()
    fun unlockOnFailure()

    companion object {
        // Shared singleton whose methods ignore every call, for callers that need no locking.
        val DO_NOTHING = object : LockableRequest {
            override fun lock() {
                // do nothing
            }

            override fun unlockOnSuccess() {
                // do nothing
            }

            override fun unlockOnFailure() {
                // do nothing
            }
        }
    }
}
