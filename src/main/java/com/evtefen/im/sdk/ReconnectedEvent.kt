/*
 * Immutable value holding the ConnectResult of a completed reconnect.
 */
package com.evtefen.im.sdk

data class ReconnectedEvent(val result: ConnectResult)
