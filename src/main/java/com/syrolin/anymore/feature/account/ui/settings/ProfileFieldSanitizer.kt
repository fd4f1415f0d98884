/*
 * Replaces a name that, once trimmed, is only a not-filled placeholder with an empty string; any
 * other value is returned untouched, surrounding spaces included.
 */
package com.syrolin.anymore.feature.account.ui.settings

/** 姓名字段占位符过滤：避免展示 “姓未填写” 等无意义文案。 */
object ProfileFieldSanitizer {
    private val namePlaceholders = setOf(
        "未填写", "未填寫",
        "姓未填写", "姓未填寫",
        "姓氏未填写", "姓氏未填寫",
        "名未填写", "名未填寫",
        "姓名未填写", "姓名未填寫",
        "名字未填写", "名字未填寫",
        "Not filled", "(not filled)", "not filled"
    )

    fun sanitizeNameField(value: String): String {
        val trimmed = value.trim()
        return if (trimmed in namePlaceholders) "" else value
    }
}
