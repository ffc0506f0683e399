/*
 * Describes an image folder with public name, path, cover and image-list fields. Two folders count
 * as equal when their paths match ignoring case, and hashCode follows the same rule.
 */
package com.obdeno.bookkeeping.bean;

import java.util.List;

public class FolderInfo {
    public String name;
    public String path;
    public ImageInfo cover;
    public List<ImageInfo> imageInfos;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        try {
            FolderInfo other = (FolderInfo) o;
            // A null path equals only another null path. A non-FolderInfo argument throws
            // ClassCastException, which is printed before falling back to Object identity, and
            // that gives false.
            return this.path == null ? other.path == null : this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        if (path == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < path.length(); i++) {
            // Upper-casing and then lower-casing each char matches how equalsIgnoreCase compares,
            // so equal paths hash alike. "Ab" and "aB" both give 97, then 31*97+98 = 3105. An
            // empty path hashes to 0, like null.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
        }
        return h;
    }
}
