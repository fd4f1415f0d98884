/*
 * Maps only the Success value, keeping Failure and Exception, whose types fit any R.
 */
@file:JvmName("AppResultKt")

package com.syrolin.lib.foundation

inline fun <T, E, R> AppResult<T, E>.map(transform: (T) -> R): AppResult<R, E> {
    return when (this) {
        is AppResult.Success -> AppResult.Success(data?.let(transform))
        is AppResult.Failure -> AppResult.Failure(error)
        is AppResult.Exception -> AppResult.Exception(throwable)
    }
}
