package com.syrolin.lib.web.bridge

/**
 * Evaluates a JavaScript snippet
 */
internal fun interface JsRuntime {
    /**
     * This returns nothing, so callers cannot read the script's result here.
     */
    fun evaluate(script: String)
}
