/*
 * Maps a file or folder name to a bundled drawable in two steps. First the name becomes a short
 * icon key, either through an exact full-name table or through an extension table. Then that key
 * is looked up in a key-to-resource table. Directories skip both steps and always get the folder
 * icon. Exact names are checked before extensions, and the compound tar suffixes are special-cased
 * before the last-dot split. Any miss along the way yields null rather than a default icon, so
 * callers must supply their own fallback.
 */
package com.syrolin.anymore.ui.component

import anymore.app_ui.generated.resources.Res
import anymore.app_ui.generated.resources.file_icon_7z
import anymore.app_ui.generated.resources.file_icon_ai
import anymore.app_ui.generated.resources.file_icon_apk
import anymore.app_ui.generated.resources.file_icon_apple
import anymore.app_ui.generated.resources.file_icon_appstore
import anymore.app_ui.generated.resources.file_icon_avi
import anymore.app_ui.generated.resources.file_icon_bash
import anymore.app_ui.generated.resources.file_icon_cd_dvd
import anymore.app_ui.generated.resources.file_icon_coffeescript
import anymore.app_ui.generated.resources.file_icon_conf
import anymore.app_ui.generated.resources.file_icon_csharp
import anymore.app_ui.generated.resources.file_icon_css
import anymore.app_ui.generated.resources.file_icon_database
import anymore.app_ui.generated.resources.file_icon_docker
import anymore.app_ui.generated.resources.file_icon_docs
import anymore.app_ui.generated.resources.file_icon_env
import anymore.app_ui.generated.resources.file_icon_excel
import anymore.app_ui.generated.resources.file_icon_exe
import anymore.app_ui.generated.resources.file_icon_fbx
import anymore.app_ui.generated.resources.file_icon_figma
import anymore.app_ui.generated.resources.file_icon_folder
import anymore.app_ui.generated.resources.file_icon_font_aa
import anymore.app_ui.generated.resources.file_icon_font_aa_blue
import anymore.app_ui.generated.resources.file_icon_font_aa_purple
import anymore.app_ui.generated.resources.file_icon_gif
import anymore.app_ui.generated.resources.file_icon_git
import anymore.app_ui.generated.resources.file_icon_go
import anymore.app_ui.generated.resources.file_icon_html
import anymore.app_ui.generated.resources.file_icon_javascript
import anymore.app_ui.generated.resources.file_icon_jpg
import anymore.app_ui.generated.resources.file_icon_json
import anymore.app_ui.generated.resources.file_icon_jsx
import anymore.app_ui.generated.resources.file_icon_jsx_code
import anymore.app_ui.generated.resources.file_icon_kotlin
import anymore.app_ui.generated.resources.file_icon_less
import anymore.app_ui.generated.resources.file_icon_lua
import anymore.app_ui.generated.resources.file_icon_markdown
import anymore.app_ui.generated.resources.file_icon_md
import anymore.app_ui.generated.resources.file_icon_mkv
import anymore.app_ui.generated.resources.file_icon_model
import anymore.app_ui.generated.resources.file_icon_mov
import anymore.app_ui.generated.resources.file_icon_mp3
import anymore.app_ui.generated.resources.file_icon_mp4
import anymore.app_ui.generated.resources.file_icon_mtl
import anymore.app_ui.generated.resources.file_icon_obj
import anymore.app_ui.generated.resources.file_icon_pdf
import anymore.app_ui.generated.resources.file_icon_png
import anymore.app_ui.generated.resources.file_icon_powerpoint
import anymore.app_ui.generated.resources.file_icon_psd
import anymore.app_ui.generated.resources.file_icon_python
import anymore.app_ui.generated.resources.file_icon_r
import anymore.app_ui.generated.resources.file_icon_redis
import anymore.app_ui.generated.resources.file_icon_ruby
import anymore.app_ui.generated.resources.file_icon_sass
import anymore.app_ui.generated.resources.file_icon_sheets
import anymore.app_ui.generated.resources.file_icon_sketch
import anymore.app_ui.generated.resources.file_icon_sql
import anymore.app_ui.generated.resources.file_icon_svg
import anymore.app_ui.generated.resources.file_icon_swift
import anymore.app_ui.generated.resources.file_icon_text
import anymore.app_ui.generated.resources.file_icon_toml
import anymore.app_ui.generated.resources.file_icon_tsx
import anymore.app_ui.generated.resources.file_icon_wav
import anymore.app_ui.generated.resources.file_icon_word
import anymore.app_ui.generated.resources.file_icon_yml
import anymore.app_ui.generated.resources.file_icon_zip
import anymore.app_ui.generated.resources.file_icon_zsh
import org.jetbrains.compose.resources.DrawableResource

