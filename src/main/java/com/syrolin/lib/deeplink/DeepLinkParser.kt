package com.syrolin.lib.deeplink

object DeepLinkParser {
    /**
     * Links with any scheme outside this set make parse return null.
     */
    private val supportedSchemes = setOf("https", "http", "anymore", "evtefen", "ainiemao")
    /**
     * Used three ways: http(s) links must name one of these hosts, external share short links must
     * not, and for custom schemes these hosts are not folded into the routing path.
     */
    private val webHosts = setOf("appsite.example", "www.appsite.example", "pan.appsite.example", "localhost")
    private const val DEFAULT_WEB_ORIGIN = "https://www.appsite.example"
    /**
     * Limit on the UTF-8 byte length of the webview url parameter, checked before that parameter
     * is parsed.
     */
    private const val WEB_VIEW_URL_MAX_BYTES = 4096

    fun parse(urlString: String): DeepLinkRoute? {
        // Runs on the untrimmed input before any host check, so any link with text after a '#' is
        // claimed here first.
        parseQrShareUrl(urlString)?.let { return it }
        parseExternalShareShortUrl(urlString)?.let { return it }
        val normalized = normalizeInput(urlString)
        // parseUrl can throw, for example on a non-hex percent escape in a query value.
        // runCatching turns that into null.
        val parsed = runCatching { parseUrl(normalized) }.getOrNull() ?: return null
        val scheme = parsed.scheme?.lowercase() ?: return null
        if (scheme !in supportedSchemes) return null

        val queryParams = parsed.queryParams
        val path = normalizePath(parsed.path)
        // QR login is matched before the web-host check below, so it does not depend on the host
        // being in webHosts.
        parseQrLoginRoute(parsed.host, path, queryParams)?.let { return it }

        // Web links are only handled for our own hosts.
        if (scheme == "https" || scheme == "http") {
            val host = parsed.host ?: return null
            if (host.lowercase() !in webHosts) return null
        }

        val routePath = routingPath(scheme, parsed.host, path)
        return when (routePath) {
            "/usercenter/orders" -> DeepLinkRoute.Orders
            "/usercenter/recharges" -> DeepLinkRoute.WalletRecharge
            "/usercenter/checkin" -> DeepLinkRoute.CheckIn
            "/usercenter/consumptions" -> DeepLinkRoute.WalletConsumption
            "/usercenter/traffic-logs" -> DeepLinkRoute.WalletTraffic
            "/usercenter/messages", "/messages" -> DeepLinkRoute.Messages
            "/usercenter/myshares" -> DeepLinkRoute.MyShares(queryParams["uuid"])
            "/usercenter/settings/account" -> DeepLinkRoute.AccountSettings
            "/usercenter/settings/devices", "/usercenter/devices" -> DeepLinkRoute.LoginDevices
            "/view_share" -> parseViewShare(queryParams)
            "/buyvip", "/usercenter/buyvip", "/pricing", "/buy-vip" -> parseBuyVip(queryParams)
            "/webview" -> parseWebView(queryParams)
            "/login" -> DeepLinkRoute.Login
            "/usercenter/files/storage" -> parseUserCenter(FileArea.Storage, queryParams)
            "/usercenter/files/temp" -> parseUserCenter(FileArea.Temp, queryParams)
            else -> {
                // Fallback for prefix-based routes. Unmatched paths end as null.
                parseDynamicPath(routePath, queryParams)
            }
        }
    }

    /** Returns the `wdi` query value when it is exactly 32 letters or digits. */
    fun extractWdi(urlString: String): String? {
        val trimmed = urlString.trim()
        val normalized = normalizeInput(trimmed)
        val parsed = runCatching { parseUrl(normalized) }.getOrNull() ?: return null
        // Query values arrive already percent-decoded. The scheme and host are not checked here.
        val raw = parsed.queryParams["wdi"]?.trim().orEmpty()
        // isLetterOrDigit accepts any Unicode letter or digit, not only ASCII, so a 32-character
        // non-ASCII value also passes.
        return raw.takeIf { it.length == 32 && it.all { ch -> ch.isLetterOrDigit() } }
    }

