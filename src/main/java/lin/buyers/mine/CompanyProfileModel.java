/*
 * Plain holder of one article's id, title, content and photos string, filled by setters and read
 * through getters with no checks.
 */
package lin.buyers.mine;

/**
 * 公司简介中的一篇文章，photos 为逗号分隔的图片地址。
 */
public class CompanyProfileModel {
    private String id;
    private String title;
    private String content;
    /**
     * Kept as a single string; this class never splits it.
     */
    private String photos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }
}
