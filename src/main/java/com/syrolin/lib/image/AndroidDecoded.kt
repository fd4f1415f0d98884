package com.syrolin.lib.image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/**
 * An image decoded on Android: the drawable that Coil made, started if it is animated.
 */
class AndroidDecoded(val drawable: Drawable) : Decoded {
    override fun close() {
        (drawable as? Animatable)?.stop()
    }
}
