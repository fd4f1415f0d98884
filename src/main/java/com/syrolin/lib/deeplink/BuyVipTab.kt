package com.syrolin.lib.deeplink

/** “购买 VIP”抽屉 / 页面的初始 Tab。 */
enum class BuyVipTab { Default, Vip, Traffic, Wallet }
