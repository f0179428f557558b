/*
 * A Gradle task that reads every XML report under the input directory with LintParser and drops
 * INFO issues unless the flag is set. It writes the rest as one JSON report through
 * IssueConverter. The annotations declare the task's inputs and output to Gradle.
 */
package ru.welsavia.codequality

import org.gradle.api.DefaultTask
import org.gradle.api.file.DirectoryProperty
import org.gradle.api.file.RegularFileProperty
import org.gradle.api.provider.Property
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.InputDirectory
import org.gradle.api.tasks.OutputFile
import org.gradle.api.tasks.TaskAction
import ru.welsavia.codequality.input.LintParser
import ru.welsavia.codequality.issueconverter.IssueConverter
import ru.welsavia.codequality.issueconverter.Severity

abstract class CollectCodeQualityIssuesTask : DefaultTask() {

    @get:InputDirectory
    abstract val inputDirectory: DirectoryProperty

    @get:OutputFile
    abstract val outputFile: RegularFileProperty

    @get:Input
    abstract val collectInformationIssues: Property<Boolean>

    @TaskAction
    fun collect() {
        // The pattern searches subdirectories too, so per-module reports such as app/lint.xml are
        // found.
        val issues = inputDirectory.asFileTree.matching { it.include("**/*.xml") }.files
            .flatMap(LintParser()::parse)
            .filter { collectInformationIssues.get() || it.severity != Severity.INFO }
        outputFile.get().asFile.writeText(IssueConverter().convert(issues))
    }
}
