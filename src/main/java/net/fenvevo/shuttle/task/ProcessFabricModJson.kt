/*
 * Configures a resources task so that, when fabric.mod.json is copied, dependency data read from
 * the project's configurations at execution start is written into it.
 */
package net.fenvevo.shuttle.task

import net.fenvevo.shuttle.dependency.ModDependencies
import org.gradle.api.Action
import org.gradle.api.Task
import org.gradle.language.jvm.tasks.ProcessResources

object ProcessFabricModJson : Action<Task> {
    override fun execute(task: Task) {
        if (task !is ProcessResources) {
            throw IllegalStateException(
                "processResources task type should be ProcessResources, but ${task::class.simpleName} found"
            )
        }
        var modDependencies: ModDependencies? = null
        // Set in doFirst, which runs before the copy, so the filesMatching callback sees it; while
        // it is still null, the match is copied without writing dependencies.
        task.doFirst {
            modDependencies = ModDependencies(it.project.configurations, it.logger)
        }
        task.filesMatching("fabric.mod.json") {
            modDependencies?.writeDependencies(it)
        }
    }
}
