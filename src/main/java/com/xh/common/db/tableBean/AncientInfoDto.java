package com.xh.common.db.tableBean;

/**
 * The ancient-prose subscription of the user (stored as JSON in USER_INFO_BEAN): the service's
 * function id, name, subject, service type, the number of questions a game holds, its cover,
 * step, finished games and subscription status.
 */
public class AncientInfoDto {
    private String functionId;
    private String name;
    private int subjectId;
    private int serviceType;
    private int questionCount;
    private String coverImage;
    private int step;
    private int finishGameCount;
    private int subscribeStatus;

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getStep() {
        return step;
    }

    public int getFinishGameCount() {
        return finishGameCount;
    }

    public int getSubscribeStatus() {
        return subscribeStatus;
    }
}
