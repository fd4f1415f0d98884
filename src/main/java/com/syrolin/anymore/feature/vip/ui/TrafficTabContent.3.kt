package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Lays out the traffic package options in rows of three and ends with a
// custom-amount cell.
@Composable
private fun TrafficPackageGrid(
    state: Contract.State,
    onSelectOption: (Contract.TrafficPriceItem) -> Unit,
    onSelectCustom: () -> Unit,
    onCustomGbChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null selection means the custom cell is the selected one.
    val customSelected = state.selectedTrafficOption == null
    // One extra cell for the custom amount, always placed last. For example, 4 options give 5
    // cells, split into rows of 3 and 2.
    val cellCount = state.trafficOptions.size + 1
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        (0 until cellCount).chunked(3).forEach { indices ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                indices.forEach { index ->
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        when {
                            index < state.trafficOptions.size -> {
                                val item = state.trafficOptions[index]
                                // Selection is matched by trafficBytes rather than by item
                                // identity, so every option with the same byte count shows as
                                // selected.
                                val selected = state.selectedTrafficOption?.trafficBytes == item.trafficBytes
                                TrafficPackageCell(
                                    label = item.label,
                                    price = formatCurrency(item.price),
                                    selected = selected,
                                    onClick = remember(onSelectOption, item) { { onSelectOption(item) } },
                                )
                            }

                            // Indices never exceed the option count, so no else branch is reached.
                            index == state.trafficOptions.size -> {
                                TrafficCustomCell(
                                    selected = customSelected,
                                    customGb = state.customTrafficGb,
                                    onClick = onSelectCustom,
                                    onCustomGbChange = onCustomGbChange,
                                )
                            }
                        }
                    }
                }
                // Fill the last row up to three columns
                repeat(3 - indices.size) {
                    // Weighted spacers give a short last row the same cell widths as a full row.
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
