package com.syrolin.anymore.feature.im.ui.thread

/**
 * 按行索引取出项目，并返回其内容类型。
 *
 * @param contentType 把领域项目行转换为内容类型的回调。
 * @param items 列表项目行。
 * @return 按索引计算内容类型的选择器。
 */
private fun itemsContentTypeSelector(
    contentType: (Contract.ThreadRowUi) -> Any?,
    items: List<Contract.ThreadRowUi>,
): (Int) -> Any? = { index -> contentType(items[index]) }
