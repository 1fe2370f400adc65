/*
 * Answer result for a subsection question; it adds a text content field to the shared answer data.
 */
package com.xh.questiontype.model;

public class SubsectionAnswerResultInfo extends AnswerResultInfo {

    /**
     * Stays null until setSubsectionContent runs; the constructor sets only the system type.
     */
    private String subsectionContent;

    public SubsectionAnswerResultInfo(int questionSystemType) {
        super(questionSystemType);
    }

    public String getSubsectionContent() {
        return subsectionContent;
    }

    public void setSubsectionContent(String subsectionContent) {
        this.subsectionContent = subsectionContent;
    }
}
