/*
 * Defines the chat thread screen's contract: the State it renders, the Events it sends, and the
 * one-off Effects sent back. The conversation is a flat list of ThreadRowUi that mixes message
 * rows and day-divider rows, each with its own rowKey. Collectors in this package write parts of
 * State, and ImStickerPack.toUi builds the picker models.
 */
package com.syrolin.anymore.feature.im.ui.thread

import com.syrolin.anymore.service.im.domain.ImMessageType
import com.syrolin.anymore.service.im.domain.ImReportReason
import com.syrolin.anymore.service.im.domain.ImStickerCatalogItem
import com.syrolin.anymore.service.im.domain.ImStickerPack

object Contract {

  // ── Single message row ──────────────────────────────────────────────────────

  data class MessageUi(
    val id: String,
    val text: String,
    val isMine: Boolean,
    val timeLabel: String,
    val timestampMs: Long,
    val msgType: ImMessageType = ImMessageType.Text,
    val staticUrl: String? = null,
    val animatedUrl: String? = null,
    val altText: String? = null,
    val imageUrl: String? = null,
    val imageThumbUrl: String? = null,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
    /** 对端是否已读本条，用于标「已读」 */
    val readByPeer: Boolean = false,
    /** 决定是否显示「已送达 / 已读」文字 */
    val showReadStatus: Boolean = false,
  )

  // ── Day-divider label ───────────────────────────────────────────────────────

  sealed interface DayDividerLabel {
    data object Today : DayDividerLabel
    data object Yesterday : DayDividerLabel
    /**
     * Used for days other than Today and Yesterday; it carries numeric year, month and day and a
     * sameYear flag.
     */
    data class Date(
      val year: Int,
      val month: Int,
      val day: Int,
      val sameYear: Boolean,
    ) : DayDividerLabel
  }

  /**
   * Message rows and divider rows share one list, so each exposes rowKey to tell items apart.
   */
  sealed interface ThreadRowUi {
    val rowKey: String
    /**
     * The key defaults to the message id, so a message keeps the same key when the rows are
     * rebuilt.
     */
    data class Message(
      val message: MessageUi,
      override val rowKey: String = message.id,
    ) : ThreadRowUi
    /**
     * Dividers get no default key, so whoever builds the rows must choose one that differs from
     * every message id.
     */
    data class DayDivider(
      val label: DayDividerLabel,
      override val rowKey: String,
    ) : ThreadRowUi
  }

  // ── State / Event / Effect ──────────────────────────────────────────────────

  data class State(
    val title: String = "",
    val avatar: String = "",
    val username: String = "",
    val signature: String = "",
    val selfAvatar: String = "",
    val selfUsername: String = "",
    val selfName: String = "",
    val threadRows: List<ThreadRowUi> = emptyList(),
    val inputText: String = "",
    val isSending: Boolean = false,
    val canLoadOlder: Boolean = false,
    val loadingOlder: Boolean = false,
    val showStickerPicker: Boolean = false,
    val stickerPacks: List<StickerPackUi> = emptyList(),
    val showReportSheet: Boolean = false,
    val reportReason: ImReportReason = ImReportReason.Spam,
    val reportDescription: String = "",
    val reportResultInfo: String? = null,
    val showBlockConfirm: Boolean = false,
    val showClearHistoryConfirm: Boolean = false,
    val muted: Boolean = false,
  )

  /**
   * Events the screen sends to its view model; most are bare signals, and only a few carry text, a
   * path, a reason, a sticker or an id.
   */
  sealed interface Event {
    data object Appear : Event
    data object Disappear : Event
    data object NavigateBack : Event
    data object LoadOlder : Event
    data class InputChanged(val text: String) : Event
    /**
     * Send carries its own text instead of relying on State.inputText.
     */
    data class Send(val text: String) : Event
    data class SendImage(val path: String, val fileName: String) : Event
    data object ToggleStickerPicker : Event
    data object DismissStickerPicker : Event
    /**
     * The pack id travels with the catalog item, the same pair that StickerUi holds.
     */
    data class SendSticker(val packId: String, val item: ImStickerCatalogItem) : Event
    data object OpenSelfProfile : Event
    data object OpenPeerProfile : Event
    /**
     * These three events go with State.showClearHistoryConfirm: one request, then either a confirm
     * or a dismiss.
     */
    data object RequestClearHistory : Event
    data object ConfirmClearHistory : Event
    data object DismissClearHistoryConfirm : Event
    data object OpenReportSheet : Event
    data object DismissReportSheet : Event
    data class ReportReasonChanged(val reason: ImReportReason) : Event
    data class ReportDescriptionChanged(val text: String) : Event
    /**
     * Reason and description come from State.reportReason and reportDescription, and
     * DismissReportResult goes with reportResultInfo.
     */
    data object SubmitReport : Event
    data object DismissReportResult : Event
    /**
     * These pair with State.showBlockConfirm in the same request, then confirm-or-dismiss pattern
     * as clearing history.
     */
    data object RequestBlock : Event
    data object ConfirmBlock : Event
    data object DismissBlockConfirm : Event
    data object ToggleMute : Event
    /**
     * Targets a message by the same id that MessageUi uses and that message rows use as their
     * default key.
     */
    data class DeleteMessage(val messageId: String) : Event
  }

  /** UI 侧贴图面板展示模型 */
  data class StickerPackUi(
    val packId: String,
    val name: String,
    val stickers: List<StickerUi>,
  )

  /**
   * Each sticker keeps its pack id, so a tap can build SendSticker without looking up its pack.
   */
  data class StickerUi(
    val packId: String,
    val item: ImStickerCatalogItem,
  )

  /**
   * One-off actions for the screen, kept apart from State, which persists between renders.
   */
  sealed interface Effect {
    data class NavigateToUserProfile(val username: String) : Effect
    data object NavigateBack : Effect
    data class ShowToast(val message: String) : Effect
  }
}

/** StickerPack → StickerPackUi 映射。 */
fun ImStickerPack.toUi(): Contract.StickerPackUi = Contract.StickerPackUi(
    packId = packId,
    name = name,
    stickers = stickers.map { Contract.StickerUi(packId = packId, item = it) },
)
