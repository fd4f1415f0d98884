package com.syrolin.anymore.service.file.download.domain

/**
 * Private to this file, so other files cannot use this message.
 */
private const val NETWORK_ERROR = "网络异常，请稍后重试"

private const val LOG_TAG = "service-file-download/UseCase"
