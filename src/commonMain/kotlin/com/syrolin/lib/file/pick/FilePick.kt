package com.syrolin.lib.file.pick



expect fun getPicker(): FilePickProtocol
