/*
 * Global switch for the Intranet-Mode request header: writes to enabled are ignored until awaken,
 * and headerValue yields null, "enable" or "disable".
 */
package com.syrolin.anymore.service.api.provider

/**
 * 内网模式默认不启用，仅作为按需唤醒使用。必须先调用 [awaken] 唤醒后才可以更改状态。
 */
object IntranetMode {
    var awakened = false
        private set

    /**
     * 按需唤醒内网接口的注册和开启，需在 [enabled] 变量更改前执行。
     */
    fun awaken() {
        // awakened must be set first, or the enabled setter below would discard this true.
        awakened = true
        enabled = true
    }

    /**
     * 设置是否开启内网接口，仅在唤醒后生效。
     */
    var enabled = false
        set(value) {
            if (!awakened) return
            field = value
        }

    /**
     * 获取标头数据，此处是全局设置，未唤醒时返回 null。
     */
    fun headerValue(): String? =
        if (awakened) {
            if (enabled)
                "enable"
            else
                "disable"
        } else null
}
