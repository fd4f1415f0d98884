/*
 * Levels that AndroidNetwork.currentState picks, depending on whether capabilities exist and are
 * validated.
 */
package com.syrolin.lib.environment

enum class NetworkState {
    DISCONNECTED,         // 網絡已斷開，徹底沒網
    CONNECTED,            // 網絡已連線（但不保證有後端網際網絡連通性）
    INTERNET_AVAILABLE,   // 確保網絡快照標記「可用可訪問真實網際網絡」(NET_CAPABILITY_VALIDATED)
}
