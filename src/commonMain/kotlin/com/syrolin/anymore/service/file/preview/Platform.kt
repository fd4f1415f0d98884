package com.syrolin.anymore.service.file.preview



expect fun platform(): String
