/*
 * Enumerates the two acknowledgement modes, PerFrame and Batched.
 */
package com.evtefen.im.sdk

enum class AckMode {
    PerFrame,
    Batched,
}
