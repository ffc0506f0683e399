package com.obdeno.bookkeeping.network.cache;

/**
 * One cached response body and the time it was written, in milliseconds.
 */
public class CacheBean {
    private final long time;
    private final String content;

    public CacheBean(long time, String content) {
        this.time = time;
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "CacheBean{time=" + time + ", length=" + content.length() + "}";
    }
}
