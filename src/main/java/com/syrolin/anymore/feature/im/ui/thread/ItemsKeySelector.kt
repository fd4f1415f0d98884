package com.syrolin.anymore.feature.im.ui.thread

/**
 * 按行索引取出项目，并返回其稳定标识。
 *
 * @param key 把领域项目行转换为稳定标识的回调。
 * @param items 列表项目行。
 * @return 按索引计算项目稳定标识的选择器。
 */
private fun itemsKeySelector(
    key: (Contract.ThreadRowUi) -> Any,
    items: List<Contract.ThreadRowUi>,
): (Int) -> Any = { index -> key(items[index]) }
