package com.syrolin.anymore.feature.share.creatorphrase



internal expect fun normalizeNfkc(text: String): String
