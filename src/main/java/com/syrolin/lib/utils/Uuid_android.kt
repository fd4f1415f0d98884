/*
 * Supplies the UuidProtocol, constructing a new AndroidUuid on every call.
 */
package com.syrolin.lib.utils

fun getUuid(): UuidProtocol {
    return AndroidUuid()
}
