/*
 * Choices between using cached data first, network data first, or both.
 */
package com.obdeno.bookkeeping.network.cache;

public enum CachePolicy {

    /**
     * 优先使用缓存
     */
    OutlineFirst,

    /**
     * 优先网络数据
     */
    OnlineFirst,

    Both;

}
