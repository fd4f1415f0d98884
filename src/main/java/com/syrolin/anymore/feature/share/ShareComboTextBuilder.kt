package com.syrolin.anymore.feature.share

/**
 * 分享文案中发起人名称与文件名的解析：依次取首个非空白值，全部为空时使用兜底文案。
 */
object ShareComboTextBuilder {
    fun resolveSharerName(nickname: String, username: String, appNameFallback: String): String {
        // Picked values come back trimmed; the fallback is returned as passed, without trimming or
        // a blank check.
        return nickname.trim().takeIf { it.isNotBlank() }
            ?: username.trim().takeIf { it.isNotBlank() }
            ?: appNameFallback
    }

    fun resolveFileName(title: String, fileName: String, unnamedFallback: String): String {
        return title.trim().takeIf { it.isNotBlank() }
            ?: fileName.trim().takeIf { it.isNotBlank() }
            ?: unnamedFallback
    }
}
