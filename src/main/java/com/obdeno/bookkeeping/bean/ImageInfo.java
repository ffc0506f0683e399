package com.obdeno.bookkeeping.bean;

/** A picture found on the device by the photo picker. */
public class ImageInfo {
    public String path;
    public String name;
    public long time;

    public ImageInfo(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    /** Images match when their paths are equal ignoring case, as FolderInfo does. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ImageInfo && path.equalsIgnoreCase(((ImageInfo) o).path);
    }

    @Override
    public int hashCode() { return path.toLowerCase().hashCode(); }
}
