/*
 * Transport kinds; NONE means there is no active network, and UNKNOWN means a transport not listed
 * here.
 */
package com.syrolin.lib.environment

enum class NetworkType {
    NONE,
    WIFI,
    CELLULAR,
    ETHERNET,
    UNKNOWN
}
