package com.lanrozo.bean.find;

/** One block of a question's body: type "text" with its text, or a picture with its path or URL. */
public class IssueBean {

    private String type;
    private String content;

    public IssueBean(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    /**
     * Only content can change after construction; the block's type stays as built.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
