package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a copy of a list of items together with a count and a flag
 * (hence {@code ItemsWithFlag}).
 */
public final class ItemsWithFlag {
    public final ArrayList items;
    public final int count;
    public final boolean flag;

    /**
     * Copies the items of a list and stores them with a count; the flag starts as false.
     *
     * @param items Items list to be copied into an ArrayList
     * @param count Count stored with the items
     */
    public ItemsWithFlag(List items, int count) {
        // The copy is shallow: later changes to the caller's list do not show here, but the
        // elements are shared.
        this.items = new ArrayList<>(items);
        this.count = count;
        this.flag = false;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ItemsWithFlag)) return false;

        ItemsWithFlag result = (ItemsWithFlag) object;
        // count is not part of equality, so equal items with different counts compare equal;
        // hashCode leaves it out as well.
        return items.equals((result.items)) && flag == result.flag;
    }

    @Override
    public int hashCode() {
        return (items.hashCode() ^ Boolean.valueOf(flag).hashCode());
    }

    @Override
    public String toString() {
        return "{ " + this.items + " }";
    }
}
