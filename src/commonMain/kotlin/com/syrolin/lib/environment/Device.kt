package com.syrolin.lib.environment



expect fun getDevice(): DeviceProtocol
