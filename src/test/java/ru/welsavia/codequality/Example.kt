// Stands in for a Gradle build: applies the plugin by its id, fills codeQuality { } and runs the task.
package ru.welsavia.codequality

import java.io.File
import org.gradle.testfixtures.ProjectBuilder

fun main(args: Array<String>) {
    val (reportsDirectory, issuesFile, collectInformationIssues) = args
    val project = ProjectBuilder.builder().build()
    project.pluginManager.apply("ru.welsavia.codequality")
    project.extensions.configure(CodeQualityExtension::class.java) {
        it.reportsDirectory.set(File(reportsDirectory).absoluteFile)
        it.issuesFile.set(File(issuesFile).absoluteFile)
        it.collectInformationIssues.set(collectInformationIssues.toBoolean())
    }
    val task = project.tasks.getByName("collectCodeQualityIssues")
    task.actions.forEach { it.execute(task) }
}
