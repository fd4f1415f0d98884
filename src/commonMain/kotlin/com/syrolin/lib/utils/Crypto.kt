package com.syrolin.lib.utils



expect val crypto: CryptoProtocol
