/*
 * Holds one comparison row: its identifier plus one cell for each membership level, from free to
 * diamond.
 */
package com.syrolin.anymore.feature.vip.ui

internal data class MembershipCompareRow(
    val id: MembershipCompareRowId,
    val free: MembershipCompareCell,
    val silver: MembershipCompareCell,
    val gold: MembershipCompareCell,
    val platinum: MembershipCompareCell,
    val diamond: MembershipCompareCell,
)
