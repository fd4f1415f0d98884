/*
 * IM message content kinds: text, sticker, link, image, and Unknown.
 */
package com.syrolin.anymore.service.im.domain

enum class ImMessageType {
    Text,
    Sticker,
    Link,
    /** 图片消息。 */
    Image,
    Unknown,
}
