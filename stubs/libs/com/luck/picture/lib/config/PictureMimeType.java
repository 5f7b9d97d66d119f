// Stand-in for PictureSelector (com.luck.picture.lib), a library no registry here serves; written
// from this app's calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
