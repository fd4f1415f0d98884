package com.syrolin.lib.utils

expect fun getCrypto(): CryptoProtocol
