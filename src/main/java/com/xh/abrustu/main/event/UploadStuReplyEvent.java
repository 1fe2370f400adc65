/*
 * Carries the book, game, book type and question ids for one reply-upload event. setGameId,
 * setBookType and setQuestionId return this for chaining, while setBookId returns void and needs
 * its own call.
 */
package com.xh.abrustu.main.event;

public class UploadStuReplyEvent {
    private String bookId;
    private Long gameId;
    private int bookType;
    private String questionId;

    public String getBookId() {
        // A null bookId is read back as an empty string, never as null.
        return bookId == null ? "" : bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public Long getGameId() {
        return gameId;
    }

    public UploadStuReplyEvent setGameId(Long gameId) {
        this.gameId = gameId;
        return this;
    }

    public int getBookType() {
        return bookType;
    }

    public UploadStuReplyEvent setBookType(int bookType) {
        this.bookType = bookType;
        return this;
    }

    public String getQuestionId() {
        return questionId;
    }

    public UploadStuReplyEvent setQuestionId(String questionId) {
        this.questionId = questionId;
        return this;
    }
}
