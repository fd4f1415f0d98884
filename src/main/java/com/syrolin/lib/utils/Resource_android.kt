/*
 * Supplies the ResourceProtocol, constructing a new AndroidResource on every call.
 */
package com.syrolin.lib.utils

fun getResource(): ResourceProtocol = AndroidResource()
