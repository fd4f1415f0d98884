package com.syrolin.anymore.feature.relations.ui

/**
 * 列表行上要展示的标题与副标题。
 */
data class RelationRowText(
    val title: String,
    val preview: String,
)
