/*
 * Plain data holder for one session entry: id, title, abstract title, training date and time, text
 * and HTML content, attachment URL and teacher description, each a String read and written through
 * its own getter and setter. Every field starts null, and nothing here parses, trims or validates
 * the values.
 */
package lin.buyers.model;

public class ClassPeriodItem {
    private String id;
    private String title;
    /**
     * Date and time are kept as two separate strings; nothing here combines or parses them.
     */
    private String trainingDate;
    private String trainingTime;
    private String absTitle;
    private String content;
    private String attachmentUrl;    // 培训资料
    private String teacherDesc;
    /**
     * Held separately from content; neither setter derives or updates the other.
     */
    private String htmlContent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public String getTitle() {
        return title;
    }

    public String getTrainingDate() {
        return trainingDate;
    }

    public String getTrainingTime() {
        return trainingTime;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrainingDate(String trainingDate) {
        this.trainingDate = trainingDate;
    }

    public void setTrainingTime(String trainingTime) {
        this.trainingTime = trainingTime;
    }

    public String getAbsTitle() {
        return absTitle;
    }

    public String getContent() {
        return content;
    }

    public String getTeacherDesc() {
        return teacherDesc;
    }

    public void setAbsTitle(String absTitle) {
        this.absTitle = absTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTeacherDesc(String teacherDesc) {
        this.teacherDesc = teacherDesc;
    }
}
