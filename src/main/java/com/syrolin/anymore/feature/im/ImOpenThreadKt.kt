/*
 * Converts between the feature-level thread request and the conversation list's OpenThread effect
 * in both directions, copying session key and title unchanged.
 */
package com.syrolin.anymore.feature.im

import com.syrolin.anymore.feature.im.ui.conversations.Contract

fun ImOpenThread.toListEffect(): Contract.Effect.OpenThread = Contract.Effect.OpenThread(
    sessionKey = sessionKey,
    title = title,
)

fun Contract.Effect.OpenThread.toImOpenThread(): ImOpenThread = ImOpenThread(
    sessionKey = sessionKey,
    title = title,
)
