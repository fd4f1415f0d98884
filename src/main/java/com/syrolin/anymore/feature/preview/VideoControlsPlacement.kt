/*
 * Enumerates the three positions video controls can take.
 */
package com.syrolin.anymore.feature.preview

enum class VideoControlsPlacement {
  Overlay,
  DockedBottom,
  PageBottom,
}
