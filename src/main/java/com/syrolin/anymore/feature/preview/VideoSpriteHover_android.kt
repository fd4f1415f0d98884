package com.syrolin.anymore.feature.preview

/** Android 端不启用视频雪碧图悬停预览。 */
internal fun supportsVideoSpriteHoverPreview(): Boolean = false
