/*
 * Contract for a named, tagged request that registers against a tag set, reports to a listener,
 * tracks done, enabled and ready state, and lists required items.
 */
package util.tasks;

import items.Item;
import listeners.TaskListener;
import tags.TagItem;
import tags.TagSet;

import java.util.Set;

public interface TaskRequest {

    String getName();

    void setName(String name);

    Set getTags();

    void register(TagSet tags, Set errorTags);

    void setListener(TaskListener listener);

    void reset();

    boolean isDone();

    void clear();

    boolean isEnabled();

    boolean isReady();

    int getCount();

    void addItem(TagItem item);

    Item[] getRequiredItems();
}
