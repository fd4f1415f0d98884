package com.syrolin.lib.web.view

/**
 * 向 [WebViewHost] 声明式传递页面内容的密封类型。
 *
 * [WebContent] 本身不可变。
 */
sealed class WebContent {

    /**
     * 加载指定 URL。
     */
    data class Url(val url: String) : WebContent()

    /**
     * 加载 HTML 字符串。
     *
     * @param html    原始 HTML 文本
     * @param baseUrl 相对路径解析使用的基准 URL
     */
    data class Html(val html: String, val baseUrl: String) : WebContent()
}
