/*
 * A result that is a success, an expected failure, or a thrown exception.
 */
package com.syrolin.lib.foundation

sealed class AppResult<out T, out E> {
    data class Success<T>(val data: T? = null) : AppResult<T, Nothing>()
    data class Failure<E>(val error: E? = null) : AppResult<Nothing, E>()
    data class Exception(val throwable: Throwable) : AppResult<Nothing, Nothing>()
}
