/*
 * Renders the recharge bottom sheet from Contract.State and reports the actions of its own
 * controls to the caller only as Contract.Event values through onEvent. Beyond sheet, scroll and
 * focus handles it keeps no state of its own. RechargeSheet lays out a preset grid, then either a
 * button that switches to custom input or the custom digits-only field, then the summary bar,
 * payment method cards and the confirm and cancel buttons. A null selectedRechargePreset means
 * custom mode. The amount shown in the summary and used to enable payment comes from
 * effectiveRechargeAmount().
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.cancel
import anymore.feature_vip.generated.resources.membership_confirm_pay
import anymore.feature_vip.generated.resources.membership_custom_amount
import anymore.feature_vip.generated.resources.membership_no_payment_methods
import anymore.feature_vip.generated.resources.membership_paying
import anymore.feature_vip.generated.resources.membership_recharge
import anymore.feature_vip.generated.resources.membership_recharge_amount
import anymore.feature_vip.generated.resources.membership_select_payment
import anymore.feature_vip.generated.resources.wallet_points_unit
import anymore.feature_vip.generated.resources.wallet_recharge_receive_hint
import com.syrolin.anymore.ui.component.AppBottomSheet
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppFormFieldRow
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.rememberExpandedAppBottomSheetState
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource
import kotlin.math.abs

/**
 * 充值弹窗：点数选择网格、自定义金额、底部汇总、支付方式、确认支付。
 */
@Composable
fun RechargeSheet(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // The early return comes before every remember and effect, so nothing below is composed while
    // the sheet is hidden.
    if (!state.showRechargeSheet) return
    val sheetState = rememberExpandedAppBottomSheetState()
    val colors = AppTheme.colors
    val pointsUnit = stringResource(Res.string.wallet_points_unit)
    val amount = state.effectiveRechargeAmount()
    // This one flag chooses between the switch button and the input field, and it is also the key
    // of the autofocus effect.
    val isCustom = state.selectedRechargePreset == null

    val customAmountFocusRequester = remember { FocusRequester() }
    // The transformation is remembered so the same instance is reused across recompositions.
    val customAmountTransformation = remember {
        InputTransformation {
            val digitsOnly = asCharSequence().filter { it.isDigit() }.toString()
            // The whole buffer is replaced only when a non-digit was dropped, so pasting "1,000"
            // leaves "1000" and plain digits pass through untouched.
            if (digitsOnly != asCharSequence().toString() || length != digitsOnly.length) {
                replace(0, length, digitsOnly)
            }
        }
    }

    // The effect is keyed on the mode, so it runs once each time the sheet flips into custom mode
    // and on first composition if it opens in that mode. At those times the field carrying the
    // focus requester is composed in the else branch below.
    LaunchedEffect(isCustom) {
        if (isCustom) {
            customAmountFocusRequester.requestFocus()
        }
    }

    AppBottomSheet(
        state = sheetState,
        onDismissRequest = remember(onEvent) { { onEvent(Contract.Event.CloseRechargeSheet) } },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
            horizontalAlignment = Alignment.Start,
        ) {
            AppText(
                text = stringResource(Res.string.membership_recharge),
                style = AppFont.bodySemibold,
            )

            // The Int preset is widened to Double here, and the grid matches it against its Int
            // amounts with a tolerance.
            RechargeAmountGrid(
                selectedAmount = state.selectedRechargePreset?.toDouble(),
                pointsUnit = pointsUnit,
                onSelect = remember(onEvent) { { onEvent(Contract.Event.SelectRechargePreset(it)) } },
            )

            if (state.selectedRechargePreset != null) {
                AppButton(
                    text = stringResource(Res.string.membership_custom_amount),
                    onClick = remember(onEvent) { { onEvent(Contract.Event.SwitchToCustomRecharge) } },
                    modifier = Modifier.align(Alignment.Start),
                    style = AppButtonStyle.Text,
                )
            } else {
                AppFormFieldRow(
                    label = stringResource(Res.string.membership_custom_amount),
                    value = state.customRechargeAmount,
                    onValueChange = remember(onEvent) {
                        { value -> onEvent(Contract.Event.UpdateCustomRechargeAmount(value.filter { it.isDigit() })) }
                    },
                    cornerRadius = AppTheme.radius.xs,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    inputTransformation = customAmountTransformation,
                    modifier = Modifier.focusRequester(customAmountFocusRequester),
                )
            }

            RechargeSummaryBar(amount = amount, pointsUnit = pointsUnit)

            AppText(
                text = stringResource(Res.string.membership_select_payment),
                style = AppFont.bodySemibold,
            )

            // Loading is checked first, so an empty list during a load shows the spinner rather
            // than the no-methods error.
            when {
                state.isLoadingPaymentMethods -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        AppCircularProgress()
                    }
                }
                state.paymentMethods.isEmpty() -> {
                    AppText(
                        text = stringResource(Res.string.membership_no_payment_methods),
                        color = colors.fill.error,
                    )
                }
                else -> {
                    state.paymentMethods.forEach { method ->
                        PaymentMethodCard(
                            method = method,
                            isSelected = state.selectedPaymentMethod?.key == method.key,
                            onSelect = remember(onEvent, method) { { onEvent(Contract.Event.SelectPaymentMethod(method)) } },
                        )
                    }
                }
            }

            PaidServiceAgreementNote()

            AppButton(
                text = if (state.isPaymentLoading) {
                    stringResource(Res.string.membership_paying)
                } else {
                    stringResource(Res.string.membership_confirm_pay)
                },
                onClick = remember(onEvent) { { onEvent(Contract.Event.ConfirmRecharge) } },
                modifier = Modifier.fillMaxWidth(),
                style = AppButtonStyle.Primary,
                size = AppButtonSize.Large,
                loading = state.isPaymentLoading,
                enabled = !state.isPaymentLoading &&
                    state.selectedPaymentMethod != null &&
                    amount > 0.0 &&
                    state.paymentMethods.isNotEmpty(),
            )

            AppButton(
                text = stringResource(Res.string.cancel),
                onClick = remember(onEvent) { { onEvent(Contract.Event.CloseRechargeSheet) } },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = AppButtonStyle.Text,
            )
        }
    }
}

