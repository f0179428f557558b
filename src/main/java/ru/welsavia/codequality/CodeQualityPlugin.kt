/*
 * Registers the collectCodeQualityIssues task and a codeQuality extension, then copies the
 * extension's directory, file and flag settings into the task's properties.
 */
package ru.welsavia.codequality

import org.gradle.api.Plugin
import org.gradle.api.Project

class CodeQualityPlugin : Plugin<Project> {

    override fun apply(project: Project) {
        // Using create builds the task right away, not lazily, when the plugin is applied.
        val task = project.tasks.create(
            "collectCodeQualityIssues",
            CollectCodeQualityIssuesTask::class.java,
        )

        val ext = project.extensions.create("codeQuality", CodeQualityExtension::class.java)

        task.inputDirectory.set(ext.reportsDirectory)
        task.outputFile.set(ext.issuesFile)
        task.collectInformationIssues.set(ext.collectInformationIssues)
    }
}
