package com.syrolin.anymore.feature.account.ui.devices

import com.syrolin.anymore.service.account.domain.LoginDevice
import com.syrolin.lib.utils.Utils

fun LoginDevice.toUi(): Contract.DeviceUi =
    Contract.DeviceUi(
        id = id,
        name = deviceName,
        type = deviceType,
        ipAddress = ipAddress.orEmpty().ifBlank { "-" },
        createdAtText = if (createdAt > 0) {
            // createdAt is passed as seconds; zero or negative values show "-" instead of a date.
            Utils.time.formatDateFromTimestampSeconds(createdAt)
        } else {
            "-"
        },
        isCurrentDevice = isCurrentDevice,
    )
