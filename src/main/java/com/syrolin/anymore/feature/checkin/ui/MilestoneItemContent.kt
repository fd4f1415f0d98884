/*
 * Renders one lazy-grid cell as a MilestoneCard, deriving two layout flags from index and columns
 * and a remembered click handler that emits MilestoneClick with the milestone's kind.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class MilestoneItemContent(
    private val items: List<Any?>,
    private val columns: Int,
    private val onEvent: (Contract.Event) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws ClassCastException if the item at index is not a Contract.MilestoneUi.
        val milestone = items[index] as Contract.MilestoneUi
        // With 4 columns, index 0 gives false and index 3 gives true; with 3 columns both flags
        // are false.
        val isFourColumnsNotFirst = index > 0 && columns == 4
        val isFourColumns = columns == 4
        val onClick: () -> Unit = remember(milestone, onEvent) {
            {
                if (milestone.clickable) {
                    onEvent.invoke(Contract.Event.MilestoneClick(milestone.kind))
                }
            }
        }
        MilestoneCard(
            milestone,
            isFourColumnsNotFirst,
            isFourColumns,
            onClick,
        )
    }
}
