// Replacement for OkGo 3 (not served): the cache mode the app sets (nothing is cached).
package com.lzy.okgo.cache;

/**
 * Only NO_CACHE here; OkGo's enum also has caching modes such as DEFAULT.
 */
public enum CacheMode {
    NO_CACHE
}
