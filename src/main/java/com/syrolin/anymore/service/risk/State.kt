/*
 * Defines the labels a risk analysis can report, grouped into mobile and PC enum cases, each
 * carrying a lowercase string value.
 */
package com.syrolin.anymore.service.risk

/**
 * 用户状态检测类型，可用于风控辅助分析
 */
internal sealed interface State {
    val value: String

    /**
     * analyzeState in BehavioralObserving returns only these Mobile cases, using UNKNOWN when no
     * samples were recorded.
     */
    enum class Mobile(override val value: String) : State {
        /**
         * 手持手机状态
         */
        HAND_HOLD("handhold"),

        /**
         * 放在桌面什么都不干
         */
        ON_DESK("ondesk"),

        /**
         * 使用手机支架状态
         */
        ON_HOLDER("onholder"),

        /**
         * 未知状态
         */
        UNKNOWN("unknown");
    }

    enum class PC(override val value: String) : State {
        /**
         * 人类操作电脑
         */
        IS_HUMAN("human"),

        /**
         * 机器模拟
         */
        NOT_HUMAN("nothuman");
    }
}
