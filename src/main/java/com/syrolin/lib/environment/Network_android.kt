/*
 * Android getNetwork; AndroidNetwork holds no state, so any instance gives the same results.
 */
package com.syrolin.lib.environment

actual fun getNetwork(): NetworkProtocol = AndroidNetwork()
