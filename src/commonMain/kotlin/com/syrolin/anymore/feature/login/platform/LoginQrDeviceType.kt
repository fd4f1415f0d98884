package com.syrolin.anymore.feature.login.platform



expect fun loginQrDeviceType(): String
