@file:JvmName("LivenessCaptureCoordinatorKt")

package com.syrolin.anymore.feature.account.ui.identity



expect suspend fun pickLivenessVideo(): String?

expect fun isLivenessCaptureSupported(): Boolean
