/*
 * Reports that sprite previews are available on Android.
 */
package com.syrolin.anymore.capacity.videosprite.preview

actual fun supportsVideoSpritePreview(): Boolean = true
