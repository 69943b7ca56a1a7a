/*
 * Checks that MissingItemException's message is Missing followed by the item's string form, which
 * gives Missing null for a null item, and that MainExecutor's shared instance has a delegate.
 */
package util.tasks;

import static org.junit.Assert.*;

import items.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    @Test
    public void messageNamesMissingItemAndMainExecutorExists() {
        Item item = new Item();
        assertEquals("Missing " + item, new MissingItemException(item).getMessage());
        assertNotNull(MainExecutor.instance.delegate);
    }

    @Test
    public void nullItemMessage() {
        assertEquals("Missing null", new MissingItemException(null).getMessage());
    }
}