    /**
     * Classifies the link by its routing path (same rules as [parse]):
     * "profile", "view_share", "usercenter" or "other".
     */
    fun inferDeviceLinkScene(urlString: String): String {
        val trimmed = urlString.trim()
        val normalized = normalizeInput(trimmed)
        // Unlike parse, there is no scheme, host or share-shortcut check, so a URL with a fragment
        // is classified by its path alone.
        val parsed = runCatching { parseUrl(normalized) }.getOrNull() ?: return "other"
        val scheme = parsed.scheme?.lowercase().orEmpty()
        val path = normalizePath(parsed.path)
        val routePath = routingPath(scheme, parsed.host, path)
        return when {
            routePath.startsWith("/u/") -> "profile"
            routePath == "/view_share" -> "view_share"
            routePath.startsWith("/usercenter") -> "usercenter"
            else -> "other"
        }
    }

    private fun parseWebView(query: Map<String, String>): DeepLinkRoute? {
        val raw = query["url"] ?: return null
        val resolved = resolvedWebUrl(raw) ?: return null
        return DeepLinkRoute.WebView(resolved)
    }

    /**
     * Returns the candidate string itself, with the origin prepended for relative paths, rather
     * than a rebuilt URL.
     */
    private fun resolvedWebUrl(raw: String): String? {
        var candidate = raw.trim()
        if (candidate.isEmpty()) return null
        if (candidate.encodeToByteArray().size > WEB_VIEW_URL_MAX_BYTES) return null
        // A protocol-relative value such as //other/x is not prefixed. parseUrl then finds no
        // scheme, so it is rejected below.
        if (candidate.startsWith("/") && !candidate.startsWith("//")) {
            candidate = "$DEFAULT_WEB_ORIGIN$candidate"
        }
        val parsed = runCatching { parseUrl(candidate) }.getOrNull() ?: return null
        val scheme = parsed.scheme?.lowercase() ?: return null
        if (scheme != "http" && scheme != "https") return null
        val host = parsed.host
        if (host.isNullOrEmpty()) return null
        if (host.lowercase() !in webHosts) return null
        // A value with user info, such as user@host, is rejected, so only a bare host from
        // webHosts is accepted.
        if (parsed.user != null || parsed.password != null) return null
        return candidate
    }

    private fun parseDynamicPath(path: String, query: Map<String, String>): DeepLinkRoute? {
        if (path.startsWith("/u/")) {
            // Everything after /u/ is taken as the uuid, including any further slashes.
            val uuid = path.removePrefix("/u/")
            if (uuid.isEmpty()) return null
            // A missing or empty parent_path becomes the root. Other values are normalized, e.g.
            // docs becomes /docs/.
            val parentPath = query["parent_path"]?.ifEmpty { "/" } ?: "/"
            return DeepLinkRoute.UserProfile(uuid, normalizeDirectoryPath(parentPath))
        }
        if (path.startsWith("/im/fileCard/")) {
            val id = path.removePrefix("/im/fileCard/")
            if (id.isEmpty()) return null
            return DeepLinkRoute.ImFileCard(id)
        }
        // Detail sub-paths under orders open the orders list. The trailing segment is ignored.
        if (path.startsWith("/usercenter/orders/")) {
            return DeepLinkRoute.Orders
        }
        return null
    }

    private fun normalizeInput(urlString: String): String {
        val trimmed = urlString.trim()
        return if (trimmed.startsWith("/")) "$DEFAULT_WEB_ORIGIN$trimmed" else trimmed
    }

    private fun parseQrShareUrl(urlString: String): DeepLinkRoute? {
        val hashIndex = urlString.indexOf('#')
        if (hashIndex <= 0 || hashIndex == urlString.lastIndex) return null
        val pickupCode = urlString.substring(hashIndex + 1)
        if (pickupCode.isEmpty()) return null
        val shortUrl = urlString.substring(0, hashIndex)
        // view_share links carry their code in the query, so parse handles them through
        // parseViewShare instead.
        if (shortUrl.contains("/view_share")) return null
        return DeepLinkRoute.ViewShare(shortUrl = shortUrl, pickupCode = pickupCode, autoDownload = false)
    }

