package com.syrolin.anymore.feature.qrscan



expect fun launchQrScanner(onResult: (String) -> Unit)
