/*
 * Robolectric calls the TestLifecycleApplication hooks around every test. Only beforeTest does any
 * work; prepareTest and afterTest are left empty.
 */
package unnamed;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app under every test (robolectric.properties). ButterKnife's click debouncer re-enables clicks from a
 * task on the main looper; a test that ends before that task runs would leave clicks off for the next one,
 * since Robolectric drops the looper's queue between tests. Each test starts with clicks on.
 */
public class TestHouseApplication extends HouseApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        try {
            // The field is static, which is why setBoolean is given null as its target.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // If the field is missing, every test fails at once instead of running with clicks
            // left off.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
