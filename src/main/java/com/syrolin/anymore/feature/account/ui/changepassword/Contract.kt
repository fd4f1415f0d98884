package com.syrolin.anymore.feature.account.ui.changepassword

/**
 * 改变密码页面的 MVI [Contract]。
 */
object Contract {

    /**
     * 改变密码页面的不可变 UI 状态。
     *
     * @property oldPassword 用户当前输入的旧密码。
     * @property newPassword 用户当前输入的新密码。
     * @property confirmPassword 用户确认新密码。
     * @property isSubmitting 是否正在提交改密码请求。
     * @property errorMessage 页面展示的错误提示文案或 key。
     */
    data class State(
        val oldPassword: String = "",
        val newPassword: String = "",
        val confirmPassword: String = "",
        val isSubmitting: Boolean = false,
        val errorMessage: String? = null
    )

    /**
     * 改变密码页面区域内的用户操作。
     */
    sealed interface Event {

        /**
         * 旧密码输入变化。
         *
         * @property value 旧密码输入框的新值。
         */
        data class OldPasswordChange(val value: String) : Event

        /**
         * 新密码输入变化。
         *
         * @property value 新密码输入框的新值。
         */
        data class NewPasswordChange(val value: String) : Event

        /**
         * 确认新密码输入变化。
         *
         * @property value 确认新密码输入框的新值。
         */
        data class ConfirmPasswordChange(val value: String) : Event

        /**
         * 用户点击提交按钮。
         */
        data object Submit : Event

        /**
         * 清除当前页面已展示的错误提示。
         */
        data object ClearError : Event
    }

    /**
     * 由 [ChangePasswordViewModel] 发送给 UI 层的一次性 effect。
     */
    sealed interface Effect {

        /**
         * 改密码成功后退出登录。
         */
        data object LogoutAfterSuccess : Effect
    }
}
