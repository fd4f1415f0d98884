package com.syrolin.lib.deeplink

/**
 * 文件所在区域：
 * - [Storage]：存储空间；
 * - [Temp]：临时空间。
 */
enum class FileArea { Temp, Storage }
