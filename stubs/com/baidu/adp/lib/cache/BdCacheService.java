// Stand-in for the app framework's cache service: opens named byte caches kept in SQLite.
package com.baidu.adp.lib.cache;

public class BdCacheService {
    public enum CacheStorage { SQLite_CACHE_All_IN_ONE_TABLE }

    public enum CacheEvictPolicy { LRU_ON_INSERT }

    private static final BdCacheService INSTANCE = new BdCacheService();

    public static BdCacheService getInstance() {
        return INSTANCE;
    }

    public CacheStore<byte[]> openByteCache(String name, CacheStorage storage, CacheEvictPolicy policy, int maxSize) {
        return new CacheStore<>(name, maxSize);
    }
}
