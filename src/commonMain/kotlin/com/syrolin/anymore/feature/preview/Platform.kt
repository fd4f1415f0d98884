package com.syrolin.anymore.feature.preview



expect fun platform(): String
