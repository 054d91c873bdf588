/*
 * Serializable shapes for a mod's id, version and optional nested jar file paths.
 */
package net.fenvevo.shuttle.dependency

import kotlinx.serialization.Serializable

/**
 * A missing jars field decodes to null rather than an empty list.
 */
@Serializable
internal data class MiniFabricModJson(
    val id: String,
    val version: String,
    val jars: List<JarFileEntry>? = null
)

@Serializable
internal data class JarFileEntry(val file: String)
