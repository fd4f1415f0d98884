/*
 * Models the WeChat app payment response as a set of serializable string fields.
 */
package com.syrolin.anymore.service.pay.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object PayWechatAppApi {
  /**
   * The JSON key package maps to packageValue, and every field must be present when decoding.
   */
  @Serializable
  data class Response(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    @SerialName("package")
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String
  )
}
