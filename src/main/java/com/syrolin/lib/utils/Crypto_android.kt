package com.syrolin.lib.utils

actual val crypto: CryptoProtocol
    get() = AndroidCrypto()
