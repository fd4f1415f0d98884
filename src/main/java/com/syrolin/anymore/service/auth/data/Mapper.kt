/*
 * Maps auth domain credentials onto API request objects, adding the device identity each request
 * needs: login and register take Environment.device.name, while both reset requests take
 * LightDatabase.deviceId.
 */
package com.syrolin.anymore.service.auth.data

import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.service.auth.domain.LoginCredentials
import com.syrolin.anymore.service.auth.domain.RegisterCredentials
import com.syrolin.anymore.service.auth.domain.ResetPasswordCredentials
import com.syrolin.anymore.service.auth.domain.ResetVerifyCodeRequest
import com.syrolin.lib.environment.Environment

/**
 * Convert UI credentials to API request objects.
 */
fun LoginCredentials.toLoginApiRequest() = LoginApi.Request(
    username = username,
    password = password,
    device_name = Environment.device.name
)

fun RegisterCredentials.toRegisterApiRequest() = RegisterApi.Request(
    username = username,
    password = password,
    device_name = Environment.device.name
)

/**
 * Reads LightDatabase.deviceId at call time, so the request carries whatever value is stored at
 * that moment.
 */
fun ResetVerifyCodeRequest.toSendVerifyCodeApiRequest() = ResetPasswordApi.SendVerifyCodeRequest(
    username = username,
    mobile = mobile,
    device_id = LightDatabase.deviceId
)

/**
 * Copies confirmPassword as is; this mapper does not compare it with newPassword.
 */
fun ResetPasswordCredentials.toResetApiRequest() = ResetPasswordApi.ResetRequest(
    username = username,
    mobile = mobile,
    code = code,
    newPassword = newPassword,
    confirmPassword = confirmPassword,
    device_id = LightDatabase.deviceId
)
