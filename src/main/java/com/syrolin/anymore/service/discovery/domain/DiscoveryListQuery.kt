/*
 * Query parameters for the discovery list; omitted arguments default to the "all" file type, the
 * "recommend" sort and page 1 of 20.
 */
package com.syrolin.anymore.service.discovery.domain

data class DiscoveryListQuery(
    val fileType: String = "all",
    val sort: String = "recommend",
    val page: Int = 1,
    val pageSize: Int = 20,
    val keyword: String = "",
)
