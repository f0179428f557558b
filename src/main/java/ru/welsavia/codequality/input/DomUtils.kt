/*
 * Helpers for reading report XML: a parser that does not resolve external entities or load DTDs,
 * and adapters that walk a DOM NodeList as a Kotlin sequence.
 */
package ru.welsavia.codequality.input

import java.io.File
import java.util.NoSuchElementException
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList

fun parseDocument(file: File): Document {
    val factory = DocumentBuilderFactory.newInstance()
    // Reports are plain XML; external entities and DTDs are never resolved.
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
    factory.isExpandEntityReferences = false
    return factory.newDocumentBuilder().parse(file)
}

/**
 * Each iterator() call starts a new index at 0, so the sequence can be read more than once; length
 * is checked on each hasNext().
 */
fun NodeList.toSequence(): Sequence<Node> = object : Sequence<Node> {
    override fun iterator() = object : Iterator<Node> {
        var index = 0
        override fun hasNext(): Boolean = index < this@toSequence.length
        override fun next(): Node {
            if (!hasNext()) throw NoSuchElementException()
            return this@toSequence.item(index++)
        }
    }
}

/**
 * Keeps only element children, so text, comment and other node types are skipped.
 */
val Node.childElements: Sequence<Element>
    get() = childNodes.toSequence().filterIsInstance<Element>()