    /** A single-segment path on an external http(s) host is treated as a share short link. */
    private fun parseExternalShareShortUrl(urlString: String): DeepLinkRoute? {
        val trimmed = urlString.trim()
        // Links with a fragment are left to parseQrShareUrl.
        if (trimmed.contains('#')) return null
        val parsed = runCatching { parseUrl(trimmed) }.getOrNull() ?: return null
        val scheme = parsed.scheme?.lowercase() ?: return null
        if (scheme !in setOf("https", "http")) return null
        val host = parsed.host?.lowercase().orEmpty()
        if (host.isEmpty() || host in webHosts) return null
        val path = parsed.path.removePrefix("/").removeSuffix("/")
        if (path.isEmpty() || '/' in path || path == "webview") return null
        return DeepLinkRoute.ViewShare(shortUrl = trimmed, pickupCode = "", autoDownload = false)
    }

    private fun parseQrLoginRoute(
        host: String?,
        path: String,
        query: Map<String, String>,
    ): DeepLinkRoute? {
        // Matches a custom-scheme link whose host is qr-login, or any link whose path is
        // /qr-login. A non-empty id query value is required.
        val isQrLogin = (host?.lowercase().orEmpty() == "qr-login") || path == "/qr-login"
        if (!isQrLogin) return null
        val id = query["id"].orEmpty()
        if (id.isEmpty()) return null
        return DeepLinkRoute.QrLogin(id)
    }

    private fun parseViewShare(query: Map<String, String>): DeepLinkRoute? {
        val shortUrl = query["short_url"].orEmpty()
        if (shortUrl.isEmpty()) return null
        // pickup_code is optional and defaults to an empty string.
        val pickupCode = query["pickup_code"].orEmpty()
        val download = query["action"] == "download"
        return DeepLinkRoute.ViewShare(shortUrl, pickupCode, download)
    }

    private fun parseBuyVip(query: Map<String, String>): DeepLinkRoute.BuyVip {
        // Matching ignores case. A missing or unknown tab gives BuyVipTab.Default.
        val tab = when (query["tab"]?.lowercase()) {
            "wallet" -> BuyVipTab.Wallet
            "traffic" -> BuyVipTab.Traffic
            "vip" -> BuyVipTab.Vip
            else -> BuyVipTab.Default
        }
        return DeepLinkRoute.BuyVip(tab)
    }

    private fun parseUserCenter(area: FileArea, query: Map<String, String>): DeepLinkRoute? {
        return DeepLinkRoute.UserCenter(
            area = area,
            path = "/",
            fileId = query["file_id"]?.toIntOrNull(),
            fileName = query["file_name"],
            autoDownload = query["action"] == "download",
        )
    }

    /**
     * Example: scheme evtefen, host messages, path / gives /messages. A host in webHosts or
     * qr-login keeps the path unchanged.
     */
    private fun routingPath(scheme: String, host: String?, path: String): String {
        val isWeb = scheme == "http" || scheme == "https"
        if (isWeb) return path
        val hostName = host?.lowercase().orEmpty()
        if (hostName.isEmpty()) return path
        if (hostName in webHosts || hostName == "qr-login") return path
        return if (path == "/") normalizePath("/$hostName") else normalizePath("/$hostName$path")
    }

    private fun normalizePath(path: String): String {
        if (path.isEmpty()) return "/"
        var out = path
        // Strips trailing slashes but keeps the root: /a// becomes /a and /// becomes /.
        while (out.length > 1 && out.endsWith("/")) {
            out = out.dropLast(1)
        }
        return out
    }

