// Stand-in for com.facebook.drawee.backends.pipeline.Fresco (the served Fresco can't run on the JVM,
// see BUILD-NOTES.md): a small working replacement over Glide, written from its callers here.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineFactory;

/**
 * Fresco's entry point: initialize once with a context, as the application does at start.
 */
public class Fresco {

    private static ImagePipelineFactory imagePipelineFactory;

    public static void initialize(Context context) {
        imagePipelineFactory = new ImagePipelineFactory(context.getApplicationContext());
    }

    public static ImagePipelineFactory getImagePipelineFactory() {
        if (imagePipelineFactory == null) {
            throw new IllegalStateException("Fresco was not initialized!");
        }
        return imagePipelineFactory;
    }
}
