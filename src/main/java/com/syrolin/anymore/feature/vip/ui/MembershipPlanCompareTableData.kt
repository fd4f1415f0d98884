/*
 * Holds the fixed contents of the membership plan comparison table and turns its row ids and cells
 * into display strings. rows lists thirteen rows, each keyed by a MembershipCompareRowId and
 * carrying five cells in the positional order of the MembershipCompareRow constructor.
 * cellForSelectedPlan picks one column by plan code, and isPositive and isNegative classify cells
 * by type for styling. rowTitle and displayText resolve text through Compose resources, so they
 * can only run inside composition.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.runtime.Composable
import anymore.feature_vip.generated.resources.*
import org.jetbrains.compose.resources.stringResource

/**
 * 会员方案横向对比表：每行给出各档位列的取值。
 */
internal object MembershipPlanCompareTableData {
    /**
     * These are short aliases for the shared cell objects, so each row reads as one line of the
     * grid. They are the same objects that displayText and the isPositive and isNegative checks
     * match on.
     */
    private val unlimited = MembershipCompareCell.Unlimited
    private val none = MembershipCompareCell.None
    private val dash = MembershipCompareCell.Dash
    private val yes = MembershipCompareCell.Yes
    private val no = MembershipCompareCell.No

    /**
     * A single L10n cell is reused for the last three columns of the check-in row, so all three
     * resolve to the same string resource.
     */
    private val checkinMore =
        MembershipCompareCell.L10n(Res.string.membership_compare_value_checkin_even_more)

    /**
     * Cells are passed by position, so swapping two arguments silently moves a value into another
     * column without any compile error. The list order is the order rows are listed in, and every
     * row id appears exactly once here.
     */
    val rows: List<MembershipCompareRow> = listOf(
        MembershipCompareRow(
            MembershipCompareRowId.UploadSpeed,
            unlimited,
            unlimited,
            unlimited,
            unlimited,
            unlimited,
        ),
        MembershipCompareRow(
            MembershipCompareRowId.DownloadSpeed,
            unlimited,
            unlimited,
            unlimited,
            unlimited,
            unlimited,
        ),
        MembershipCompareRow(
            MembershipCompareRowId.Storage,
            unlimited,
            unlimited,
            unlimited,
            unlimited,
            unlimited,
        ),
        MembershipCompareRow(
            MembershipCompareRowId.IncludedTraffic,
            none,
            MembershipCompareCell.L10n(Res.string.membership_compare_value_traffic_4000),
            MembershipCompareCell.L10n(Res.string.membership_compare_value_traffic_30000),
            MembershipCompareCell.L10n(Res.string.membership_compare_value_traffic_170000),
            MembershipCompareCell.L10n(Res.string.membership_compare_value_traffic_10tb_start),
        ),
        MembershipCompareRow(
            MembershipCompareRowId.CheckinBonus,
            MembershipCompareCell.L10n(Res.string.membership_compare_value_checkin_basic),
            MembershipCompareCell.L10n(Res.string.membership_compare_value_checkin_more),
            checkinMore,
            checkinMore,
            checkinMore,
        ),
        MembershipCompareRow(
            MembershipCompareRowId.TrafficAddonPrice,
            MembershipCompareCell.L10n(Res.string.membership_compare_value_price_base),
            MembershipCompareCell.L10n(Res.string.membership_compare_value_price_base_third),
            MembershipCompareCell.L10n(Res.string.membership_compare_value_price_silver_90),
            MembershipCompareCell.L10n(Res.string.membership_compare_value_price_per_1000m_08),
            MembershipCompareCell.L10n(Res.string.membership_compare_value_price_per_1000m_07),
        ),
        MembershipCompareRow(
            MembershipCompareRowId.TempExtendMax,
            MembershipCompareCell.L10n(Res.string.membership_compare_value_days_7),
            MembershipCompareCell.L10n(Res.string.membership_compare_value_days_14),
            MembershipCompareCell.L10n(Res.string.membership_compare_value_days_30),
            MembershipCompareCell.L10n(Res.string.membership_compare_value_days_60),
            MembershipCompareCell.L10n(Res.string.membership_compare_value_days_90),
        ),
        MembershipCompareRow(
            MembershipCompareRowId.RewardPlan,
            no,
            yes,
            yes,
            yes,
            yes,
        ),
        MembershipCompareRow(
            MembershipCompareRowId.RemoveAds,
            no,
            no,
            yes,
            yes,
            yes,
        ),
        MembershipCompareRow(
            MembershipCompareRowId.Support,
            dash,
            MembershipCompareCell.L10n(Res.string.membership_compare_support_ticket),
            MembershipCompareCell.L10n(Res.string.membership_compare_support_ticket),
            MembershipCompareCell.L10n(Res.string.membership_compare_support_priority),
            MembershipCompareCell.L10n(Res.string.membership_compare_support_priority),
        ),
        MembershipCompareRow(
            MembershipCompareRowId.Compensation,
            dash,
            dash,
            dash,
            MembershipCompareCell.L10n(Res.string.membership_compare_value_compensation_yes),
            MembershipCompareCell.L10n(Res.string.membership_compare_value_compensation_sla),
        ),
        MembershipCompareRow(
            MembershipCompareRowId.FilePreview,
            no,
            yes,
            yes,
            yes,
            yes,
        ),
        MembershipCompareRow(
            MembershipCompareRowId.FileRecovery,
            no,
            yes,
            yes,
            yes,
            yes,
        ),
    )

