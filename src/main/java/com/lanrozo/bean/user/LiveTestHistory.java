/*
 * Mutable record of one quiz result: quiz id and title, score, a link to the score history, the
 * owning user id and a creation time.
 */
package com.lanrozo.bean.user;

public class LiveTestHistory {
    private String createTime;
    private String historyScoreUrl;
    /**
     * The record's own id, distinct from quizId, which names the quiz taken.
     */
    private int id;
    private int quizId;
    private String quizTitle;
    /**
     * An int with no range enforced; any value given to setScore is stored.
     */
    private int score;
    /**
     * A String here, while id and quizId are ints.
     */
    private String userId;

    public String getCreateTime() {
        return createTime;
    }

    public String getHistoryScoreUrl() {
        return historyScoreUrl;
    }

    public int getId() {
        return id;
    }

    public int getQuizId() {
        return quizId;
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    public int getScore() {
        return score;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHistoryScoreUrl(String historyScoreUrl) {
        this.historyScoreUrl = historyScoreUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuizId(int quizId) {
        this.quizId = quizId;
    }

    public void setQuizTitle(String quizTitle) {
        this.quizTitle = quizTitle;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
