package com.syrolin.lib.environment



expect fun getApp(): AppProtocol
