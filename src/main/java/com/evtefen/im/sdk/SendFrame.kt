/*
 * Encodes the frame and passes the result to the client's transport.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.Frame
import com.evtefen.im.v2.encodeFrame

private suspend fun IMClient.sendFrame(frame: Frame) { transport.send(encodeFrame(frame)) }
