package com.syrolin.lib.utils



expect val compress: CompressProtocol
