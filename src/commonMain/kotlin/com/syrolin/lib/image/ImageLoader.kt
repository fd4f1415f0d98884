package com.syrolin.lib.image



internal expect fun getImageLoader(): ImageLoaderProtocol
