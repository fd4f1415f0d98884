package com.syrolin.anymore.service.file.download

/**
 * 保活通知文案集合。
 *
 * @property channelName 保活通知渠道名称。
 * @property channelDescription 保活通知渠道说明。
 * @property fallbackTitle 无任务标题时使用的默认标题。
 * @property waiting 队列保活通知文案。
 * @property prepare 准备阶段保活通知文案。
 * @property downloading 有任务数量时的下载中保活文案。
 * @property downloadingUnknown 无任务数量时的下载中保活文案。
 * @property uncompress 解压阶段保活通知文案。
 * @property merge 合并阶段保活通知文案。
 * @property moreTasks 多任务摘要追加文案。
 */
private data class KeepAliveCopy(
    val channelName: String,
    val channelDescription: String,
    val fallbackTitle: String,
    val waiting: String,
    val prepare: String,
    val downloading: (Int) -> String,
    val downloadingUnknown: String,
    val uncompress: String,
    val merge: String,
    val moreTasks: (Int) -> String
)