/**
 * Resolves file or folder names to bundled icon drawable resources based on extension,
 * filename, or the directory flag.
 */
object FileIconResolver {

    /**
     * Held in its own field because it is read in two places: resolve returns it directly for
     * every directory, and the "folder" entry of keyToResource points at it.
     */
    private val folderResource: DrawableResource = Res.drawable.file_icon_folder

    /**
     * Keys are lowercase extensions without the leading dot, because resolve lowercases the name
     * and takes only the text after the last dot. Values are icon keys, not resources, so several
     * extensions can share one icon: "rar", "tgz" and "xz" all give "zip". Every value must also
     * be a key in keyToResource, or keyToRes returns null for that extension. Entries like
     * "dockerignore" catch dotfiles that have no exact-name entry: ".dockerignore" splits to
     * "dockerignore" and gets the docker icon.
     */
    private val extensionToIconKey = buildMap<String, String> {
        putAll(
            mapOf(
                // Archives
                "7z" to "7z",
                "zip" to "zip",
                "rar" to "zip",
                "tar" to "zip",
                "gz" to "zip",
                "tgz" to "zip",
                "bz2" to "zip",
                "xz" to "zip",
                // Documents
                "pdf" to "pdf",
                "doc" to "word",
                "docx" to "word",
                "rtf" to "docs",
                "pages" to "docs",
                "xls" to "excel",
                "xlsx" to "excel",
                "csv" to "sheets",
                "numbers" to "sheets",
                "ppt" to "powerpoint",
                "pptx" to "powerpoint",
                "key" to "powerpoint",
                "txt" to "text",
                "text" to "text",
                "log" to "text",
                "md" to "md",
                "markdown" to "markdown",
                // Images & Design
                "jpg" to "jpg",
                "jpeg" to "jpg",
                "png" to "png",
                "gif" to "gif",
                "svg" to "svg",
                "webp" to "png",
                "bmp" to "png",
                "ico" to "png",
                "heic" to "jpg",
                "heif" to "jpg",
                "psd" to "psd",
                "ai" to "ai",
                "sketch" to "sketch",
                "fig" to "figma",
                // Video & disc images
                "mp4" to "mp4",
                "m4v" to "mp4",
                "avi" to "avi",
                "mov" to "mov",
                "mkv" to "mkv",
                "wmv" to "mp4",
                "flv" to "mp4",
                "webm" to "mp4",
                "iso" to "cd_dvd",
                "dmg" to "cd_dvd",
                // Audio
                "mp3" to "mp3",
                "wav" to "wav",
                "flac" to "wav",
                "aac" to "mp3",
                "ogg" to "mp3",
                "m4a" to "mp3",
                "wma" to "mp3",
                // Code
                "js" to "javascript",
                "mjs" to "javascript",
                "cjs" to "javascript",
                "jsx" to "jsx",
                "ts" to "tsx",
                "tsx" to "tsx",
                "html" to "html",
                "htm" to "html",
                "css" to "css",
                "less" to "less",
                "scss" to "sass",
                "sass" to "sass",
                "json" to "json",
                "yml" to "yml",
                "yaml" to "yml",
                "toml" to "toml",
                "xml" to "conf",
                "plist" to "conf",
                "ini" to "conf",
                "cfg" to "conf",
                "conf" to "conf",
                "env" to "env",
                // Other code languages
                "py" to "python",
                "pyw" to "python",
                "go" to "go",
                "swift" to "swift",
                "kt" to "kotlin",
                "kts" to "kotlin",
                "rb" to "ruby",
                "cs" to "csharp",
                "coffee" to "coffeescript",
                "lua" to "lua",
                "r" to "r",
                // SQL / Shell
                "sql" to "sql",
                "sh" to "bash",
                "bash" to "bash",
                "zsh" to "zsh",
                "command" to "bash",
                // Generic code fallback
                "c" to "jsx_code",
                "h" to "jsx_code",
                "cpp" to "jsx_code",
                "cc" to "jsx_code",
                "cxx" to "jsx_code",
                "hpp" to "jsx_code",
                "java" to "jsx_code",
                "php" to "jsx_code",
                "rs" to "jsx_code",
                "vue" to "jsx",
                // 3D
                "fbx" to "fbx",
                "obj" to "obj",
                "mtl" to "mtl",
                "gltf" to "model",
                "glb" to "model",
                "blend" to "model",
                // Executables
                "apk" to "apk",
                "exe" to "exe",
                "msi" to "exe",
                "ipa" to "appstore",
                "app" to "apple",
                // Fonts
                "ttf" to "font_aa",
                "otf" to "font_aa",
                "woff" to "font_aa",
                "woff2" to "font_aa_blue",
                "eot" to "font_aa_purple",
                // Databases & Cache
                "db" to "database",
                "sqlite" to "database",
                "sqlite3" to "database",
                "redis" to "redis",
                // DevOps
                "dockerfile" to "docker",
                "dockerignore" to "docker",
                "gitignore" to "git",
                "gitattributes" to "git",
                "gitmodules" to "git",
            ),
        )
    }

