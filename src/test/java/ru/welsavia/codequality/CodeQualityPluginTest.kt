/*
 * Runs the plugin end to end through the Example main on a temp directory holding one lint XML,
 * then reads the JSON report back.
 */
package ru.welsavia.codequality

import groovy.json.JsonSlurper
import java.nio.file.Files
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test

class CodeQualityPluginTest {

    private val reports = Files.createTempDirectory("reports").toFile()

    private fun collect(collectInformationIssues: Boolean): List<Map<*, *>> {
        val issuesFile = reports.resolve("issues.json")
        // The flag goes in as text because main takes strings and turns it back with toBoolean.
        main(arrayOf(reports.path, issuesFile.path, "$collectInformationIssues"))
        return (JsonSlurper().parse(issuesFile) as List<*>).map { it as Map<*, *> }
    }

    private fun issue(description: String, severity: String, path: String, line: Int) = mapOf(
        "description" to description,
        "severity" to severity,
        "location" to mapOf("path" to path, "lines" to mapOf("begin" to line)),
    )

    @Test
    fun `writes lint issues as code quality issues, info only when asked`() {
        reports.resolve("app").mkdir()
        reports.resolve("app/lint.xml").writeText(
            """<issues>
            <issue severity="Error" message="E"><location file="A" line="3"/><location file="B" line="9"/></issue>
            <issue severity="Warning" message="W"><location file="C" line="5"/></issue>
            <issue severity="Fatal" message="F"/><issue severity="Information" message="I"/></issues>""",
        )
        val issues = collect(false)
        assertEquals(
            listOf(issue("E", "blocker", "A", 3), issue("W", "critical", "C", 5), issue("F", "blocker", "", 0)),
            issues.map { it - "fingerprint" },
        )
        // These two issues differ in their values, so their fingerprints must differ too.
        assertNotEquals(issues[0]["fingerprint"], issues[1]["fingerprint"])
        // With the flag on, the Information issue is kept and comes last as info.
        assertEquals(issue("I", "info", "", 0), collect(true).last() - "fingerprint")
    }
}
