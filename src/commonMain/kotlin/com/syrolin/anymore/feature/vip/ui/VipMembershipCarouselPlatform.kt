package com.syrolin.anymore.feature.vip.ui



expect fun vipMembershipCarouselShowsPeek(): Boolean
