/*
 * Holds one optional no-argument callback that callers set, read or clear.
 */
package com.syrolin.anymore.feature.account

/**
 * 绑定手机号成功后的回调持有者。
 */
class BindPhoneSuccessHolder {
    var callback: (() -> Unit)? = null
}
