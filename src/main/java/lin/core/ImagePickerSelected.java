package lin.core;

import android.graphics.Bitmap;

/**
 * Called with the chosen Bitmap.
 */
public interface ImagePickerSelected {
    void selected(Bitmap image);
}
