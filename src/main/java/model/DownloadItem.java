package model;

/**
 * One mod: the list entry (title and image) or the full details shown on the preview screen.
 */
public class DownloadItem {
    public String title;
    public String image;
    public String fileTitle;
    public String size;
    public String details;
    public String image1;
    public String image2;
    public String image3;

    /**
     * List entry: only title and image are set, and every detail field stays null.
     */
    public DownloadItem(String title, String image) {
        this.title = title;
        this.image = image;
    }

    /**
     * Preview details: image stays null here, so the preview uses image1 to image3.
     */
    public DownloadItem(String title, String fileTitle, String size, String image1, String image2, String image3, String details) {
        this.title = title;
        this.fileTitle = fileTitle;
        this.size = size;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.details = details;
    }
}
