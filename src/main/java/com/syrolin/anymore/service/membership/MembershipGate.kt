/*
 * Checks through MembershipWiring's current-membership query whether the user may preview files or
 * batch-delete, and sends membership upgrade prompts through BusinessSession. ensureCanPreviewFile
 * joins both halves: it runs the preview check and, on refusal, asks for a FilePreview upgrade.
 * isPreviewDeniedMessage lets callers spot server text that means preview was refused.
 */
package com.syrolin.anymore.service.membership

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.api.provider.MembershipUpgradeReason
import com.syrolin.anymore.service.membership.domain.hasFilePreviewBenefit
import com.syrolin.anymore.service.membership.domain.isPaidMember
import com.syrolin.lib.foundation.AppResult

/**
 * 会员权益门禁：文件预览、批量删除与会员升级引导。
 */
object MembershipGate {
    /** 文件预览权益；以当前会员权益为准。 */
    suspend fun canPreviewFile(): Boolean {
        val result = MembershipWiring.getCurrentMembershipUseCase()
        // A successful query with null data denies preview, while any non-Success result skips
        // this block and allows it.
        if (result is AppResult.Success) {
            val m = result.data ?: return false
            return m.hasFilePreviewBenefit()
        }
        // 无法查询会员状态时放行。
        return true
    }

    /** 批量删除；仅付费会员放行。 */
    suspend fun canBatchDelete(): Boolean {
        val result = MembershipWiring.getCurrentMembershipUseCase()
        // Unlike the preview check, a failed query and null data both deny here.
        val m = (result as? AppResult.Success)?.data ?: return false
        return m.isPaidMember()
    }

    /** 预览入口前置门禁；无预览权益时触发会员升级引导。 */
    suspend fun ensureCanPreviewFile(
        isVideo: Boolean = false,
    ): Boolean {
        val allowed = canPreviewFile()
        if (!allowed) requestUpgrade(isVideo = isVideo)
        return allowed
    }

    fun requestUpgrade(
        prompt: Boolean = true,
        isVideo: Boolean = false,
    ) = BusinessSession.requestMembershipUpgrade(
        reason = MembershipUpgradeReason.FilePreview,
        prompt = prompt,
        isVideo = isVideo,
    )

    /** 触发分享封面流量相关的会员升级引导。 */
    fun requestShareCoverTrafficUpgrade() = BusinessSession.requestMembershipUpgrade(
        reason = MembershipUpgradeReason.ShareCoverTraffic,
    )

    fun isPreviewDeniedMessage(message: String?): Boolean {
        // A null, empty or whitespace-only message returns false before any marker is compared.
        val m = message?.trim().orEmpty()
        if (m.isEmpty()) return false
        return PREVIEW_DENIED_MARKERS.any { marker ->
            m.contains(marker, ignoreCase = true)
        }
    }

    private val PREVIEW_DENIED_MARKERS = listOf(
        "不支持文件预览",
        "不支援檔案預覽",
        "文件预览为会员",
        "檔案預覽為會員",
        "File preview is a member",
        "does not support file preview",
    )
}
