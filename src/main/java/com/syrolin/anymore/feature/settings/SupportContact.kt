/*
 * Support contact constants; MAILTO is built from EMAIL at compile time, so changing EMAIL updates
 * both.
 */
package com.syrolin.anymore.feature.settings

/**
 * 对外公开的技术支持联系方式；变更时全局替换这里。
 */
object SupportContact {
    const val EMAIL: String = "support@vendor.example"
    const val PHONE: String = "000-00000000"

    /** 技术支持邮箱 mailto 链接。 */
    const val MAILTO: String = "mailto:$EMAIL"
}
