/*
 * A cached record with an id, a creation time stamped at construction, upload-retry and priority
 * counters, and a payload that is either given up front or produced on first read by a
 * ValueSupplier; subclasses supply the serialized bytes and the cypher type.
 */
package cache.store;

public abstract class CacheEntry {
    private int uploadRetryCount;
    private int priority;
    private final long createTime;
    private final String dataId;
    private Object data;
    private ValueSupplier lazySupplier;

    public abstract byte[] getBytes();

    public abstract int getCypherType();

    public CacheEntry(String dataId, Object data) {
        this.dataId = dataId;
        this.data = data;
        this.createTime = System.currentTimeMillis();
    }

    public CacheEntry(String dataId, ValueSupplier lazySupplier) {
        this.dataId = dataId;
        this.lazySupplier = lazySupplier;
        this.createTime = System.currentTimeMillis();
    }

    public void setUploadRetryCount(int uploadRetryCount) {
        this.uploadRetryCount = uploadRetryCount;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public int getUploadRetryCount() {
        return uploadRetryCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDataId() {
        return dataId;
    }

    /**
     * The supplier is called only while data is still null and its result is kept; a supplier that
     * returns null is asked again on the next call.
     */
    public Object getData() {
        if (data == null && lazySupplier != null) {
            data = lazySupplier.get();
        }
        return data;
    }


    @Override
    public String toString() {
        return super.toString();
    }
}
