/*
 * Defines six tab drawables, each backed by one XML file in the module's drawable folder, and a
 * collector that registers all six in the drawable table keyed by name. Each property is a lazy
 * delegate, so its DrawableResource is created on first access and then shared by direct use and
 * by the table.
 */
@file:OptIn(InternalResourceApi::class)

package anymore.feature_main.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * This is kept equal to the prefix in Res.kt, so tab0 resolves to
 * composeResources/anymore.feature_main.generated.resources/drawable/tab0.xml, the same file that
 * Res.readBytes("drawable/tab0.xml") reads.
 */
private const val MD: String = "composeResources/anymore.feature_main.generated.resources/"

/**
 * The id "drawable:tab0" differs from the map key "tab0" that the collector uses.
 */
val Res.drawable.tab0: DrawableResource by lazy { 
    DrawableResource(
    "drawable:tab0",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}drawable/tab0.xml", -1, -1),
        )
)
}

val Res.drawable.tab1: DrawableResource by lazy { 
    DrawableResource(
    "drawable:tab1",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}drawable/tab1.xml", -1, -1),
        )
)
}

val Res.drawable.tab2: DrawableResource by lazy { 
    DrawableResource(
    "drawable:tab2",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}drawable/tab2.xml", -1, -1),
        )
)
}

val Res.drawable.tab3: DrawableResource by lazy { 
    DrawableResource(
    "drawable:tab3",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}drawable/tab3.xml", -1, -1),
        )
)
}

val Res.drawable.tab4: DrawableResource by lazy { 
    DrawableResource(
    "drawable:tab4",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}drawable/tab4.xml", -1, -1),
        )
)
}

val Res.drawable.tab5: DrawableResource by lazy { 
    DrawableResource(
    "drawable:tab5",
        setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}drawable/tab5.xml", -1, -1),
        )
)
}

/**
 * A new tab needs both a property and a put here, or it will be absent from
 * Res.allDrawableResources.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("tab0", Res.drawable.tab0)
  map.put("tab1", Res.drawable.tab1)
  map.put("tab2", Res.drawable.tab2)
  map.put("tab3", Res.drawable.tab3)
  map.put("tab4", Res.drawable.tab4)
  map.put("tab5", Res.drawable.tab5)
}
