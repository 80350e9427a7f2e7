package com.garvinex.cprogramming.object;

/**
 * One interview question with its answer, read from interview.json.
 */
public class InterviewItem {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
