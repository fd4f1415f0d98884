package com.syrolin.lib.deeplink

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeepLinkParserTest {
    @Test
    fun shareLinksOpenTheShareAndMalformedOnesAreIgnored() {
        assertEquals(
            DeepLinkRoute.ViewShare(shortUrl = "s1", pickupCode = "ab12", autoDownload = true),
            DeepLinkParser.parse("https://www.appsite.example/view_share?short_url=s1&pickup_code=ab12&action=download"),
        )
        // A link whose fragment is the pickup code is a share on any host.
        assertEquals(
            DeepLinkRoute.ViewShare(shortUrl = "https://s.other.example/x9", pickupCode = "c0de", autoDownload = false),
            DeepLinkParser.parse("https://s.other.example/x9#c0de"),
        )
        assertNull(DeepLinkParser.parse("https://www.appsite.example/view_share?pickup_code=ab12"))
        assertNull(DeepLinkParser.parse("https://www.appsite.example/nowhere/at/all"))
        assertNull(DeepLinkParser.parse("ftp://www.appsite.example/view_share?short_url=s1"))
    }

    @Test
    fun fileAreaLinksCarryTheirAreaAndDownloadFlag() {
        assertEquals(
            DeepLinkRoute.UserCenter(area = FileArea.Temp, path = "/", fileId = 7, fileName = null, autoDownload = true),
            DeepLinkParser.parse("/usercenter/files/temp?file_id=7&action=download"),
        )
        // The file name is percent-encoded in the link once: a plus and a percent sign stay.
        assertEquals(
            DeepLinkRoute.UserCenter(area = FileArea.Storage, path = "/", fileId = 8, fileName = "C++ 100%.txt", autoDownload = false),
            DeepLinkParser.parse("/usercenter/files/storage?file_id=8&file_name=C%2B%2B%20100%25.txt"),
        )
    }
}
