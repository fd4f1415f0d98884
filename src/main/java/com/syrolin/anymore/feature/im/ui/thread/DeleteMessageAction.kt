package com.syrolin.anymore.feature.im.ui.thread

/**
 * 会话内消息行删除入口后，把对应消息删除事件传回外层。
 *
 * @param event 用于接收消息删除事件的回调。
 * @param row 被点击的消息行 UI 数据。
 */
internal fun deleteMessageAction(
    event: (Contract.Event) -> Unit,
    row: Contract.ThreadRowUi,
) = {
    event(
        Contract.Event.DeleteMessage(
            (row as Contract.ThreadRowUi.Message).message.id,
        ),
    )
}
