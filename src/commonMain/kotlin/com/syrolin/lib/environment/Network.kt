package com.syrolin.lib.environment



expect fun getNetwork(): NetworkProtocol
