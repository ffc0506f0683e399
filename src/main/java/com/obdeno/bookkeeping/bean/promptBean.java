package com.obdeno.bookkeeping.bean;

import java.util.List;

/** Hint for the idiom quiz: the characters of the answer. */
public class promptBean {
    private List<String> prompt;

    public List<String> getPrompt() { return prompt; }
}