    // 未知档位代码按黄金档展示。
    fun cellForSelectedPlan(
        row: MembershipCompareRow,
        plan: Contract.MembershipPlanItem,
    ): MembershipCompareCell = when (plan.code) {
        "silver" -> row.silver
        "gold" -> row.gold
        "diamond" -> row.diamond
        "platinum" -> row.platinum
        else -> row.gold
    }

    /**
     * Only the Yes object counts as positive. An L10n cell whose text reads as affirmative, such
     * as the compensation or support values, is not classified as positive.
     */
    fun isPositive(cell: MembershipCompareCell): Boolean = cell is MembershipCompareCell.Yes

    /**
     * Likewise, only the No object counts as negative. Dash and None cells are neither positive
     * nor negative.
     */
    fun isNegative(cell: MembershipCompareCell): Boolean = cell is MembershipCompareCell.No

    /**
     * Each title is looked up with stringResource, which requires a composition context. Because
     * this when is an expression with no else branch, adding a new MembershipCompareRowId forces a
     * matching branch here.
     */
    @Composable
    fun rowTitle(id: MembershipCompareRowId): String = when (id) {
        MembershipCompareRowId.UploadSpeed -> stringResource(Res.string.membership_compare_row_upload_speed)
        MembershipCompareRowId.DownloadSpeed -> stringResource(Res.string.membership_compare_row_download_speed)
        MembershipCompareRowId.Storage -> stringResource(Res.string.membership_compare_row_storage)
        MembershipCompareRowId.IncludedTraffic -> stringResource(Res.string.membership_compare_row_included_traffic)
        MembershipCompareRowId.CheckinBonus -> stringResource(Res.string.membership_compare_row_checkin_bonus)
        MembershipCompareRowId.TrafficAddonPrice -> stringResource(Res.string.membership_compare_row_traffic_addon_price)
        MembershipCompareRowId.TempExtendMax -> stringResource(Res.string.membership_compare_row_temp_extend_max)
        MembershipCompareRowId.RewardPlan -> stringResource(Res.string.membership_compare_row_reward_plan)
        MembershipCompareRowId.RemoveAds -> stringResource(Res.string.membership_compare_row_remove_ads)
        MembershipCompareRowId.Support -> stringResource(Res.string.membership_compare_row_support)
        MembershipCompareRowId.Compensation -> stringResource(Res.string.membership_compare_row_compensation)
        MembershipCompareRowId.FilePreview -> stringResource(Res.string.membership_compare_row_file_preview)
        MembershipCompareRowId.FileRecovery -> stringResource(Res.string.membership_compare_row_file_recovery)
    }

    /**
     * Object cells map to fixed resources, while an L10n cell resolves whatever resource it
     * carries. The when has no else branch, so any new cell type must be handled here.
     */
    @Composable
    fun displayText(cell: MembershipCompareCell): String = when (cell) {
        MembershipCompareCell.Unlimited -> stringResource(Res.string.membership_compare_unlimited)
        MembershipCompareCell.None -> stringResource(Res.string.membership_compare_none)
        // Dash is the only cell that returns literal text without a resource lookup, so it renders
        // the same in every locale.
        MembershipCompareCell.Dash -> "-"
        MembershipCompareCell.Yes -> stringResource(Res.string.membership_compare_boolean_yes)
        MembershipCompareCell.No -> stringResource(Res.string.membership_compare_boolean_no)
        is MembershipCompareCell.L10n -> stringResource(cell.resource)
    }
}
