package com.syrolin.anymore.feature.im.ui.thread

/**
 * 列表项目的默认内容类型选择器，对任意项目都返回 null。
 *
 * @return 始终返回 null 的选择器。
 */
private fun nullItemKey(): (Any?) -> Any? = { null }
