package app.util;

import app.hint.HintUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * toast统一工具类
 */
public final class ToastUtil {
    public static final ToastUtil INSTANCE = new ToastUtil();
    public static final ToastUtil Companion = INSTANCE;

    private ToastUtil() {
    }

    /**
     * Throws on a null message before anything reaches HintUtils; the resource-id variant below
     * has no such check.
     */
    public static void showToast(String txt) {
        Intrinsics.checkParameterIsNotNull(txt, "txt");

        HintUtils.showText(txt);
    }

    public static void showResToast(int txtRes) {
        HintUtils.showTextRes(txtRes);
    }
}
