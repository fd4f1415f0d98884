/*
 * Keeps one file-private constant, the initial thread limit, set to 50.
 */
package com.syrolin.anymore.service.im.store

private object ImConstantsCompat {
    const val THREAD_INITIAL_LIMIT = 50
}
