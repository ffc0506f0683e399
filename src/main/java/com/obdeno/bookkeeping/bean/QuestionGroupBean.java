package com.obdeno.bookkeeping.bean;

import java.util.List;

/** A question of the product FAQ with its answers. */
public class QuestionGroupBean {
    private List<String> mList;
    public String mQuestion;

    public QuestionGroupBean(List<String> list, String question) {
        mList = list;
        mQuestion = question;
    }

    public List<String> getmList() { return mList; }
}
