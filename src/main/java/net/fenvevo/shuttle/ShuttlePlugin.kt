/*
 * Gradle plugin whose apply step configures the existing processResources task with
 * ProcessFabricModJson.
 */
package net.fenvevo.shuttle

import net.fenvevo.shuttle.task.ProcessFabricModJson
import org.gradle.api.Plugin
import org.gradle.api.Project

class ShuttlePlugin : Plugin<Project> {
    override fun apply(project: Project) {
        project.tasks.getByName("processResources", ProcessFabricModJson)
    }
}
