package anymore.app_ui.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Common prefix joined to every path below by plain string concatenation, so its trailing slash
 * matters: MD + "drawable/app_icon.png" yields
 * "composeResources/anymore.app_ui.generated.resources/drawable/app_icon.png", and without the
 * slash the folder name and "drawable" would run together. Changing this value moves the lookup
 * root for all entries at once. Being private, nothing outside this file depends on it.
 */
private const val MD: String = "composeResources/anymore.app_ui.generated.resources/"

/**
 * Each entry follows the same shape. The lazy block runs once on first read and caches the object.
 * The id is "drawable:" plus the name. The only ResourceItem has an empty qualifier set, so it is
 * the single variant used for every locale, theme and density. The two -1L arguments are the
 * offset and size, and -1 in both means no byte range is given, so the whole file at the path is
 * read. Building the object never touches the file, so a wrong path only shows up when the image
 * is loaded.
 */
internal val Res.drawable.app_icon: DrawableResource by lazy { DrawableResource("drawable:app_icon", setOf(ResourceItem(setOf(), MD + "drawable/app_icon.png", -1L, -1L))) }

/**
 * Because this is a top-level extension property backed by one lazy delegate, every caller that
 * reads Res.drawable.app_logo gets the same instance. With Kotlin's default lazy mode, the
 * initializer runs at most once, even if several threads read the property for the first time at
 * the same moment.
 */
internal val Res.drawable.app_logo: DrawableResource by lazy { DrawableResource("drawable:app_logo", setOf(ResourceItem(setOf(), MD + "drawable/app_logo.png", -1L, -1L))) }

internal val Res.drawable.auth_background: DrawableResource by lazy { DrawableResource("drawable:auth_background", setOf(ResourceItem(setOf(), MD + "drawable/auth_background.png", -1L, -1L))) }

/**
 * This path ends in .webp rather than .png. The file format is carried only by the path string,
 * because the id and the property name have no extension, so switching the image format means
 * editing this path and the file on disk, and nothing else here.
 */
internal val Res.drawable.auth_wave: DrawableResource by lazy { DrawableResource("drawable:auth_wave", setOf(ResourceItem(setOf(), MD + "drawable/auth_wave.webp", -1L, -1L))) }

/**
 * The only entry whose file is XML. painterResource picks its loader from the path suffix, so this
 * one is drawn as a vector image, while the .png and .webp entries are decoded as bitmaps.
 * Replacing the file with a bitmap therefore also means changing this suffix.
 */
internal val Res.drawable.back: DrawableResource by lazy { DrawableResource("drawable:back", setOf(ResourceItem(setOf(), MD + "drawable/back.xml", -1L, -1L))) }

/**
 * The property name, the id after "drawable:", the file name in the path and the map key in the
 * collect function below are four separate literals. Nothing links them, so renaming a drawable
 * means changing all four together, or lookups by name and by file will disagree.
 */
internal val Res.drawable.bg_update: DrawableResource by lazy { DrawableResource("drawable:bg_update", setOf(ResourceItem(setOf(), MD + "drawable/bg_update.png", -1L, -1L))) }

/**
 * A different resource from back above: it has its own id and its own .png file. Neither one falls
 * back to the other, so a screen that asks for one never receives the other.
 */
internal val Res.drawable.desktop_back: DrawableResource by lazy { DrawableResource("drawable:desktop_back", setOf(ResourceItem(setOf(), MD + "drawable/desktop_back.png", -1L, -1L))) }

internal val Res.drawable.desktop_chip_checkin: DrawableResource by lazy { DrawableResource("drawable:desktop_chip_checkin", setOf(ResourceItem(setOf(), MD + "drawable/desktop_chip_checkin.png", -1L, -1L))) }

internal val Res.drawable.desktop_chip_member: DrawableResource by lazy { DrawableResource("drawable:desktop_chip_member", setOf(ResourceItem(setOf(), MD + "drawable/desktop_chip_member.png", -1L, -1L))) }

