/*
 * Describes what to preview: an image or a video, both keyed by a global file id.
 */
package com.syrolin.anymore.feature.preview

sealed interface PreviewRoute {
  data class Image(val globalFileId: Int, val fileName: String = "") : PreviewRoute
  data class Video(val globalFileId: Int, val fileName: String = "", val shareUuid: String? = null) : PreviewRoute
}
