package com.syrolin.lib.utils

import java.util.UUID

internal class AndroidUuid : UuidProtocol {
    override fun randomUuidV4(): String {
        return UUID.randomUUID().toString()
    }
}
