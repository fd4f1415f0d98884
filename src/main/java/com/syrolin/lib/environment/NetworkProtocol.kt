/*
 * Network query contract; each AndroidNetwork property reads the live system state.
 */
package com.syrolin.lib.environment

interface NetworkProtocol {
    val currentType: NetworkType
    val currentState: NetworkState
}
