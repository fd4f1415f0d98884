/*
 * Turns membership plans into picker items keyed by plan id, disabled when a plan has no price,
 * and maps picks back to plans.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 套餐档位选择器（见 [VipOptionPicker]）。
 */
@Composable
fun VipPlanSelectorGrid(
    plans: List<Contract.MembershipPlanItem>,
    selectedPlanId: Long?,
    onSelect: (Contract.MembershipPlanItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val items = plans.map { p ->
        VipOptionItem(
            option = p.id,
            title = MembershipPlanDisplay.planTierLabel(p),
            isEnabled = p.hasPrice(),
        )
    }
    // A picked id with no matching plan is dropped; duplicate ids resolve to the first plan.
    VipOptionPicker(
        items = items,
        selection = selectedPlanId,
        onSelect = { id -> plans.find { it.id == id }?.let { onSelect(it) } },
        modifier = modifier,
    )
}
