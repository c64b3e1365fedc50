/*
 * Immutable pair of a paragraph type and its content, both set once in the constructor and exposed
 * only through getters.
 */
package com.lanrozo.bean.learn;

public class ParagraphBean {
    private String paragraph_type;
    private String paragraph_content;

    public ParagraphBean(String paragraph_type, String paragraph_content) {
        this.paragraph_type = paragraph_type;
        this.paragraph_content = paragraph_content;
    }

    public String getParagraph_type() {
        return paragraph_type;
    }

    public String getParagraph_content() {
        return paragraph_content;
    }
}
