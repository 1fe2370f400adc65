package com.xh.common.doexercise.beans;

import java.util.List;

/**
 * The backend's answer to a question selection of an arts-series (English, ancient Chinese)
 * exercise: code and message, and in the body the book, the questions chosen and the number of
 * failures carried over from earlier rounds.
 */
public class SelectArtSeriesWrapBean {
    private int code;
    private String message;
    private ResponseBodyBean responseBody;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResponseBodyBean getResponseBody() {
        return responseBody;
    }

    public static class ResponseBodyBean {
        private String bookId;
        private int failNum;
        private List<QuestionDtoListBean> questionDtoList;

        public String getBookId() {
            return bookId;
        }

        public int getFailNum() {
            return failNum;
        }

        public void setFailNum(int failNum) {
            this.failNum = failNum;
        }

        public List<QuestionDtoListBean> getQuestionDtoList() {
            return questionDtoList;
        }

        public static class QuestionDtoListBean {
            private String questionId;
            private String catalogId;
            private int accuracy;
            private int type;

            public String getQuestionId() {
                return questionId;
            }

            public String getCatalogId() {
                return catalogId;
            }

            public int getAccuracy() {
                return accuracy;
            }

            public int getType() {
                return type;
            }
        }
    }
}
