package com.syrolin.lib.utils

actual val compress: CompressProtocol
    get() = AndroidCompress()
