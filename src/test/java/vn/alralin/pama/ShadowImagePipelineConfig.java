package vn.alralin.pama;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's host JVM can't load Fresco's native libraries (Android .so files): here the
 * image pipeline keeps its bytes in Java buffers (Fresco's memory-type-java) and resizes with
 * Fresco's Java transcoder, as it can on a device. Registered in robolectric.properties.
 */
@Implements(className = "com.facebook.imagepipeline.core.ImagePipelineConfig")
public class ShadowImagePipelineConfig {
    /** com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY */
    private static final int BUFFER_MEMORY = 1;
    /** com.facebook.imagepipeline.core.ImageTranscoderType.JAVA_TRANSCODER */
    private static final int JAVA_TRANSCODER = 1;

    @Implementation
    protected int getMemoryChunkType() {
        return BUFFER_MEMORY;
    }

    @Implementation
    protected Integer getImageTranscoderType() {
        return JAVA_TRANSCODER;
    }
}
