/*
 * Platform implementation: liveness capture always reports as supported and is handled by the
 * coordinator.
 */
@file:JvmName("LivenessCaptureCoordinatorKt")

package com.syrolin.anymore.feature.account.ui.identity

actual suspend fun pickLivenessVideo(): String? = LivenessCaptureCoordinator.capture()

actual fun isLivenessCaptureSupported(): Boolean = true
