package com.syrolin.anymore.service.pay.data

import com.syrolin.anymore.service.pay.domain.AlipayPageResult

internal val payAlipayWapToDomain: (PayAlipayPageApi.Response) -> AlipayPageResult = PayAlipayPageApi.Response::toDomain
