package com.syrolin.lib.web.bridge

/** Bridge 内部日志接口。 */
interface WebLogger {
    fun d(tag: String, message: String)
    /**
     * Both message and throwable may be omitted or null.
     */
    fun e(tag: String, message: String? = null, throwable: Throwable? = null)
}

/** Drops every message: the bridge logs nothing unless a logger is given. */
object NoOpWebLogger : WebLogger {
    override fun d(tag: String, message: String) = Unit
    override fun e(tag: String, message: String?, throwable: Throwable?) = Unit
}
