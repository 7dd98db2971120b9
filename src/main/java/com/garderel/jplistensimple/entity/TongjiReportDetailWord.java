/*
 * Plain bean for one record, holding a test id, a score, a user answer, an update time and a
 * lesson. Every value is kept as a String with no parsing or checks. toString prints all five
 * fields.
 */
package com.garderel.jplistensimple.entity;

public class TongjiReportDetailWord {
    /**
     * 测试ID
     */
    private String TestId;

    /**
     * 分数
     */
    private String Score;

    /**
     * 用户答案
     */
    private String UserAnswer;

    /**
     * 测试时间
     */
    private String UpdateTime;

    private String Lesson;

    public String getTestId() {
        return TestId;
    }

    public void setTestId(String TestId) {
        this.TestId = TestId;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    public String getUserAnswer() {
        return UserAnswer;
    }

    public void setUserAnswer(String UserAnswer) {
        this.UserAnswer = UserAnswer;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getLesson() {
        return Lesson;
    }

    public void setLesson(String Lesson) {
        this.Lesson = Lesson;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as 'null'. For example,
        // TestId "7" and Score "90" give TongjiReportDetailWord{TestId='7', Score='90', followed
        // by the remaining fields.
        return "TongjiReportDetailWord{" +
                "TestId='" + TestId + '\'' +
                ", Score='" + Score + '\'' +
                ", UserAnswer='" + UserAnswer + '\'' +
                ", UpdateTime='" + UpdateTime + '\'' +
                ", Lesson='" + Lesson + '\'' +
                '}';
    }
}
