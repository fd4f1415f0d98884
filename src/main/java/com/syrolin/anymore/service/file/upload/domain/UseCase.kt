package com.syrolin.anymore.service.file.upload.domain

private const val LOG_TAG = "service-file-upload/UseCase"

/**
 * File-private, so only code in this file can show this message.
 */
private const val NETWORK_ERROR = "网络异常，请稍后重试"
