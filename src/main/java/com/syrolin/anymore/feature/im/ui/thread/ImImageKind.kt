/*
 * Lists image formats, with Other standing for anything outside the four named kinds.
 */
package com.syrolin.anymore.feature.im.ui.thread

enum class ImImageKind {
    Jpeg,
    Png,
    Gif,
    Webp,
    Other,
}