    /**
     * Whole lowercase names, checked before any extension split. This table covers names with no
     * usable extension ("dockerfile") and names whose extension would mislead. For example,
     * "docker-compose.yml" would otherwise get the yml icon. ".env.local" would otherwise yield
     * "local", which is not in the extension table, and so get no icon at all.
     */
    private val fileNameToIconKey = mapOf(
        "dockerfile" to "docker",
        "docker-compose.yml" to "docker",
        "docker-compose.yaml" to "docker",
        ".gitignore" to "git",
        ".gitattributes" to "git",
        ".env" to "env",
        ".env.local" to "env",
        ".env.production" to "env",
        ".zshrc" to "zsh",
        ".bashrc" to "bash",
        ".bash_profile" to "bash",
    )

    /**
     * Final step for both name tables: an icon key found through either table becomes a drawable
     * only if it appears here. Adding a new icon therefore means adding its key here and pointing
     * a name or extension at that key.
     */
    private val keyToResource: Map<String, DrawableResource> = mapOf(
        "folder" to folderResource,
        "7z" to Res.drawable.file_icon_7z,
        "zip" to Res.drawable.file_icon_zip,
        "pdf" to Res.drawable.file_icon_pdf,
        "word" to Res.drawable.file_icon_word,
        "docs" to Res.drawable.file_icon_docs,
        "excel" to Res.drawable.file_icon_excel,
        "sheets" to Res.drawable.file_icon_sheets,
        "powerpoint" to Res.drawable.file_icon_powerpoint,
        "text" to Res.drawable.file_icon_text,
        "md" to Res.drawable.file_icon_md,
        "markdown" to Res.drawable.file_icon_markdown,
        "jpg" to Res.drawable.file_icon_jpg,
        "png" to Res.drawable.file_icon_png,
        "gif" to Res.drawable.file_icon_gif,
        "svg" to Res.drawable.file_icon_svg,
        "psd" to Res.drawable.file_icon_psd,
        "ai" to Res.drawable.file_icon_ai,
        "sketch" to Res.drawable.file_icon_sketch,
        "figma" to Res.drawable.file_icon_figma,
        "mp4" to Res.drawable.file_icon_mp4,
        "avi" to Res.drawable.file_icon_avi,
        "mov" to Res.drawable.file_icon_mov,
        "mkv" to Res.drawable.file_icon_mkv,
        "cd_dvd" to Res.drawable.file_icon_cd_dvd,
        "mp3" to Res.drawable.file_icon_mp3,
        "wav" to Res.drawable.file_icon_wav,
        "javascript" to Res.drawable.file_icon_javascript,
        "jsx" to Res.drawable.file_icon_jsx,
        "jsx_code" to Res.drawable.file_icon_jsx_code,
        "tsx" to Res.drawable.file_icon_tsx,
        "html" to Res.drawable.file_icon_html,
        "css" to Res.drawable.file_icon_css,
        "less" to Res.drawable.file_icon_less,
        "sass" to Res.drawable.file_icon_sass,
        "json" to Res.drawable.file_icon_json,
        "yml" to Res.drawable.file_icon_yml,
        "toml" to Res.drawable.file_icon_toml,
        "conf" to Res.drawable.file_icon_conf,
        "env" to Res.drawable.file_icon_env,
        "python" to Res.drawable.file_icon_python,
        "go" to Res.drawable.file_icon_go,
        "swift" to Res.drawable.file_icon_swift,
        "kotlin" to Res.drawable.file_icon_kotlin,
        "ruby" to Res.drawable.file_icon_ruby,
        "csharp" to Res.drawable.file_icon_csharp,
        "coffeescript" to Res.drawable.file_icon_coffeescript,
        "lua" to Res.drawable.file_icon_lua,
        "r" to Res.drawable.file_icon_r,
        "sql" to Res.drawable.file_icon_sql,
        "bash" to Res.drawable.file_icon_bash,
        "zsh" to Res.drawable.file_icon_zsh,
        "fbx" to Res.drawable.file_icon_fbx,
        "obj" to Res.drawable.file_icon_obj,
        "mtl" to Res.drawable.file_icon_mtl,
        "model" to Res.drawable.file_icon_model,
        "apk" to Res.drawable.file_icon_apk,
        "exe" to Res.drawable.file_icon_exe,
        "appstore" to Res.drawable.file_icon_appstore,
        "apple" to Res.drawable.file_icon_apple,
        "font_aa" to Res.drawable.file_icon_font_aa,
        "font_aa_blue" to Res.drawable.file_icon_font_aa_blue,
        "font_aa_purple" to Res.drawable.file_icon_font_aa_purple,
        "database" to Res.drawable.file_icon_database,
        "redis" to Res.drawable.file_icon_redis,
        "docker" to Res.drawable.file_icon_docker,
        "git" to Res.drawable.file_icon_git,
    )

