/*
 * Lists the lifecycle states of a connection, from INIT to CLOSED.
 */
package com.evtefen.im.sdk

enum class State {
    INIT,
    CONNECTING,
    ONLINE,
    RECONNECTING,
    CLOSED
}