internal val Res.drawable.desktop_more: DrawableResource by lazy { DrawableResource("drawable:desktop_more", setOf(ResourceItem(setOf(), MD + "drawable/desktop_more.png", -1L, -1L))) }

internal val Res.drawable.desktop_search: DrawableResource by lazy { DrawableResource("drawable:desktop_search", setOf(ResourceItem(setOf(), MD + "drawable/desktop_search.png", -1L, -1L))) }

/**
 * The desktop_tab_ entries are six independent properties, not a list or an enum. Code that needs
 * the whole set must name each one. Adding a tab icon takes a new property here and a matching put
 * line in the collect function.
 */
internal val Res.drawable.desktop_tab_files: DrawableResource by lazy { DrawableResource("drawable:desktop_tab_files", setOf(ResourceItem(setOf(), MD + "drawable/desktop_tab_files.png", -1L, -1L))) }

internal val Res.drawable.desktop_tab_home: DrawableResource by lazy { DrawableResource("drawable:desktop_tab_home", setOf(ResourceItem(setOf(), MD + "drawable/desktop_tab_home.png", -1L, -1L))) }

internal val Res.drawable.desktop_tab_messages: DrawableResource by lazy { DrawableResource("drawable:desktop_tab_messages", setOf(ResourceItem(setOf(), MD + "drawable/desktop_tab_messages.png", -1L, -1L))) }

internal val Res.drawable.desktop_tab_settings: DrawableResource by lazy { DrawableResource("drawable:desktop_tab_settings", setOf(ResourceItem(setOf(), MD + "drawable/desktop_tab_settings.png", -1L, -1L))) }

internal val Res.drawable.desktop_tab_shares: DrawableResource by lazy { DrawableResource("drawable:desktop_tab_shares", setOf(ResourceItem(setOf(), MD + "drawable/desktop_tab_shares.png", -1L, -1L))) }

internal val Res.drawable.desktop_tab_transfer: DrawableResource by lazy { DrawableResource("drawable:desktop_tab_transfer", setOf(ResourceItem(setOf(), MD + "drawable/desktop_tab_transfer.png", -1L, -1L))) }

/**
 * The dark, light and system theme images are three separate resources, each with an empty
 * qualifier set. They are not theme-qualified variants of one resource, so the library never swaps
 * between them by itself; the caller must choose which property to read.
 */
internal val Res.drawable.desktop_theme_dark: DrawableResource by lazy { DrawableResource("drawable:desktop_theme_dark", setOf(ResourceItem(setOf(), MD + "drawable/desktop_theme_dark.png", -1L, -1L))) }

internal val Res.drawable.desktop_theme_light: DrawableResource by lazy { DrawableResource("drawable:desktop_theme_light", setOf(ResourceItem(setOf(), MD + "drawable/desktop_theme_light.png", -1L, -1L))) }

internal val Res.drawable.desktop_theme_system: DrawableResource by lazy { DrawableResource("drawable:desktop_theme_system", setOf(ResourceItem(setOf(), MD + "drawable/desktop_theme_system.png", -1L, -1L))) }

internal val Res.drawable.empty_placeholder: DrawableResource by lazy { DrawableResource("drawable:empty_placeholder", setOf(ResourceItem(setOf(), MD + "drawable/empty_placeholder.png", -1L, -1L))) }

/**
 * file_audio, file_document and file_folder sit outside the file_icon_ prefix group and point to
 * their own files. Code that builds a name by joining "file_icon_" with an extension and then
 * looks it up in the map cannot reach these three.
 */
internal val Res.drawable.file_audio: DrawableResource by lazy { DrawableResource("drawable:file_audio", setOf(ResourceItem(setOf(), MD + "drawable/file_audio.png", -1L, -1L))) }

internal val Res.drawable.file_document: DrawableResource by lazy { DrawableResource("drawable:file_document", setOf(ResourceItem(setOf(), MD + "drawable/file_document.png", -1L, -1L))) }