    /**
     * Returns the built-in icon resource for a file or folder name, or `null` when no
     * matching icon asset is bundled.
     */
    fun resolve(fileName: String, isDirectory: Boolean): DrawableResource? {
        // The directory flag wins over the name, so even a folder named "a.zip" or an empty name
        // returns the folder icon.
        if (isDirectory) return folderResource

        // Surrounding whitespace is dropped so that " Dockerfile " still matches. A blank name
        // becomes empty here and returns null.
        val normalized = fileName.trim()
        if (normalized.isEmpty()) return null

        // Both lookup tables are keyed in lowercase, so case is folded once here. For example,
        // "README.MD" becomes "readme.md", splits to "md", and gets the md icon.
        val lowerName = normalized.lowercase()
        // An exact-name hit returns at once with whatever keyToRes gives. The extension path is
        // not tried afterwards, even if that result is null.
        fileNameToIconKey[lowerName]?.let { return keyToRes(it) }

        // A plain last-dot split would see only "gz", "bz2" or "xz". These three compound suffixes
        // are therefore mapped straight to "zip", which is then used as the extension-table key:
        // "backup.tar.bz2" → "zip" → key "zip" → the zip drawable. For other names,
        // substringAfterLast returns "" when there is no dot ("makefile") or when the name ends in
        // a dot ("file.").
        val extension = when {
            lowerName.endsWith(".tar.gz") ||
                lowerName.endsWith(".tar.bz2") ||
                lowerName.endsWith(".tar.xz") -> "zip"
            else -> lowerName.substringAfterLast('.', "")
        }
        // A name with no extension and no exact-name entry gets no icon.
        if (extension.isEmpty()) return null

        // Unknown extensions, such as "profile" from ".profile", fall through to null.
        extensionToIconKey[extension]?.let { return keyToRes(it) }
        return null
    }

    /**
     * Returns null when the key has no bundled resource. Both lookup paths in resolve go through
     * this.
     */
    private fun keyToRes(key: String): DrawableResource? = keyToResource[key]
}
