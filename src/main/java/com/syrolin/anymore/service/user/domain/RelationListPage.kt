/*
 * One page of a relation list, with a cursor for the next page.
 */
package com.syrolin.anymore.service.user.domain

data class RelationListPage(
    val list: List<RelationUser>,
    val nextCursor: Long,
    val hasMore: Boolean,
    val total: Int,
)
