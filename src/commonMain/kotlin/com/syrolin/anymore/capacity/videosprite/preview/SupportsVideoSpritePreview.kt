package com.syrolin.anymore.capacity.videosprite.preview



expect fun supportsVideoSpritePreview(): Boolean
