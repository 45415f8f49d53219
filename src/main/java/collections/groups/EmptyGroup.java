/*
 * Null-object group: iterating yields nothing, and any index lookup returns the same shared
 * instance, so chained lookups never produce null.
 */
package collections.groups;

import java.util.Iterator;

import app.calendar.util.EmptyIterator;

public final class EmptyGroup implements Group2, IndexedGroup {
    public static final EmptyGroup INSTANCE = new EmptyGroup();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final Group2 getGroup(int i) {
        return INSTANCE;
    }

    @Override
    public final Group2 getChild(int i) {
        return INSTANCE;
    }

}