/**
 * Not the same as file_icon_folder further down. The two have distinct ids, keys and .png files,
 * so changing one image leaves the other unchanged.
 */
internal val Res.drawable.file_folder: DrawableResource by lazy { DrawableResource("drawable:file_folder", setOf(ResourceItem(setOf(), MD + "drawable/file_folder.png", -1L, -1L))) }

/**
 * The name after the prefix starts with a digit. That is allowed only because the whole Kotlin
 * identifier begins with "file_icon_"; a bare name such as "7z" could not be a property name.
 */
internal val Res.drawable.file_icon_7z: DrawableResource by lazy { DrawableResource("drawable:file_icon_7z", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_7z.png", -1L, -1L))) }

internal val Res.drawable.file_icon_ai: DrawableResource by lazy { DrawableResource("drawable:file_icon_ai", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_ai.png", -1L, -1L))) }

internal val Res.drawable.file_icon_apk: DrawableResource by lazy { DrawableResource("drawable:file_icon_apk", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_apk.png", -1L, -1L))) }

internal val Res.drawable.file_icon_apple: DrawableResource by lazy { DrawableResource("drawable:file_icon_apple", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_apple.png", -1L, -1L))) }

internal val Res.drawable.file_icon_appstore: DrawableResource by lazy { DrawableResource("drawable:file_icon_appstore", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_appstore.png", -1L, -1L))) }

internal val Res.drawable.file_icon_avi: DrawableResource by lazy { DrawableResource("drawable:file_icon_avi", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_avi.png", -1L, -1L))) }

internal val Res.drawable.file_icon_bash: DrawableResource by lazy { DrawableResource("drawable:file_icon_bash", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_bash.png", -1L, -1L))) }

internal val Res.drawable.file_icon_bug: DrawableResource by lazy { DrawableResource("drawable:file_icon_bug", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_bug.png", -1L, -1L))) }

internal val Res.drawable.file_icon_cd_dvd: DrawableResource by lazy { DrawableResource("drawable:file_icon_cd_dvd", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_cd_dvd.png", -1L, -1L))) }

internal val Res.drawable.file_icon_clock: DrawableResource by lazy { DrawableResource("drawable:file_icon_clock", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_clock.png", -1L, -1L))) }

internal val Res.drawable.file_icon_cloud: DrawableResource by lazy { DrawableResource("drawable:file_icon_cloud", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_cloud.png", -1L, -1L))) }

internal val Res.drawable.file_icon_coffeescript: DrawableResource by lazy { DrawableResource("drawable:file_icon_coffeescript", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_coffeescript.png", -1L, -1L))) }

internal val Res.drawable.file_icon_conf: DrawableResource by lazy { DrawableResource("drawable:file_icon_conf", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_conf.png", -1L, -1L))) }

internal val Res.drawable.file_icon_csharp: DrawableResource by lazy { DrawableResource("drawable:file_icon_csharp", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_csharp.png", -1L, -1L))) }

internal val Res.drawable.file_icon_css: DrawableResource by lazy { DrawableResource("drawable:file_icon_css", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_css.png", -1L, -1L))) }

internal val Res.drawable.file_icon_database: DrawableResource by lazy { DrawableResource("drawable:file_icon_database", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_database.png", -1L, -1L))) }

internal val Res.drawable.file_icon_docker: DrawableResource by lazy { DrawableResource("drawable:file_icon_docker", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_docker.png", -1L, -1L))) }

internal val Res.drawable.file_icon_docs: DrawableResource by lazy { DrawableResource("drawable:file_icon_docs", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_docs.png", -1L, -1L))) }

internal val Res.drawable.file_icon_env: DrawableResource by lazy { DrawableResource("drawable:file_icon_env", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_env.png", -1L, -1L))) }

internal val Res.drawable.file_icon_excel: DrawableResource by lazy { DrawableResource("drawable:file_icon_excel", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_excel.png", -1L, -1L))) }

internal val Res.drawable.file_icon_exe: DrawableResource by lazy { DrawableResource("drawable:file_icon_exe", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_exe.png", -1L, -1L))) }

internal val Res.drawable.file_icon_favorite: DrawableResource by lazy { DrawableResource("drawable:file_icon_favorite", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_favorite.png", -1L, -1L))) }

internal val Res.drawable.file_icon_fbx: DrawableResource by lazy { DrawableResource("drawable:file_icon_fbx", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_fbx.png", -1L, -1L))) }

internal val Res.drawable.file_icon_figma: DrawableResource by lazy { DrawableResource("drawable:file_icon_figma", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_figma.png", -1L, -1L))) }

internal val Res.drawable.file_icon_flame: DrawableResource by lazy { DrawableResource("drawable:file_icon_flame", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_flame.png", -1L, -1L))) }

internal val Res.drawable.file_icon_folder: DrawableResource by lazy { DrawableResource("drawable:file_icon_folder", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_folder.png", -1L, -1L))) }

/**
 * The font_aa entry and its _blue and _purple siblings are three independent images. The colour is
 * part of the name and the file, not a qualifier, so picking a colour means picking a different
 * property or key.
 */
internal val Res.drawable.file_icon_font_aa: DrawableResource by lazy { DrawableResource("drawable:file_icon_font_aa", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_font_aa.png", -1L, -1L))) }

internal val Res.drawable.file_icon_font_aa_blue: DrawableResource by lazy { DrawableResource("drawable:file_icon_font_aa_blue", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_font_aa_blue.png", -1L, -1L))) }

internal val Res.drawable.file_icon_font_aa_purple: DrawableResource by lazy { DrawableResource("drawable:file_icon_font_aa_purple", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_font_aa_purple.png", -1L, -1L))) }

/**
 * Although the name ends in gif, the file is a .png. The suffix in the name describes what the
 * icon stands for, while the path suffix decides how the image is decoded, so this one is loaded
 * as a bitmap.
 */
internal val Res.drawable.file_icon_gif: DrawableResource by lazy { DrawableResource("drawable:file_icon_gif", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_gif.png", -1L, -1L))) }

internal val Res.drawable.file_icon_git: DrawableResource by lazy { DrawableResource("drawable:file_icon_git", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_git.png", -1L, -1L))) }

internal val Res.drawable.file_icon_go: DrawableResource by lazy { DrawableResource("drawable:file_icon_go", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_go.png", -1L, -1L))) }

/**
 * The grid_blue and grid_teal icons follow the same rule as the font colours: one resource per
 * colour, each with a single unqualified variant.
 */
internal val Res.drawable.file_icon_grid_blue: DrawableResource by lazy { DrawableResource("drawable:file_icon_grid_blue", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_grid_blue.png", -1L, -1L))) }

internal val Res.drawable.file_icon_grid_teal: DrawableResource by lazy { DrawableResource("drawable:file_icon_grid_teal", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_grid_teal.png", -1L, -1L))) }

internal val Res.drawable.file_icon_html: DrawableResource by lazy { DrawableResource("drawable:file_icon_html", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_html.png", -1L, -1L))) }

internal val Res.drawable.file_icon_infinity: DrawableResource by lazy { DrawableResource("drawable:file_icon_infinity", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_infinity.png", -1L, -1L))) }

internal val Res.drawable.file_icon_javascript: DrawableResource by lazy { DrawableResource("drawable:file_icon_javascript", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_javascript.png", -1L, -1L))) }

internal val Res.drawable.file_icon_jpg: DrawableResource by lazy { DrawableResource("drawable:file_icon_jpg", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_jpg.png", -1L, -1L))) }

internal val Res.drawable.file_icon_json: DrawableResource by lazy { DrawableResource("drawable:file_icon_json", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_json.png", -1L, -1L))) }

internal val Res.drawable.file_icon_jsx: DrawableResource by lazy { DrawableResource("drawable:file_icon_jsx", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_jsx.png", -1L, -1L))) }

/**
 * Separate from file_icon_jsx: the extra _code suffix gives a different id, key and file. A lookup
 * by the bare extension "jsx" reaches only the first one.
 */
internal val Res.drawable.file_icon_jsx_code: DrawableResource by lazy { DrawableResource("drawable:file_icon_jsx_code", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_jsx_code.png", -1L, -1L))) }

internal val Res.drawable.file_icon_k8s: DrawableResource by lazy { DrawableResource("drawable:file_icon_k8s", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_k8s.png", -1L, -1L))) }

internal val Res.drawable.file_icon_kotlin: DrawableResource by lazy { DrawableResource("drawable:file_icon_kotlin", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_kotlin.png", -1L, -1L))) }

internal val Res.drawable.file_icon_layers: DrawableResource by lazy { DrawableResource("drawable:file_icon_layers", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_layers.png", -1L, -1L))) }

internal val Res.drawable.file_icon_less: DrawableResource by lazy { DrawableResource("drawable:file_icon_less", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_less.png", -1L, -1L))) }

internal val Res.drawable.file_icon_list: DrawableResource by lazy { DrawableResource("drawable:file_icon_list", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_list.png", -1L, -1L))) }

internal val Res.drawable.file_icon_locked: DrawableResource by lazy { DrawableResource("drawable:file_icon_locked", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_locked.png", -1L, -1L))) }

internal val Res.drawable.file_icon_lua: DrawableResource by lazy { DrawableResource("drawable:file_icon_lua", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_lua.png", -1L, -1L))) }

internal val Res.drawable.file_icon_markdown: DrawableResource by lazy { DrawableResource("drawable:file_icon_markdown", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_markdown.png", -1L, -1L))) }

/**
 * Both file_icon_markdown and file_icon_md exist, with different files. A lookup that maps a file
 * extension to a key reaches only the one whose name it builds, so the two can show different
 * images for the same kind of file.
 */
internal val Res.drawable.file_icon_md: DrawableResource by lazy { DrawableResource("drawable:file_icon_md", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_md.png", -1L, -1L))) }

internal val Res.drawable.file_icon_mkv: DrawableResource by lazy { DrawableResource("drawable:file_icon_mkv", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_mkv.png", -1L, -1L))) }

internal val Res.drawable.file_icon_model: DrawableResource by lazy { DrawableResource("drawable:file_icon_model", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_model.png", -1L, -1L))) }

internal val Res.drawable.file_icon_mov: DrawableResource by lazy { DrawableResource("drawable:file_icon_mov", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_mov.png", -1L, -1L))) }

internal val Res.drawable.file_icon_mp3: DrawableResource by lazy { DrawableResource("drawable:file_icon_mp3", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_mp3.png", -1L, -1L))) }

internal val Res.drawable.file_icon_mp4: DrawableResource by lazy { DrawableResource("drawable:file_icon_mp4", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_mp4.png", -1L, -1L))) }

internal val Res.drawable.file_icon_mtl: DrawableResource by lazy { DrawableResource("drawable:file_icon_mtl", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_mtl.png", -1L, -1L))) }

internal val Res.drawable.file_icon_obj: DrawableResource by lazy { DrawableResource("drawable:file_icon_obj", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_obj.png", -1L, -1L))) }

internal val Res.drawable.file_icon_pdf: DrawableResource by lazy { DrawableResource("drawable:file_icon_pdf", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_pdf.png", -1L, -1L))) }

internal val Res.drawable.file_icon_piechart: DrawableResource by lazy { DrawableResource("drawable:file_icon_piechart", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_piechart.png", -1L, -1L))) }

/**
 * The doubled suffix in file_icon_png.png comes from the name already ending in png, with the real
 * file extension added after it. The second suffix is the one the loader sees.
 */
internal val Res.drawable.file_icon_png: DrawableResource by lazy { DrawableResource("drawable:file_icon_png", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_png.png", -1L, -1L))) }

internal val Res.drawable.file_icon_powerpoint: DrawableResource by lazy { DrawableResource("drawable:file_icon_powerpoint", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_powerpoint.png", -1L, -1L))) }

internal val Res.drawable.file_icon_psd: DrawableResource by lazy { DrawableResource("drawable:file_icon_psd", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_psd.png", -1L, -1L))) }

internal val Res.drawable.file_icon_python: DrawableResource by lazy { DrawableResource("drawable:file_icon_python", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_python.png", -1L, -1L))) }

internal val Res.drawable.file_icon_r: DrawableResource by lazy { DrawableResource("drawable:file_icon_r", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_r.png", -1L, -1L))) }

internal val Res.drawable.file_icon_recent: DrawableResource by lazy { DrawableResource("drawable:file_icon_recent", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_recent.png", -1L, -1L))) }

internal val Res.drawable.file_icon_redis: DrawableResource by lazy { DrawableResource("drawable:file_icon_redis", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_redis.png", -1L, -1L))) }

internal val Res.drawable.file_icon_ruby: DrawableResource by lazy { DrawableResource("drawable:file_icon_ruby", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_ruby.png", -1L, -1L))) }

internal val Res.drawable.file_icon_sass: DrawableResource by lazy { DrawableResource("drawable:file_icon_sass", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_sass.png", -1L, -1L))) }

internal val Res.drawable.file_icon_settings: DrawableResource by lazy { DrawableResource("drawable:file_icon_settings", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_settings.png", -1L, -1L))) }

internal val Res.drawable.file_icon_shared: DrawableResource by lazy { DrawableResource("drawable:file_icon_shared", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_shared.png", -1L, -1L))) }

internal val Res.drawable.file_icon_sheets: DrawableResource by lazy { DrawableResource("drawable:file_icon_sheets", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_sheets.png", -1L, -1L))) }

internal val Res.drawable.file_icon_shield: DrawableResource by lazy { DrawableResource("drawable:file_icon_shield", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_shield.png", -1L, -1L))) }

internal val Res.drawable.file_icon_sketch: DrawableResource by lazy { DrawableResource("drawable:file_icon_sketch", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_sketch.png", -1L, -1L))) }

internal val Res.drawable.file_icon_sql: DrawableResource by lazy { DrawableResource("drawable:file_icon_sql", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_sql.png", -1L, -1L))) }

/**
 * The name ends in svg, but the path points to a .png file. So painterResource decodes it as a
 * bitmap, not as an SVG image. Changing the file to a real SVG would also require changing this
 * suffix.
 */
internal val Res.drawable.file_icon_svg: DrawableResource by lazy { DrawableResource("drawable:file_icon_svg", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_svg.png", -1L, -1L))) }

/**
 * Last of the 100 properties. They run in alphabetical order of name, and the collect function
 * below keeps the same order. Keeping the two lists aligned makes a missing or extra entry easy to
 * spot.
 */
internal val Res.drawable.file_icon_swift: DrawableResource by lazy { DrawableResource("drawable:file_icon_swift", setOf(ResourceItem(setOf(), MD + "drawable/file_icon_swift.png", -1L, -1L))) }

/**
 * Opting in to InternalResourceApi is required to call this function. It adds to the map it is
 * given and returns nothing. It never clears the map, so entries already there under other keys
 * survive.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Reading Res.drawable.app_icon here triggers its lazy initializer, so after one call every
  // property above has been built. The value put returns is ignored, and an existing entry with
  // the same key is replaced, not kept.
  map.put("app_icon", Res.drawable.app_icon)
  map.put("app_logo", Res.drawable.app_logo)
  map.put("auth_background", Res.drawable.auth_background)
  map.put("auth_wave", Res.drawable.auth_wave)
  // Map keys drop the "drawable:" prefix that the ids carry. For example, this entry's key is
  // "back" while its id is "drawable:back", so a lookup through the map must use the bare name.
  map.put("back", Res.drawable.back)
  map.put("bg_update", Res.drawable.bg_update)
  // Ordering has no effect on the result, since keys are unique, but each line must name the
  // property that matches its key. A mismatch here would silently hand out the wrong image for
  // that name.
  map.put("desktop_back", Res.drawable.desktop_back)
  map.put("desktop_chip_checkin", Res.drawable.desktop_chip_checkin)
  map.put("desktop_chip_member", Res.drawable.desktop_chip_member)
  map.put("desktop_more", Res.drawable.desktop_more)
  map.put("desktop_search", Res.drawable.desktop_search)
  map.put("desktop_tab_files", Res.drawable.desktop_tab_files)
  map.put("desktop_tab_home", Res.drawable.desktop_tab_home)
  map.put("desktop_tab_messages", Res.drawable.desktop_tab_messages)
  map.put("desktop_tab_settings", Res.drawable.desktop_tab_settings)
  map.put("desktop_tab_shares", Res.drawable.desktop_tab_shares)
  map.put("desktop_tab_transfer", Res.drawable.desktop_tab_transfer)
  map.put("desktop_theme_dark", Res.drawable.desktop_theme_dark)
  map.put("desktop_theme_light", Res.drawable.desktop_theme_light)
  map.put("desktop_theme_system", Res.drawable.desktop_theme_system)
  map.put("empty_placeholder", Res.drawable.empty_placeholder)
  // This is the start of the file_ group. Across the whole function, each of the 100 properties is
  // put exactly once under its own name, so the map gains 100 entries unless the caller's map
  // already held some of these keys.
  map.put("file_audio", Res.drawable.file_audio)
  map.put("file_document", Res.drawable.file_document)
  map.put("file_folder", Res.drawable.file_folder)
  map.put("file_icon_7z", Res.drawable.file_icon_7z)
  map.put("file_icon_ai", Res.drawable.file_icon_ai)
  map.put("file_icon_apk", Res.drawable.file_icon_apk)
  map.put("file_icon_apple", Res.drawable.file_icon_apple)
  map.put("file_icon_appstore", Res.drawable.file_icon_appstore)
  map.put("file_icon_avi", Res.drawable.file_icon_avi)
  map.put("file_icon_bash", Res.drawable.file_icon_bash)
  map.put("file_icon_bug", Res.drawable.file_icon_bug)
  map.put("file_icon_cd_dvd", Res.drawable.file_icon_cd_dvd)
  map.put("file_icon_clock", Res.drawable.file_icon_clock)
  map.put("file_icon_cloud", Res.drawable.file_icon_cloud)
  map.put("file_icon_coffeescript", Res.drawable.file_icon_coffeescript)
  map.put("file_icon_conf", Res.drawable.file_icon_conf)
  map.put("file_icon_csharp", Res.drawable.file_icon_csharp)
  map.put("file_icon_css", Res.drawable.file_icon_css)
  map.put("file_icon_database", Res.drawable.file_icon_database)
  map.put("file_icon_docker", Res.drawable.file_icon_docker)
  map.put("file_icon_docs", Res.drawable.file_icon_docs)
  map.put("file_icon_env", Res.drawable.file_icon_env)
  map.put("file_icon_excel", Res.drawable.file_icon_excel)
  map.put("file_icon_exe", Res.drawable.file_icon_exe)
  map.put("file_icon_favorite", Res.drawable.file_icon_favorite)
  map.put("file_icon_fbx", Res.drawable.file_icon_fbx)
  map.put("file_icon_figma", Res.drawable.file_icon_figma)
  map.put("file_icon_flame", Res.drawable.file_icon_flame)
  // Under a different key from "file_folder" above. Code that looks up folder images must choose
  // one of the two keys on purpose, because no alias connects them.
  map.put("file_icon_folder", Res.drawable.file_icon_folder)
  map.put("file_icon_font_aa", Res.drawable.file_icon_font_aa)
  map.put("file_icon_font_aa_blue", Res.drawable.file_icon_font_aa_blue)
  map.put("file_icon_font_aa_purple", Res.drawable.file_icon_font_aa_purple)
  map.put("file_icon_gif", Res.drawable.file_icon_gif)
  map.put("file_icon_git", Res.drawable.file_icon_git)
  map.put("file_icon_go", Res.drawable.file_icon_go)
  map.put("file_icon_grid_blue", Res.drawable.file_icon_grid_blue)
  map.put("file_icon_grid_teal", Res.drawable.file_icon_grid_teal)
  map.put("file_icon_html", Res.drawable.file_icon_html)
  map.put("file_icon_infinity", Res.drawable.file_icon_infinity)
  map.put("file_icon_javascript", Res.drawable.file_icon_javascript)
  map.put("file_icon_jpg", Res.drawable.file_icon_jpg)
  map.put("file_icon_json", Res.drawable.file_icon_json)
  map.put("file_icon_jsx", Res.drawable.file_icon_jsx)
  map.put("file_icon_jsx_code", Res.drawable.file_icon_jsx_code)
  map.put("file_icon_k8s", Res.drawable.file_icon_k8s)
  map.put("file_icon_kotlin", Res.drawable.file_icon_kotlin)
  map.put("file_icon_layers", Res.drawable.file_icon_layers)
  map.put("file_icon_less", Res.drawable.file_icon_less)
  map.put("file_icon_list", Res.drawable.file_icon_list)
  map.put("file_icon_locked", Res.drawable.file_icon_locked)
  map.put("file_icon_lua", Res.drawable.file_icon_lua)
  map.put("file_icon_markdown", Res.drawable.file_icon_markdown)
  // The "md" and "markdown" keys both stay in the map, each bound to its own resource, so neither
  // lookup returns the other's image.
  map.put("file_icon_md", Res.drawable.file_icon_md)
  map.put("file_icon_mkv", Res.drawable.file_icon_mkv)
  map.put("file_icon_model", Res.drawable.file_icon_model)
  map.put("file_icon_mov", Res.drawable.file_icon_mov)
  map.put("file_icon_mp3", Res.drawable.file_icon_mp3)
  map.put("file_icon_mp4", Res.drawable.file_icon_mp4)
  map.put("file_icon_mtl", Res.drawable.file_icon_mtl)
  map.put("file_icon_obj", Res.drawable.file_icon_obj)
  map.put("file_icon_pdf", Res.drawable.file_icon_pdf)
  map.put("file_icon_piechart", Res.drawable.file_icon_piechart)
  // The key is the bare "file_icon_png" without the file extension. Callers that build keys from
  // extensions join "file_icon_" and "png", and never add the ".png" of the stored file.
  map.put("file_icon_png", Res.drawable.file_icon_png)
  map.put("file_icon_powerpoint", Res.drawable.file_icon_powerpoint)
  map.put("file_icon_psd", Res.drawable.file_icon_psd)
  map.put("file_icon_python", Res.drawable.file_icon_python)
  map.put("file_icon_r", Res.drawable.file_icon_r)
  map.put("file_icon_recent", Res.drawable.file_icon_recent)
  map.put("file_icon_redis", Res.drawable.file_icon_redis)
  map.put("file_icon_ruby", Res.drawable.file_icon_ruby)
  map.put("file_icon_sass", Res.drawable.file_icon_sass)
  map.put("file_icon_settings", Res.drawable.file_icon_settings)
  map.put("file_icon_shared", Res.drawable.file_icon_shared)
  map.put("file_icon_sheets", Res.drawable.file_icon_sheets)
  map.put("file_icon_shield", Res.drawable.file_icon_shield)
  map.put("file_icon_sketch", Res.drawable.file_icon_sketch)
  map.put("file_icon_sql", Res.drawable.file_icon_sql)
  map.put("file_icon_svg", Res.drawable.file_icon_svg)
  // Last registration. A property added above without a line here can still be used directly in
  // code, but it will not be found by any lookup that goes through the map this function fills.
  map.put("file_icon_swift", Res.drawable.file_icon_swift)
}
