package com.syrolin.anymore.service.pay.data

import com.syrolin.anymore.service.pay.domain.AlipayQrResult

internal val payAlipayQrToDomain: (PayAlipayQrApi.Response) -> AlipayQrResult = PayAlipayQrApi.Response::toDomain
