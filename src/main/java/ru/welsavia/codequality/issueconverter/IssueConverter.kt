package ru.welsavia.codequality.issueconverter

import groovy.json.JsonOutput
import java.security.MessageDigest

/** Makes a GitLab Code Quality report. */
class IssueConverter {

    fun convert(issues: List<Issue>): String =
        JsonOutput.toJson(issues.map(::convertIssue))

    private fun convertIssue(issue: Issue) = mapOf(
        "description" to issue.message,
        "fingerprint" to fingerprint(issue),
        "severity" to issue.severity.name.lowercase(),
        "location" to mapOf(
            "path" to issue.file,
            "lines" to mapOf("begin" to issue.startLine),
        ),
    )

    // An MD5 of the issue's values: the same on every run.
    private fun fingerprint(issue: Issue) = MessageDigest.getInstance("MD5")
        .digest(issue.toString().toByteArray())
        .joinToString("") { "%02x".format(it) }
}
