package com.syrolin.lib.player

public actual fun VideoPlayer(): VideoPlayerProtocol = createVideoPlayer()
