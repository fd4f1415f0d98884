/*
 * Operating-system facts contract, obtained through getSystem and Environment.system.
 */
package com.syrolin.lib.environment

interface SystemProtocol {
    val type: SystemType
    val name: String
    val version: String
    val timezone: String
    val language: String
}
