package ru.welsavia.codequality.issueconverter

/** GitLab Code Quality severities. */
enum class Severity {
    BLOCKER,
    CRITICAL,
    INFO,
}
