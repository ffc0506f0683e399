package com.obdeno.bookkeeping.bean;

import java.util.List;

public class FolderInfo {
    public String name;
    public String path;
    public ImageInfo cover;
    public List<ImageInfo> imageInfos;

    /**
     * Folders match when their paths are equal ignoring case; for example, /DCIM/Camera equals
     * /dcim/camera. name, cover and the image list play no part.
     */
    @Override
    public boolean equals(Object o) {
        try {
            FolderInfo other = (FolderInfo) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return super.equals(o);
        }
    }
}
