/*
 * Wraps a ParagraphBean as a section item, or makes a header entry from a flag and header text,
 * through SectionEntity's two constructors.
 */
package com.lanrozo.bean.learn;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ParagraphSection extends SectionEntity<ParagraphBean> {
    public ParagraphSection(ParagraphBean t) {
        super(t);
    }

    public ParagraphSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
