/*
 * Stores a coroutine context as a left-leaning chain in which each node holds one element and the
 * context to its left, either another node or a single element. Lookups start at the outer node,
 * folding starts at the innermost element, and equality ignores order.
 */
package app.context

import java.io.Serializable
import app.context.CoroutineContext.Element
import app.context.CoroutineContext.Key

internal class CombinedContext(
        private val element: Element,
        private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Two chains are equal when they have the same length and every element of the other is found
     * here by key and value, so a chain of a then b equals one of b then a.
     */
    override fun equals(other: Any?): Boolean =
            this === other || other is CombinedContext && other.size == size && other.containsAll(this)

    // Number of elements in the chain; the innermost context counts as one element
    private val size: Int
        get() {
            var cur = this
            // Starts at two for this node's element plus its left side, and each further node adds
            // one, so c over b over a gives 3.
            var size = 2
            while (true) {
                cur = cur.left as? CombinedContext ?: return size
                size++
            }
        }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext)
                cur = next
            else
                return contains(next as Element)
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    override fun plus(context: CoroutineContext): CoroutineContext = CoroutineContext.ContextPlus.plus(this, context)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

    /** Returns the element with the given key from the whole context, `null` otherwise */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next else return next[key]
        }
    }

    /**
     * The left side is folded first, so toString lists elements from the innermost outward.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // A match here returns the left side without searching it for the key.
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            // Identity is kept when nothing was removed, and a now-empty left side collapses to
            // the bare element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext.INSTANCE -> element
            else -> CombinedContext(element, newLeft)
        }
    }
}
