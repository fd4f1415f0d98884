package com.syrolin.lib.utils

expect fun getCompress(): CompressProtocol
