package com.syrolin.anymore.feature.login.platform



expect fun isQrLoginEnabled(): Boolean
