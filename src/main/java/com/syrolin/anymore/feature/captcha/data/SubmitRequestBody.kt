package com.syrolin.anymore.feature.captcha.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubmitRequestBody(
    val id: String,
    @SerialName("answer") val targetCount: Int,
    @SerialName("clicks") val targetMarkers: List<List<Int>>? = null,
    @SerialName("suggested_pose") val behavioralState: String,
    @SerialName("pose_data") val behavioralTrajectory: String
)
