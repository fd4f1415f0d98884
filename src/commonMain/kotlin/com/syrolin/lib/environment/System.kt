package com.syrolin.lib.environment



expect fun getSystem(): SystemProtocol
