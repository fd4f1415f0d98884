package com.syrolin.lib.utils

actual fun getCompress(): CompressProtocol = AndroidCompress()
