/*
 * One parsed finding; IssueConverter hashes its toString to make the fingerprint.
 */
package ru.welsavia.codequality.issueconverter

data class Issue(
    val message: String,
    val severity: Severity,
    val file: String,
    val startLine: Int,
)
