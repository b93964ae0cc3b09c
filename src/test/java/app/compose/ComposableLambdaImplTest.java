/*
 * Checks that a composable lambda passes its block a changed mask built from the caller's mask and
 * the composer's changed() answer. It also checks that putting in a different block invalidates
 * the recompose scopes recorded when the old block ran. The composer is a dynamic proxy that
 * answers only three methods, so the lambda runs without a real composition.
 */
package app.compose;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScope;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class ComposableLambdaImplTest {

    /** A composer whose current scope is the given one, and that reports the lambda as changed or not. */
    private static Composer composer(RecomposeScope scope, boolean changed) {
        // startRestartGroup returns the proxy itself, so any call made on its result still reaches
        // this handler; every other method yields null.
        return (Composer) Proxy.newProxyInstance(Composer.class.getClassLoader(), new Class<?>[] {Composer.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "startRestartGroup": return proxy;
                        case "getRecomposeScope": return scope;
                        case "changed": return changed;
                        default: return null;
                    }
                });
    }

    @Test
    public void newBlockInvalidatesTheScopesThatReadTheOldOneAndBlocksGetTheChangedFlags() {
        List<String> log = new ArrayList<>();
        RecomposeScope first = () -> log.add("first invalidated");
        RecomposeScope second = () -> log.add("second invalidated");
        ComposableLambdaImpl lambda = new ComposableLambdaImpl(7, true);
        lambda.setBlock((Function2<Composer, Integer, Object>) (c, changed) -> log.add("block " + changed));
        // The block sees 5, the caller's 1 with bit 4 added because the composer reports a change,
        // and this run records the scope first.
        lambda.invoke(composer(first, true), 1);
        lambda.setBlock((Function3<Object, Composer, Integer, Object>) (p1, c, changed) -> log.add(p1 + " " + changed));
        // With one parameter before the composer and changed() false, the mask becomes 17, which
        // is 1 with bit 16 added. Setting the new block has already invalidated first, so only
        // second is recorded now.
        lambda.invoke("talk", composer(second, false), 1);
        assertEquals(List.of("block 5", "first invalidated", "talk 17"), log);

        log.clear();
        Object block = lambda.getValue();
        // Setting the block the lambda already holds invalidates nothing. first, invalidated
        // earlier, is not invalidated again when the next block arrives.
        lambda.setBlock(block);
        assertEquals(List.of(), log);
        lambda.setBlock((Function2<Composer, Integer, Object>) (c, changed) -> null);
        assertEquals(List.of("second invalidated"), log);
    }
}
