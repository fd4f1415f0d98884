/*
 * Defines the two hub tabs, whose declaration order sets the tab row order.
 */
package com.syrolin.anymore.feature.messages.ui

internal enum class MessagesHubTab { Notify, Chat }
