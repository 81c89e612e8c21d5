/*
 * Checks that `b_2` passes every public method of `x4_2` on to the wrapped target with the same
 * name and arguments, and returns the target's result. A dynamic proxy records the last call it
 * received, and `sample` supplies a fixed value for each listed parameter or return type.
 */
package v6;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import w6.x4_2;

@RunWith(RobolectricTestRunner.class)
public class ForwarderTest {
    private static final Bundle BUNDLE = new Bundle();

    private static Object sample(Class<?> type) {
        // Types not listed map to null; both the arguments and the expected result then compare as
        // null.
        return Map.of(long.class, 7L, int.class, 3, boolean.class, true, String.class, "s",
                Bundle.class, BUNDLE, List.class, List.of(), Map.class, Map.of()).get(type);
    }

    @Test
    public void forwardsEveryCallAndResult() throws Exception {
        Object[] seen = new Object[2];
        // `seen` holds the name and arguments of the latest call, so each check runs right after
        // its own invocation.
        x4_2 target = (x4_2) Proxy.newProxyInstance(x4_2.class.getClassLoader(), new Class<?>[] {x4_2.class},
                (p, m, args) -> {
                    seen[0] = m.getName();
                    seen[1] = args == null ? new Object[0] : args;
                    return sample(m.getReturnType());
                });
        // For an interface, `getMethods` returns only its public methods, not those of `Object`.
        for (Method m : x4_2.class.getMethods()) {
            Object[] args = new Object[m.getParameterCount()];
            for (int i = 0; i < args.length; i++) args[i] = sample(m.getParameterTypes()[i]);
            assertEquals(sample(m.getReturnType()), m.invoke(new b_2(target), args));
            assertEquals(m.getName(), seen[0]);
            assertArrayEquals(args, (Object[]) seen[1]);
        }
    }
}
