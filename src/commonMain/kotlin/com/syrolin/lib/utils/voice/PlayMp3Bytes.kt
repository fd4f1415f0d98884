package com.syrolin.lib.utils.voice



expect fun playMp3Bytes(bytes: ByteArray)
