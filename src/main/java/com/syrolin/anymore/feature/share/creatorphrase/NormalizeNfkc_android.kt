/*
 * Android actual for normalizeNfkc, delegating to java.text.Normalizer with NFKC form.
 */
package com.syrolin.anymore.feature.share.creatorphrase

import java.text.Normalizer

internal actual fun normalizeNfkc(text: String): String {
    return Normalizer.normalize(text, Normalizer.Form.NFKC)
}
