/*
 * Unchecked exception naming a missing Item; its message is Missing followed by the item's string
 * form.
 */
package util.tasks;

import items.Item;

public final class MissingItemException extends UnsupportedOperationException{
    public final Item missingItem;

    public MissingItemException(Item item) {
        missingItem = item;
    }

    @Override
    public final String getMessage() {
        return "Missing " + missingItem;
    }
}