/**
 * With six amounts, chunked(3) below yields exactly two full rows.
 */
private val RechargePresetAmounts = listOf(10, 50, 100, 200, 500, 1000)

@Composable
private fun RechargeAmountGrid(
    selectedAmount: Double?,
    pointsUnit: String,
    onSelect: (Int) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.sm)) {
        // Chunks of three give rows [10, 50, 100] and [200, 500, 1000], so the filler loop adds
        // nothing now. A seventh amount would produce a last row of one cell plus two empty
        // weighted boxes.
        RechargePresetAmounts.chunked(3).forEach { rowAmounts ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                verticalAlignment = Alignment.Top,
            ) {
                rowAmounts.forEach { presetAmount ->
                    RechargePresetCell(
                        amount = presetAmount,
                        pointsUnit = pointsUnit,
                        isSelected = selectedAmount != null && abs(selectedAmount - presetAmount) < 0.001,
                        onClick = remember(onSelect, presetAmount) { { onSelect(presetAmount) } },
                        modifier = Modifier.weight(1f),
                    )
                }
                // 保持三列宽度一致，最后一行补齐占位
                repeat(3 - rowAmounts.size) {
                    Box(Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
private fun RechargePresetCell(
    amount: Int,
    pointsUnit: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.xs)
    // A selected cell gets a 10%-alpha warning-colour fill and a full warning-colour border; any
    // other cell uses the card background and the default border.
    val bg = if (isSelected) colors.fill.warning.copy(alpha = 0.1f) else colors.screen.card
    val border = if (isSelected) colors.fill.warning else colors.border.default

    // clip comes before clickable so the click ripple stays inside the rounded shape. padding
    // comes last, so the padded area is clickable too. Horizontal padding is sm minus 2dp and
    // vertical is sm plus 2dp, next to a 2dp border.
    Column(
        modifier = modifier
            .clip(shape)
            .background(bg, shape)
            .border(2.dp, border, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = AppSpacing.sm - 2.dp, vertical = AppSpacing.sm + 2.dp),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The price line shows the preset number with a yuan sign. The points line below passes
        // that same number, as a Double, to formatWalletPointsDisplay.
        AppText(
            text = "¥$amount",
            style = AppFont.bodySemibold,
        )
        AppText(
            text = formatWalletPointsDisplay(amount.toDouble(), pointsUnit),
            style = AppFont.caption,
            color = colors.text.secondary,
        )
    }
}

@Composable
private fun RechargeSummaryBar(
    amount: Double,
    pointsUnit: String,
) {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.xs)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.fill.fill1, shape)
            .padding(AppSpacing.md, AppSpacing.sm + 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = stringResource(Res.string.membership_recharge_amount),
            style = AppFont.bodyMedium,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
            horizontalAlignment = Alignment.End,
        ) {
            // The money line is always shown, even when the amount is 0.0.
            AppText(
                text = formatRechargeMoneyDisplay(amount),
                style = AppFont.bodySemibold,
                color = colors.fill.error,
            )
            // The receive hint appears only for a positive amount, so an amount of 0.0 shows just
            // the formatted money line.
            if (amount > 0.0) {
                AppText(
                    text = stringResource(
                        Res.string.wallet_recharge_receive_hint,
                        formatWalletPointsDisplay(amount, pointsUnit),
                    ),
                    style = AppFont.caption,
                    color = colors.text.secondary,
                )
            }
        }
    }
}
