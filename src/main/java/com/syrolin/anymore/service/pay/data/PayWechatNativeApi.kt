/*
 * Models a WeChat native payment response carrying a code URL.
 */
package com.syrolin.anymore.service.pay.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object PayWechatNativeApi {
  /**
   * Reads the JSON key code_url, and decoding fails if it is missing.
   */
  @Serializable
  data class Response(
    @SerialName("code_url")
    val codeUrl: String
  )
}
