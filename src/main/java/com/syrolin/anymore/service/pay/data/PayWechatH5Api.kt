/*
 * Models a WeChat H5 payment response holding one URL.
 */
package com.syrolin.anymore.service.pay.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object PayWechatH5Api {
  /**
   * Decodes from the JSON key h5_url.
   */
  @Serializable
  data class Response(
    @SerialName("h5_url")
    val h5Url: String
  )
}
