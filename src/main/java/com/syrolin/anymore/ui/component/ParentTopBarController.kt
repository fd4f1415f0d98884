/*
 * Holds a nullable ParentTopBarOverride in Compose state; readers recompose on change, starting
 * null.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ParentTopBarController {
    var override by mutableStateOf<ParentTopBarOverride?>(null)
}
