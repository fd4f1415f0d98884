package com.syrolin.anymore.feature.checkin.ui

import com.syrolin.anymore.service.checkin.domain.CheckinMonthlyTask

/**
 * Only four fields come from the state; the rest are fixed at zero or empty.
 */
fun Contract.State.toMonthlyTask(): CheckinMonthlyTask = CheckinMonthlyTask(
    monthlyTaskTarget,
    monthlyTaskCompleted,
    monthlyTaskDone,
    0L,
    monthlyTaskTrafficUsedDisplay,
    0L,
    "",
    0L,
    "",
)
