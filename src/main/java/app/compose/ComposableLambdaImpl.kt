/*
 * Wraps a composable block behind a fixed group key so that it can be called with one or two
 * leading arguments and restarted later. setBlock swaps the stored block. If a previous block
 * existed and hasConstants is set, it invalidates the scope and the scopes list that recordScope
 * filled, then forgets them. Each invoke opens a restart group with key, records the current
 * recompose scope, calls value with the caller's flags plus a changed bit, and registers a restart
 * lambda when the group ends. value must already hold a function of the matching arity, because
 * the cast is unchecked.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.RecomposeScope

class ComposableLambdaImpl(
    val key: Int,
    val hasConstants: Boolean
) : ComposableLambda {
    var value: Any? = null
    var scope: RecomposeScope? = null
    var scopes: MutableList<RecomposeScope>? = null
    fun setBlock(value: Any?) {
        // The check uses equals, so setting an equal block invalidates nothing. The first set also
        // invalidates nothing, because oldValue is still null.
        if (value == this.value) return
        val oldValue = this.value
        this.value = value
        if (oldValue != null && hasConstants) {
            // Invalidate every scope that read the previous block so it gets recomposed.
            scope?.let {
                it.invalidate()
                scope = null
            }
            scopes?.let {
                for (i in it.indices) {
                    it[i].invalidate()
                }
                it.clear()
            }
        }
    }

    override fun invoke(c: Composer, changed: Int): Any? {
        c.startRestartGroup(key).let { composer ->
            recordScope(composer)
            // Tell the block whether this lambda instance changed since the last composition.
            val resultChanged = if (composer.changed(this)) {
                4
            } else {
                2
            }
            @Suppress("UNCHECKED_CAST")
            val result = (value as Function2<Composer, Int, Any?>)(
                composer,
                changed or resultChanged
            )
            @Suppress("UNCHECKED_CAST")
            composer.endRestartGroup()?.updateScope(this as (Composer, Int) -> Unit)
            return result
        }
    }

    override fun invoke(p1: Any?, c: Composer, changed: Int): Any? {
        c.startRestartGroup(key).let { composer ->
            recordScope(composer)
            // Tell the block whether this lambda instance changed since the last composition.
            val resultChanged = if (composer.changed(this)) {
                32
            } else {
                16
            }
            @Suppress("UNCHECKED_CAST")
            val result = (value as Function3<Any?, Composer, Int, Any?>)(
                p1,
                composer,
                changed or resultChanged
            )
            // The restart lambda captures p1 and the original changed value, and ORs 1 into it on
            // every restart.
            composer.endRestartGroup()?.updateScope { nc, _ ->
                this@ComposableLambdaImpl.invoke(p1, nc, changed or 1)
            }
            return result
        }
    }

    @OptIn(InternalComposeApi::class)
    fun recordScope(c: Composer) {
        if (hasConstants) {
            // With no current recompose scope, nothing is recorded, and a later setBlock cannot
            // invalidate this call site.
            c.recomposeScope?.let {
                c.recordUsed(it)
                // A scope is kept either in `scope` or in `scopes`, replacing an entry it can stand in for.
                if (RecomposeScopes.replacableWith(scope, it)) {
                    scope = it
                } else {
                    val curScopes = scopes
                    if (curScopes == null) {
                        scopes = mutableListOf(it)
                    } else {
                        // The first entry that can be replaced is overwritten, and the return
                        // skips the append, so the list grows only for scopes that no entry stands
                        // in for.
                        for (index in curScopes.indices) {
                            if (RecomposeScopes.replacableWith(curScopes[index], it)) {
                                curScopes[index] = it
                                return
                            }
                        }
                        curScopes += it
                    }
                }
            }
        }
    }
}
