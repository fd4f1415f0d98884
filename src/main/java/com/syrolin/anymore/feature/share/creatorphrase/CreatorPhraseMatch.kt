/*
 * Turns a backend resolve result into a display model, converting the API target string to an enum
 * and exposing whether the target is a share.
 */
package com.syrolin.anymore.feature.share.creatorphrase

import com.syrolin.anymore.service.share.domain.CreatorPhraseResolveResult

/**
 * creator 短语命中结果。
 * 仅在后端确认后生成，不承担本地候选结构。
 */
internal data class CreatorPhraseMatch(
    val phrase: String,
    val targetType: CreatorPhraseTargetType,
    val deeplink: String,
    val title: String,
    val creatorNickname: String,
    val creatorAvatar: String,
) {
    /**
     * True only for Share; Profile and ProfileDir give false.
     */
    val opensShare: Boolean
        get() = targetType == CreatorPhraseTargetType.Share
}

/**
 * 将后端确认结果转换为可展示的模型。
 * 只拒绝未命中、未知目标类型或缺少短语、跳转链接的结果。
 */
internal fun CreatorPhraseResolveResult.toConfirmedMatch(): CreatorPhraseMatch? {
    if (!matched) return null
    // An unmatched target string yields null instead of an error.
    val targetType = CreatorPhraseTargetType.fromApi(targetType) ?: return null
    // Title, nickname and avatar pass through unchecked and may be empty.
    if (phrase.isEmpty() || deeplink.isEmpty()) return null
    return CreatorPhraseMatch(
        phrase = phrase,
        targetType = targetType,
        deeplink = deeplink,
        title = title,
        creatorNickname = creatorNickname,
        creatorAvatar = creatorAvatar,
    )
}
