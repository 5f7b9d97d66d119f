// Stand-in for PictureSelector (com.luck.picture.lib), a library no registry here serves; written
// from this app's calls.
package com.luck.picture.lib.entity;

/**
 * A picked image, held as a file in the app's files dir.
 */
public class LocalMedia {
    private final String mPath;

    public LocalMedia(String path) {
        mPath = path;
    }

    /** The picked image's file (no crop is made, so this is the copy itself). */
    public String getCutPath() {
        return mPath;
    }
}
