/*
 * IOException raised when there is no open socket or the peer has closed.
 */
package com.evtefen.im.sdk

import java.io.IOException

class TransportClosedException(reason: String = "transport closed") : IOException(reason)
