package com.lc.msluxury.selector;

import java.io.Serializable;

/**
 * One picture on the device: its file path and display name. Two beans are equal when they name
 * the same file, so a picture picked again is recognised as already selected.
 */
public class ImageBean implements Serializable {

    public String path;
    public String name;

    public ImageBean(String path, String name) {
        this.path = path;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageBean)) {
            return false;
        }
        // Only path counts and name is ignored, so two beans for one file with different names are
        // equal.
        String other = ((ImageBean) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        // Follows equals: the hash comes from path alone, and is 0 when path is null.
        return path == null ? 0 : path.hashCode();
    }
}
