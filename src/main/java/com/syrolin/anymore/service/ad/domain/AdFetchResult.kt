package com.syrolin.anymore.service.ad.domain

/** 一次拉取返回的广告结果（按槽位分组）。 */
data class AdFetchResult(val slots: Map<String, List<AdItem>>)
