package com.syrolin.lib.utils

actual fun getCrypto(): CryptoProtocol = AndroidCrypto()
