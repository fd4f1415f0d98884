/*
 * Two values, List and Grid, naming a layout choice for store files.
 */
package com.syrolin.anymore.feature.file.store.ui.store

enum class StoreFileMenuLayout {
    List,
    Grid,
}