    private fun normalizeDirectoryPath(path: String): String {
        var out = path
        if (out.isEmpty() || out == "/") return "/"
        if (!out.startsWith("/")) out = "/$out"
        // Ensures a leading and a trailing slash: docs/x becomes /docs/x/.
        if (!out.endsWith("/")) out = "$out/"
        return out
    }

    private data class ParsedUrl(
        val scheme: String?,
        val host: String?,
        val path: String,
        val queryParams: Map<String, String>,
        val user: String? = null,
        val password: String? = null,
    )

    private fun decode(value: String): String {
        // Percent-decodes as UTF-8; '+' becomes a space.
        val bytes = mutableListOf<Byte>()
        var i = 0
        while (i < value.length) {
            val ch = value[i]
            when {
                // A '%' needs two following characters to count as an escape. Otherwise it is
                // copied literally. Bytes are collected first so that multi-byte UTF-8 sequences
                // such as %E2%82%AC decode to a single character.
                ch == '%' && i + 2 < value.length -> {
                    val hex = value.substring(i + 1, i + 3)
                    bytes.add(hex.toInt(16).toByte())
                    i += 3
                }
                ch == '+' -> {
                    bytes.add(' '.code.toByte())
                    i++
                }
                else -> {
                    // Keeps a surrogate pair together so that encodeToByteArray emits its four
                    // UTF-8 bytes instead of replacement bytes for each half.
                    val end = if (ch.isHighSurrogate() && i + 1 < value.length) i + 2 else i + 1
                    bytes.addAll(value.substring(i, end).encodeToByteArray().toList())
                    i = end
                }
            }
        }
        return bytes.toByteArray().decodeToString()
    }

    private fun parseUrl(urlString: String): ParsedUrl {
        val withoutFragment = urlString.substringBefore('#')
        val schemeSplit = withoutFragment.indexOf("://")
        val scheme = if (schemeSplit > 0) withoutFragment.substring(0, schemeSplit) else null
        val remainder = if (schemeSplit > 0) withoutFragment.substring(schemeSplit + 3) else withoutFragment

        val slashIndex = remainder.indexOf('/')
        // Without a slash the authority stops at '?', so h?x=1 gives host h, and the path defaults
        // to / with the query kept.
        val authority = if (slashIndex >= 0) remainder.substring(0, slashIndex) else remainder.substringBefore('?')
        val pathAndQuery = if (slashIndex >= 0) {
            remainder.substring(slashIndex)
        } else {
            val qIndex = remainder.indexOf('?')
            if (qIndex >= 0) "/" + remainder.substring(qIndex) else "/"
        }

        // The last '@' is used, so an '@' inside the user info stays in that part.
        val atIndex = authority.lastIndexOf('@')
        val userInfo = if (atIndex >= 0) authority.substring(0, atIndex) else null
        val hostPort = if (atIndex >= 0) authority.substring(atIndex + 1) else authority
        val (user, password) = if (userInfo != null) {
            val colon = userInfo.indexOf(':')
            if (colon >= 0) {
                userInfo.substring(0, colon) to userInfo.substring(colon + 1)
            } else {
                userInfo to null
            }
        } else {
            null to null
        }

        val queryIndex = pathAndQuery.indexOf('?')
        val path = if (queryIndex >= 0) pathAndQuery.substring(0, queryIndex) else pathAndQuery
        val query = if (queryIndex >= 0) pathAndQuery.substring(queryIndex + 1) else ""
        val queryParams = query.split('&')
            .filter { it.isNotEmpty() }
            .mapNotNull { pair ->
                val eqIndex = pair.indexOf('=')
                if (eqIndex <= 0) null else pair.substring(0, eqIndex) to decode(pair.substring(eqIndex + 1))
            }
            .toMap()

        // The port is cut off the host and an empty host becomes null. Case is left as is, and
        // callers lowercase it.
        return ParsedUrl(
            scheme = scheme,
            host = hostPort.substringBefore(':').ifEmpty { null },
            path = path.ifEmpty { "/" },
            queryParams = queryParams,
            user = user,
            password = password,
        )
    }
}
