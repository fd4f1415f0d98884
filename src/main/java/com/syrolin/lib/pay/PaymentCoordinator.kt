/*
 * Turns the Alipay and WeChat app-switch payments into suspend calls. Each pay method stores its
 * coroutine's continuation in a slot for its channel, starts the payment and then waits. The
 * matching deliver method later resumes that continuation with a result. Each channel holds at
 * most one waiting caller, and a newer call cancels the older one.
 */
package com.syrolin.lib.pay

import android.content.Intent
import com.syrolin.platform.android.ContextProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

object PaymentCoordinator {
    private var alipayContinuation: CancellableContinuation<PayLaunchResult>? = null
    private var wechatContinuation: CancellableContinuation<PayLaunchResult>? = null

    suspend fun payWithAlipay(orderString: String): PayLaunchResult = suspendCancellableCoroutine { cont ->
        AlipaySdk.registerAppIfNeeded()
        // An earlier call that is still waiting is cancelled, so only the newest payment on this
        // channel can be resumed.
        alipayContinuation?.cancel()
        alipayContinuation = cont
        cont.invokeOnCancellation {
            // The identity check stops a late cancellation of an older call from clearing the slot
            // that a newer call has already taken.
            if (alipayContinuation === cont) alipayContinuation = null
        }
        val intent = Intent(ContextProvider.context, PaymentActivity::class.java).apply {
            // Starting an activity from a context that is not an activity requires NEW_TASK.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("action", "alipay")
            putExtra("order_string", orderString)
        }
        ContextProvider.context.startActivity(intent)
    }

    suspend fun payWithWechat(launch: () -> Boolean): PayLaunchResult = suspendCancellableCoroutine { cont ->
        wechatContinuation?.cancel()
        wechatContinuation = cont
        cont.invokeOnCancellation {
            if (wechatContinuation === cont) wechatContinuation = null
        }
        // If launch returns false, the call resumes at once with Failed, and the slot is cleared
        // so a later delivery cannot reach it.
        if (!launch()) {
            wechatContinuation = null
            cont.resume(PayLaunchResult.Failed)
        }
    }

    internal fun deliverAlipayResult(result: PayLaunchResult) {
        // Only a caller that is waiting gets resumed; a result that arrives with no waiting call
        // is dropped.
        alipayContinuation?.resume(result)
        alipayContinuation = null
    }

    internal fun deliverWechatResult(result: PayLaunchResult) {
        wechatContinuation?.resume(result)
        wechatContinuation = null
    }
}
