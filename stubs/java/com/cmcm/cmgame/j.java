// Stand-in for the CM game SDK's game-click callback (obfuscated name kept: no known real name).
package com.cmcm.cmgame;

public interface j {
    void a(String gameName, String gameId);
}
