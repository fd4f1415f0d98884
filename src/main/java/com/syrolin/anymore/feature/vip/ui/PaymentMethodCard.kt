/*
 * Renders one selectable payment-method card: a 32 dp icon or letter badge, the method name and a
 * radio indicator in a single row. The method's hex color string is parsed once into a brand
 * color, and that color drives the selected fill, the border, the icon badge tint and the radio
 * accent. Selection state is owned by the caller, and the card only reports taps through onSelect.
 * Unparseable colors fall back to the theme's primary interactive color.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.ic_pay_alipay
import anymore.feature_vip.generated.resources.ic_pay_wechat
import com.syrolin.anymore.service.pay.domain.PaymentMethod
import com.syrolin.anymore.ui.component.AppRadioIndicator
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.painterResource

/**
 * 支付方式选择卡（[PaymentMethod]）：图标徽标 + 名称 + 右侧 [AppRadioIndicator] 单选；选中态卡片描边与填充取对应渠道 [PaymentMethod.color]。
 */
@Composable
fun PaymentMethodCard(
    method: PaymentMethod,
    isSelected: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    // 渠道品牌色：支付宝蓝 / 微信绿等内容色；无法解析时回落主色。
    val brandColor = parseHexColor(method.color, fallback = colors.interactive.primary)

    // 单选卡片容器：选中态描边 + 填充跟随渠道品牌色，未选用中性卡片边框。
    val cardShape = ContinuousRoundedCornerShape(AppTheme.radius.lg)
    // Clip comes before clickable so the ripple stays inside the rounded shape. Padding is applied
    // last, so the whole card, padding included, responds to taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(
                color = if (isSelected) brandColor.copy(alpha = 0.08f) else colors.screen.card,
                shape = cardShape,
            )
            .border(
                width = if (isSelected) 2.dp else 1.dp,
                color = if (isSelected) brandColor else colors.border.subtle,
                shape = cardShape,
            )
            .clickable(onClick = onSelect)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PaymentMethodIcon(method = method, tint = brandColor)
            AppText(
                text = method.name,
                style = AppTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )
            // 单选指示统一走共享 [AppRadioIndicator]，着色取品牌色。
            AppRadioIndicator(selected = isSelected, accent = brandColor)
        }
    }
}

/**
 * 渠道图标：`icon` 为 `alipay` / `wechat`（不区分大小写）时用内置品牌图标，
 * 否则回落渠道色徽标 + 名称首字。
 */
@Composable
private fun PaymentMethodIcon(
    method: PaymentMethod,
    tint: Color,
) {
    // Lowercasing lets "Alipay" or "WECHAT" match too. Any other value, including an empty one,
    // yields null and leads to the letter badge.
    val res = when (method.icon.lowercase()) {
        "alipay" -> Res.drawable.ic_pay_alipay
        "wechat" -> Res.drawable.ic_pay_wechat
        else -> null
    }
    if (res != null) {
        Image(
            painter = painterResource(res),
            contentDescription = method.name,
            modifier = Modifier.size(32.dp),
        )
        // The early return keeps the fallback badge from also being drawn below the image.
        return
    }
    val badgeShape = ContinuousRoundedCornerShape(10.dp)
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(badgeShape)
            .background(tint.copy(alpha = 0.15f), shape = badgeShape),
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = method.name.take(1),
            style = AppTheme.typography.titleMedium,
            color = tint,
        )
    }
}

/** 解析 `#RRGGBB` / `#AARRGGBB` 形式的品牌色；解析失败或为空时回落 [fallback]。 */
private fun parseHexColor(hex: String, fallback: Color): Color {
    val raw = hex.removePrefix("#")
    return try {
        // Non-hex text throws here and is caught below, so a malformed color never crashes
        // composition.
        val value = raw.toLong(16)
        when (raw.length) {
            // OR-ing in the alpha byte makes six-digit colors opaque, for example "336699" becomes
            // 0xFF336699.
            6 -> Color(value or 0xFF000000L) // RRGGBB → 不透明
            // Eight digits are used as given, so "80336699" is about half transparent. Other
            // lengths, such as three-digit shorthand, fall back.
            8 -> Color(value)               // AARRGGBB
            else -> fallback
        }
    } catch (_: Exception) {
        fallback
    }
}
