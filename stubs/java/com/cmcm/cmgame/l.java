// Stand-in for the CM game SDK's in-game ad callback (obfuscated name kept: no known real name).
package com.cmcm.cmgame;

public interface l {
    void a(String gameId, int adType, int adAction);
}
