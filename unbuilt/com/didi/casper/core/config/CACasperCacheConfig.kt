/*
 * Holds the CasperCore cache settings: a required disk path, memory and disk count limits and a
 * disk TTL, plus optional custom memory and disk cache classes. The limit and TTL defaults come
 * from ConfigIntReader under "casper_sdk_config_new". The TTL default of 30 days becomes 30 * 24 *
 * 60 * 60 * 1000 = 2,592,000,000 ms. The two debug flags are not held in the object: each read
 * goes to PrefsStore, but only in a debug build, so other builds always read false, while setters
 * write in any build.
 */
package com.didi.casper.core.config

import com.didi.casper.core.base.util.BaseEnvUtils
import com.didi.casper.core.loader.protocol.CALoaderDiskCacheProtocol
import com.didi.casper.core.loader.protocol.CALoaderMemoryCacheProtocol
import com.didi.casper.core.util.ConfigIntReader
import com.didi.casper.core.util.PrefsStore

/**
 * 定制CasperCore模块的缓存配置
 */
class CACasperCacheConfig(
    /**
     * 缓存数据存储地址
     */
    val diskCachePath: String,
    /**
     * 能缓存的最大对象个数（对应内存限制）
     */
    val maxMemoryCount: Int = ConfigIntReader.read(
        "casper_sdk_config_new", "cache_max_memory_count", 200
    ),
    /**
     * 磁盘所能缓存的对象特定类文件最大个数（对应磁盘限制）
     */
    val maxDiskSize: Int = ConfigIntReader.read(
        "casper_sdk_config_new", "cache_max_disk_size", 200
    ),
    /**
     * 磁盘缓存ttl
     */
    val maxDiskAge: Long = ConfigIntReader.read(
        "casper_sdk_config_new", "cache_disk_age", 30
    ) * 24 * 60 * 60 * 1000L,
    /**
     * 内存缓存
     */
    val memoryCacheClass: Class<out CALoaderMemoryCacheProtocol>? = null,
    /**
     * 磁盘缓存
     */
    val diskCacheClass: Class<out CALoaderDiskCacheProtocol>? = null
) {

    /**
     * caSPer 加载调试参数，是否忽略缓存逻辑，false 表示不忽略，true 表示忽略
     * 当前是Debug生效，进行独立变量管理
     */
    var ignoreCache: Boolean
        get() = if (BaseEnvUtils.isDebug(BaseEnvUtils.getContext())) {
            // Read again on every access, so a value saved through the setter applies on the next
            // read. The default is false, which means the cache is honoured until someone stores
            // true.
            PrefsStore.getInstance().getBoolean(
                "ca_debug_ignore_cache",
                false
            )
        } else {
            // 非 Debug 环节，取默认的缓存策略
            false
        }
        set(value) = PrefsStore.getInstance().putBoolean(
            "ca_debug_ignore_cache",
            value
        )

    /**
     * 是否忽略viewcache,
     * 当前是Debug生效，进行独立变量管理
     */
    var ignoreViewCache: Boolean
        get() = if (BaseEnvUtils.isDebug(BaseEnvUtils.getContext())) {
            // Unlike ignoreCache, the debug default here is true, so a debug build skips the view
            // cache until false is stored.
            PrefsStore.getInstance().getBoolean(
                "ca_debug_global_ignore_view_cache",
                true
            )
        } else {
            // 非 Debug 环节，取默认的缓存策略
            false
        }
        set(value) = PrefsStore.getInstance().putBoolean(
            "ca_debug_global_ignore_view_cache",
            value
        )
}
