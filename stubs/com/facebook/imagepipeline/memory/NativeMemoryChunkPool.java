// Stand-in for Fresco's native memory chunk pool (artifact memory-type-native), whose chunks live
// in native code that the JVM host can't load. Fresco looks this class up by name for its default
// memory type; this one keeps the chunks on the Java heap, as Fresco's buffer pool does.
package com.facebook.imagepipeline.memory;

import com.facebook.common.memory.MemoryTrimmableRegistry;

public class NativeMemoryChunkPool extends BufferMemoryChunkPool {
    public NativeMemoryChunkPool(MemoryTrimmableRegistry registry, PoolParams params, PoolStatsTracker tracker) {
        super(registry, params, tracker);
    }
}
