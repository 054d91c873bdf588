/*
 * Reads id and version from each modImplementation jar's fabric.mod.json once, at construction,
 * then inserts missing ones under a copied file's depends line.
 */
package net.fenvevo.shuttle.dependency

import kotlinx.serialization.json.Json
import org.gradle.api.artifacts.ConfigurationContainer
import org.gradle.api.file.FileCopyDetails
import org.slf4j.Logger
import java.util.zip.ZipFile

class ModDependencies(configurations: ConfigurationContainer, logger: Logger) {
    /**
     * Resolution happens in the constructor; jars lacking fabric.mod.json are logged and dropped.
     */
    private val mods = configurations.getByName("modImplementation").resolve().mapNotNull { file ->
        ZipFile(file).use { zip ->
            val entry = zip.getEntry("fabric.mod.json")
            if (entry == null) logger.info("Skipped $file: no fabric.mod.json")
            entry?.let { Json.nonstrict.parse(MiniFabricModJson.serializer(), zip.getInputStream(it).reader().readText()) }
        }
    }

    fun writeDependencies(details: FileCopyDetails) {
        val text = details.file.readText()
        // A mod is skipped if its quoted id followed by a colon already appears anywhere in the
        // file.
        val lines = mods.filter { "\"${it.id}\":" !in text }.joinToString("") { "\n    \"${it.id}\": \"${it.version}\"," }
        // The generated entries follow the line containing "depends", each ending with a comma.
        details.filter { line -> if ("\"depends\"" in line) line + lines else line }
    }
}
