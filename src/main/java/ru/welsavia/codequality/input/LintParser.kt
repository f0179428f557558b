/*
 * Turns a lint XML report into Issue objects, one for each child element of the root, whatever its
 * name, taking message and severity from it and file and line from its first location child.
 */
package ru.welsavia.codequality.input

import java.io.File
import org.w3c.dom.Element
import ru.welsavia.codequality.issueconverter.Issue
import ru.welsavia.codequality.issueconverter.Severity

class LintParser {

    fun parse(file: File): List<Issue> {
        val root = parseDocument(file).documentElement
        return root.childElements.map(::parseIssue).toList()
    }

    private fun parseIssue(issueElement: Element): Issue {
        val locationElement = issueElement.childElements
            .find { it.nodeName == "location" }

        return Issue(
            message = issueElement.getAttribute("message").orEmpty(),
            severity = issueElement.getAttribute("severity").toSeverity(),
            file = locationElement?.getAttribute("file").orEmpty(),
            startLine = locationElement?.getAttribute("line")?.toIntOrNull() ?: 0,
        )
    }

    /**
     * Fatal and Error become BLOCKER and Warning becomes CRITICAL; any other value falls to INFO.
     */
    private fun String?.toSeverity() = when (this) {
        "Fatal", "Error" -> Severity.BLOCKER
        "Warning" -> Severity.CRITICAL
        else -> Severity.INFO
    }
}
