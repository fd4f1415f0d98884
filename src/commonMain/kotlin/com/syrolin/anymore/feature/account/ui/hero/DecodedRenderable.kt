package com.syrolin.anymore.feature.account.ui.hero

import com.syrolin.lib.image.Decoded

internal expect fun Decoded.isRenderable(): Boolean
