/*
 * Message type codes, page sizes for thread and offline-pull loading, and the per-batch cap on
 * synced messages.
 */
package com.syrolin.anymore.service.im.domain

/**
 * 分页、同步批次与消息类型码。
 */
object ImConstants {
    /** 消息类型码 */
    const val MSG_TYPE_IMAGE = 2
    const val MSG_TYPE_STICKER = 7
    const val MSG_TYPE_LINK = 10

    const val THREAD_INITIAL_LIMIT = 50
    const val THREAD_OLDER_PAGE_SIZE = 30
    const val PULL_OFFLINE_PAGE_LIMIT = 100
    const val SYNC_BATCH_MAX_MESSAGES = 2000
}
