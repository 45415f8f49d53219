/*
 * Keeps offset, limit, count, entry and keys for Store.loadPage; invokeSuspend re-enters loadPage
 * with this object.
 */
package app.task;

public final class ResultContinuation extends fr.c_2 {
    public Object result;
    public int label;
    /**
     * Distinct from owner, which is fixed at construction and passed to loadPage.
     */
    public Store store;
    public SaveEventRoutine entry;
    public String key;
    public String[] keys;
    public int offset;
    public int limit;
    public int count;
    public final Store owner;

    public ResultContinuation(Store owner, fr.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Store.loadPage(this.owner, null, 0, this);
    }
}
