/*
 * Result of reading image bytes: the bytes themselves, too large, or missing.
 */
package com.syrolin.anymore.feature.im.ui.thread

private sealed interface ReadImageBytes {
  data class Ok(val bytes: ByteArray) : ReadImageBytes

  data object TooLarge : ReadImageBytes

  data object Missing : ReadImageBytes
}
