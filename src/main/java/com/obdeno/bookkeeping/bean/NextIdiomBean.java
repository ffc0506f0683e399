package com.obdeno.bookkeeping.bean;

import java.util.List;

/** Next idiom question: picture, answer, candidate characters and questions left. */
public class NextIdiomBean {
    private String id;
    private String answer;
    private String img_url;
    private int last;
    private List<String> items;

    public String getId() { return id; }

    public String getAnswer() { return answer; }

    public String getImg_url() { return img_url; }

    public int getLast() { return last; }

    public List<String> getItems() { return items; }
}
