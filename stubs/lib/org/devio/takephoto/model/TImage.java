// Stand-in for TakePhoto (org.devio.takephoto, not served here): a picture taken, by its file path.
package org.devio.takephoto.model;

public class TImage {

    private final String path;

    private TImage(String path) {
        this.path = path;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getPath() {
        return path;
    }
}
