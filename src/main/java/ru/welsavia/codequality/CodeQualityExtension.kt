/*
 * Gradle settings block; abstract so Gradle supplies the property objects when a build configures
 * codeQuality { }.
 */
package ru.welsavia.codequality

import org.gradle.api.file.DirectoryProperty
import org.gradle.api.file.RegularFileProperty
import org.gradle.api.provider.Property

abstract class CodeQualityExtension {
    abstract val reportsDirectory: DirectoryProperty
    abstract val issuesFile: RegularFileProperty
    abstract val collectInformationIssues: Property<Boolean>
}
