/*
 * Content-type lambda for the milestone grid that gives every index the same null type.
 */
package com.syrolin.anymore.feature.checkin.ui

class MilestoneContentTypeFunction(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // 不区分内容类型：只访问元素，始终返回 null
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here.
        items.get(index)
        return null
    }
}
