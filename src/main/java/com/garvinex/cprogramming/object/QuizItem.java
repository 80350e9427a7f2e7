/*
 * Mutable holder for one multiple-choice quiz entry: an int id, a question text, four option
 * strings labelled A to D, and an answer string, all set through the constructor and changeable
 * later through plain getters and setters.
 */
package com.garvinex.cprogramming.object;

public class QuizItem {
    private int _id;
    private String Question;
    private String A;
    private String B;
    private String C;
    private String D;
    private String Answer;

    /**
     * Assigns every field straight from its argument, with no null or range checks, so any value
     * passed in is stored as given.
     */
    public QuizItem(int id, String question, String a, String b, String c, String d, String answer) {
        this._id = id;
        Question = question;
        A = a;
        B = b;
        C = c;
        D = d;
        Answer = answer;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int id) {
        this._id = id;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getA() {
        return A;
    }

    public void setA(String a) {
        A = a;
    }

    public String getB() {
        return B;
    }

    public void setB(String b) {
        B = b;
    }

    public String getC() {
        return C;
    }

    public void setC(String c) {
        C = c;
    }

    public String getD() {
        return D;
    }

    public void setD(String d) {
        D = d;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }
}
