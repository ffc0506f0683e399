/*
 * Puts one fixed text on the system clipboard as plain text and then shows a short confirmation
 * toast. The context and the text are given at construction and reused by every copy call.
 */
package com.obdeno.bookkeeping.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.util.ToastUtil;

/**
 * to copy text to Clipboard
 */
public class ClipboardCopier {

    /*context*/
    private Context context;

    private ClipboardManager clipboardManager;
    private ClipData clipData;

    /*text*/
    private String text;

    public ClipboardCopier(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public void copy() {
        // The clipboard service is looked up on each call rather than in the constructor, so the
        // context is only used when copying.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipData = ClipData.newPlainText("Text", text);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtil.INSTANCE.showToast("已复制");
    }
}
