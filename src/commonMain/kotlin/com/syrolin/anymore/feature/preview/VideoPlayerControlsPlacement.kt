package com.syrolin.anymore.feature.preview



expect fun videoControlsPlacement(): VideoControlsPlacement

expect fun shouldAutoHideVideoControls(): Boolean
