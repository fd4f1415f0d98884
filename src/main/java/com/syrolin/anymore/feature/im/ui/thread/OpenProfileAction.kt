package com.syrolin.anymore.feature.im.ui.thread

/**
 * 会话内消息行卡片打开资料入口后，把对应资料查看事件传回外层。
 *
 * @param event 用于接收资料查看事件的回调。
 * @param row 被点击的消息行 UI 数据。
 */
internal fun openProfileAction(
    event: (Contract.Event) -> Unit,
    row: Contract.ThreadRowUi,
) = {
    val message = (row as Contract.ThreadRowUi.Message).message
    event(if (message.isMine) Contract.Event.OpenSelfProfile else Contract.Event.OpenPeerProfile)
}
