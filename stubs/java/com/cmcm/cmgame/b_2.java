// Stand-in for the CM game SDK's static facade (obfuscated name kept): no game ever runs, so callbacks are inert.
package com.cmcm.cmgame;

public final class b_2 {
    private b_2() {
    }

    public static void a(j gameClickCallback) {
    }

    public static void a(n playTimeCallback) {
    }

    public static void b(String gameId) {
    }

    public static void g() {
    }

    public static void h() {
    }

    public static void i() {
    }

    public static void j() {
    }
}
