package com.syrolin.anymore.feature.preview



expect fun previewUsesImmersiveMediaChrome(): Boolean

expect fun shouldAutoHidePreviewMediaChrome(): Boolean
