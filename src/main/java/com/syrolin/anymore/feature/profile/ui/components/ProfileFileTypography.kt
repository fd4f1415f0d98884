/*
 * Sets the horizontal text padding for file cards to the small spacing step.
 */
package com.syrolin.anymore.feature.profile.ui.components

import com.syrolin.anymore.ui.theme.AppSpacing

internal val ProfileFileCardTextHorizontalPadding = AppSpacing.sm
