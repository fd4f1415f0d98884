/*
 * Hands main-area entry straight to the IM wiring's bootstrap and keeps no state of its own.
 */
package com.syrolin.anymore

import com.syrolin.anymore.service.im.ImWiring

/** 主区入口：IM bootstrap。 */
internal fun bootstrapImOnMainEnter() {
    ImWiring.bootstrapOnMainEnter()
}
