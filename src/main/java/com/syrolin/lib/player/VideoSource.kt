package com.syrolin.lib.player

/** Video to play: a remote URL or a local file path / URI string (platform-specific meaning). */
public sealed class VideoSource {
    public data class Url(val value: String) : VideoSource()

    /**
     * refererForSource always returns null for local sources.
     */
    public data class Local(val value: String) : VideoSource()
}
