// Stand-in for com.facebook.binaryresource.FileBinaryResource (the served Fresco can't run on the
// JVM, see BUILD-NOTES.md): a small working replacement, written from its callers here.
package com.facebook.binaryresource;

import java.io.File;

/**
 * Cached bytes held in a file.
 */
public class FileBinaryResource {

    /**
     * Holds only the file; Fresco's FileBinaryResource also gives the size, the bytes and an input
     * stream.
     */
    private final File file;

    public FileBinaryResource(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
