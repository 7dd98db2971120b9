package personal.iyuba.personalhomelibrary.data.model;

/**
 * A video's display size, height first.
 */
public class VideoBean {
    public int height;
    public int width;

    public VideoBean(int height, int width) {
        this.height = height;
        this.width = width;
    }
}
