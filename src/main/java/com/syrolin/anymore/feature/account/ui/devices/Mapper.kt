/*
 * Turns a domain login device into a display item and shows "-" for a blank IP or a missing login
 * time.
 */
package com.syrolin.anymore.feature.account.ui.devices

import com.syrolin.anymore.service.account.domain.LoginDevice
import com.syrolin.lib.utils.Utils

fun LoginDevice.toUi(): Contract.DeviceUi =
    Contract.DeviceUi(
        id = id,
        deviceName = deviceName,
        deviceType = deviceType,
        ipAddress = ipAddress.orEmpty().ifBlank { "-" },
        loginTimeDisplay = if (createdAt > 0) {
            // createdAt is in seconds, and a zero or negative value shows "-".
            Utils.time.formatDateFromTimestampSeconds(createdAt)
        } else {
            "-"
        },
        isCurrentDevice = isCurrentDevice,
    )
