/*
 * Splits the text around each occurrence of the two link phrases, tags each phrase with a fixed
 * agreement or privacy address, and renders the result with the app font family. Each layout
 * result is kept in state so a tap can be mapped to a character offset, and any tagged phrase
 * under that character has its address passed to onOpenUrl.
 */
package com.syrolin.anymore.ui.auth

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.syrolin.anymore.ui.theme.withAppFontFamily

// 法律链接片段所用的注解标签，点击时据此查找要打开的地址。
private const val LegalLinkTag = "legal_link"

/**
 * 在同一段文本中插入可点击的《服务协议》和《隐私政策》片段。
 *
 * 注意：
 * 1. 这里只会识别 termsLink 与 privacyLink 两个短语，点击后打开的是固定的协议地址，不会解析任意 URL。
 * 2. 链接以带注解的文字内嵌在句子中间，而不是单独按钮。
 */
@Composable
fun AppLinkableLegalText(
    text: String,
    termsLink: String,
    privacyLink: String,
    style: TextStyle,
    textColor: Color,
    linkColor: Color,
    onOpenUrl: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The string is rebuilt only when the text, phrases or colours change; style is applied
    // outside the string and is not a key.
    val annotatedText = remember(text, termsLink, privacyLink, textColor, linkColor) {
        buildAnnotatedString {
            var remaining = text
            while (remaining.isNotEmpty()) {
                // A missing phrase maps to Int.MAX_VALUE so that minOf picks whichever phrase
                // occurs first.
                val termsIndex = remaining.indexOf(termsLink).takeIf { index -> index >= 0 } ?: Int.MAX_VALUE
                val privacyIndex = remaining.indexOf(privacyLink).takeIf { index -> index >= 0 } ?: Int.MAX_VALUE
                if (termsIndex == Int.MAX_VALUE && privacyIndex == Int.MAX_VALUE) {
                    withStyle(SpanStyle(color = textColor)) {
                        append(remaining)
                    }
                    break
                }
                val nextIndex = minOf(termsIndex, privacyIndex)
                // With "Read A and B", terms "A" and privacy "B": termsIndex is 5 and privacyIndex
                // is 11, so "Read " is appended plain, "A" is tagged, and the loop continues on "
                // and B".
                if (nextIndex > 0) {
                    withStyle(SpanStyle(color = textColor)) {
                        append(remaining.substring(0, nextIndex))
                    }
                }
                // When both phrases start at the same index, the terms phrase wins.
                val linkText = if (nextIndex == termsIndex) termsLink else privacyLink
                pushStringAnnotation(
                    tag = LegalLinkTag,
                    annotation = if (nextIndex == termsIndex) {
                        "https://www.legal-site.example/legal/service-agreement"
                    } else {
                        "https://www.legal-site.example/legal/privacy"
                    },
                )
                withStyle(SpanStyle(color = linkColor)) {
                    append(linkText)
                }
                pop()
                // Everything up to the end of the consumed phrase is dropped, so the next search
                // starts after it.
                remaining = remaining.substring(nextIndex + linkText.length)
            }
        }
    }
    // This stays null until the first layout, and taps before then are ignored.
    val layoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }
    val appTextStyle = style.withAppFontFamily()

    BasicText(
        text = annotatedText,
        modifier = modifier.pointerInput(annotatedText) {
            detectTapGestures { tapPosition ->
                val textLayoutResult = layoutResultState.value ?: return@detectTapGestures
                val offset = textLayoutResult.getOffsetForPosition(tapPosition)
                // The range offset..offset returns the tag covering the tapped character, if there
                // is one.
                annotatedText.getStringAnnotations(LegalLinkTag, offset, offset)
                    .firstOrNull()
                    ?.let { annotation -> onOpenUrl(annotation.item) }
            }
        },
        style = appTextStyle,
        onTextLayout = { layoutResult -> layoutResultState.value = layoutResult },
    )
}
