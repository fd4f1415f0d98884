/*
 * Names four exclusive copy choices, private to this file: phrase, link plus code, link, or code.
 */
package com.syrolin.anymore.feature.share

private enum class ShareCopyTarget {
    Phrase,
    LinkAndCode,
    Link,
    Code,
}
