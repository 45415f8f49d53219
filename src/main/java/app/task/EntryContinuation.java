/*
 * Saves the entry, key, keys, count and offset across calls into Store.loadAll, which
 * invokeSuspend re-enters with this object.
 */
package app.task;

public final class EntryContinuation extends fr.c_2 {
    public int label;
    public SaveEventRoutine entry;
    public String key;
    public String[] keys;
    public int count;
    public int offset;
    public Object result;
    public final Store owner;

    public EntryContinuation(Store store, fr.c_2 continuation) {
        super(continuation);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Top bit set, low bits kept: label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return Store.loadAll(this.owner, null, 0, this);
    }
}
