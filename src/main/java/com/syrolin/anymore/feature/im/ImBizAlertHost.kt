/*
 * Shows alerts from the chat controller's globalAlert stream as modal dialogs. A flow collector
 * appends each alert to a state-backed queue, and composition always renders only the head of that
 * queue.
 */
package com.syrolin.anymore.feature.im

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.im_biz_alert_ok
import anymore.feature_im.generated.resources.im_biz_alert_title
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.anymore.ui.component.AppDialog
import org.jetbrains.compose.resources.stringResource

/**
 * globalAlert 的全局弹窗宿主。
 * 收到即展示，确定或关闭后从队列移除；多条排队依次展示。
 */
@Composable
fun ImBizAlertHost() {
    // The queue survives recomposition through remember. Because it is a snapshot list, adds and
    // removes trigger recomposition.
    val queue = remember { mutableStateListOf<BizAlertItem>() }
    // The counter gives each queued item a distinct id, so two alerts with equal text remain
    // separate entries.
    var nextId by remember { mutableIntStateOf(0) }
    val current = queue.firstOrNull()

    // The Unit key starts collection once while the host is in composition; leaving composition
    // cancels it.
    LaunchedEffect(Unit) {
        ImWiring.chatController.globalAlert.collect { raw ->
            val text = raw.trim().ifEmpty { "-" }
            nextId += 1
            queue.add(BizAlertItem(id = nextId, text = text))
        }
    }

    if (current != null) {
        // Removing index 0 on either dismiss or confirm recomposes with the next queued alert, if
        // any.
        AppDialog(
            visible = true,
            onDismissRequest = { queue.removeAt(0) },
            title = stringResource(Res.string.im_biz_alert_title),
            message = current.text,
            confirmText = stringResource(Res.string.im_biz_alert_ok),
            onConfirm = { queue.removeAt(0) },
        )
    }
}

/** 业务弹窗队列项：仅展示收到的消息文案。 */
private data class BizAlertItem(val id: Int, val text: String)
