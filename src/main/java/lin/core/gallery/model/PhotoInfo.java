/*
 * Serializable holder of one image's local file path, passed in intent extras and in result lists.
 */
package lin.core.gallery.model;

import java.io.Serializable;

/**
 * 选中的一张图片: 本机文件路径.
 */
public class PhotoInfo implements Serializable {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
