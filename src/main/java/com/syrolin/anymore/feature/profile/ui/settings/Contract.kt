/*
 * Defines the MVI contract for the profile settings screen. The screen renders one immutable State
 * snapshot, sends user intents in as Event values, and receives navigation as a one-shot Effect.
 * Transient prompts are not Effects: they are UserMessage values held in State.message and
 * State.errorMessage. The signature-length and pinned-file limits are constants here, and nothing
 * in this file checks them.
 */
package com.syrolin.anymore.feature.profile.ui.settings

import com.syrolin.anymore.service.user.domain.ProfileTheme

/**
 * 个人资料设置功能的契约（MVI）。
 *
 * - Theme、Require Follow、Pinned files（最多 5 条）、Signature（最多 200 字）
 * - Share 与可选的 Cover traffic
 * - 文件选择采用应用内 sheet
 */
object Contract {
    /**
     * Maximum signature length, in characters. State does not truncate or validate signature
     * against it.
     */
    const val SIGNATURE_MAX_LENGTH = 200
    const val MAX_PINNED_FILES = 5

    /**
     * A file already pinned to the profile. Event.RemovePinnedFile refers to it by this Int id.
     */
    data class PinnedFileUi(
        val id: Int,
        val displayName: String,
    )

    /**
     * One selectable row in the in-app picker sheet. Its id is the value stored in
     * State.pickerSelectedIds and carried by Event.TogglePinFile.
     */
    data class PickerFileUi(
        val id: Int,
        val name: String,
        val path: String,
    )

    /** 设置页展示的一次性提示。 */
    sealed interface UserMessage {
        data object SaveSuccess : UserMessage

        data object SaveFailed : UserMessage

        data object LoadFailed : UserMessage

        data object LinkCopied : UserMessage

        data object PinsUpdated : UserMessage

        data object ShareTrafficSaved : UserMessage

        data object RequireFollowSaved : UserMessage

        data object PosterRenderFailed : UserMessage

        data object PosterSaved : UserMessage

        data object PosterAlbumPermissionDenied : UserMessage

        /**
         * Unlike the fixed data-object messages, this one carries its own text to display.
         */
        data class PosterSaveFailed(val text: String) : UserMessage

        /**
         * Holds error text from the remote side as-is, instead of mapping it to a fixed message.
         */
        data class RemoteError(val text: String) : UserMessage

        data object LoadFilesFailed : UserMessage
    }

    /** 设置页完整 UI 状态。 */
    data class State(
        // —— Profile data ——
        val isLoading: Boolean = true,
        val isSaving: Boolean = false,
        val isExportingQr: Boolean = false,
        val statsDays: Int = 7,
        val views: Int = 0,
        val downloads: Int = 0,
        val transfers: Int = 0,
        val profileUrl: String = "",
        val username: String = "",
        val displayName: String = "",
        val avatarUrl: String = "",
        val signature: String = "",
        val savedSignature: String = "",
        val isSavingSignature: Boolean = false,
        val theme: ProfileTheme = ProfileTheme.Spring,
        val requireFollow: Boolean = false,
        // —— Pinned files ——
        val pinnedFiles: List<PinnedFileUi> = emptyList(),
        val showPinDialog: Boolean = false,
        val pickerFiles: List<PickerFileUi> = emptyList(),
        val pickerLoading: Boolean = false,
        val pickerSelectedIds: Set<Int> = emptySet(),
        val isSavingPins: Boolean = false,
        // —— Share ——
        val shareCoverTraffic: Boolean = false,
        /** 是否提供 cover traffic 开关。 */
        val shareCoverTrafficAvailable: Boolean = false,
        /** 是否支持导出并分享二维码海报。 */
        val supportsQrShare: Boolean = false,
        val message: UserMessage? = null,
        val errorMessage: UserMessage? = null,
    ) {
        /**
         * Trims only the draft before comparing it with savedSignature. For example, a draft of
         * "hi " against a saved "hi" gives false, so trailing-space edits do not enable saving.
         */
        val isSignatureDirty: Boolean get() = signature.trim() != savedSignature
    }

    /** 用户意图。 */
    sealed interface Event {
        data object SaveSharePrefs : Event

        data object SaveSignature : Event

        data class SignatureChange(val value: String) : Event

        data class ThemeChange(val theme: ProfileTheme) : Event

        data class RequireFollowChange(val value: Boolean) : Event

        data class ShareCoverTrafficChange(val value: Boolean) : Event

        data object CopyProfileLink : Event

        data object PreviewProfile : Event

        data object OpenPinDialog : Event

        data object DismissPinDialog : Event

        data class TogglePinFile(val fileId: Int) : Event

        data object SavePins : Event

        data class RemovePinnedFile(val fileId: Int) : Event

        data object SaveQrPoster : Event

        /** 分享二维码海报。 */
        data object ShareQrPoster : Event

        /**
         * Clears the message held in State, so the prompt is not shown again on the next render.
         */
        data object DismissMessage : Event
    }

    /** 一次性副作用。 */
    sealed interface Effect {
        /**
         * Sent as an Effect rather than stored in State, so it is consumed once. It carries the
         * username of the profile to preview.
         */
        data class NavigateToPreview(val username: String) : Effect
    }
}
