/*
 * Report reasons; each constant carries the lowercase string the API expects, for example Spam
 * sends "spam".
 */
package com.syrolin.anymore.service.im.domain

/** 举报原因，[apiValue] 为接口取值。 */
enum class ImReportReason(val apiValue: String) {
    Porn("porn"),
    Violence("violence"),
    Harassment("harassment"),
    Fraud("fraud"),
    Spam("spam"),
    Political("political"),
    Advertising("advertising"),
    Illegal("illegal"),
    Other("other"),
}
