/*
 * Pairs a section timestamp with the messages listed under it.
 */
package com.syrolin.anymore.feature.messages.ui.notifications.thread

internal data class MessageDayGroup(
    val sectionTimestamp: Long,
    val items: List<Contract.MessageUi>,
)
