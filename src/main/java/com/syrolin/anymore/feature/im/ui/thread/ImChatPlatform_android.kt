/*
 * Android implementation of the shared platform check, and it always reports true.
 */
package com.syrolin.anymore.feature.im.ui.thread

internal actual fun usesAndroidChatComposer(): Boolean = true
