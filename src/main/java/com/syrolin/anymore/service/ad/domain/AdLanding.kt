package com.syrolin.anymore.service.ad.domain

/** 广告点击后的落地目标：应用内路由、应用内网页或系统浏览器。 */
sealed interface AdLanding {
    val url: String

    data class AppRoute(override val url: String) : AdLanding
    data class External(override val url: String) : AdLanding
    data class SystemBrowser(override val url: String) : AdLanding
}
