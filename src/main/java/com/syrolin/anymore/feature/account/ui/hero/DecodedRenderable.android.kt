package com.syrolin.anymore.feature.account.ui.hero

import com.syrolin.lib.image.Decoded

/** On Android every decoded image can be rendered. */
internal actual fun Decoded.isRenderable(): Boolean = true
