// Stand-in for the CM game SDK's play-time callback (obfuscated name kept: no known real name).
package com.cmcm.cmgame;

public interface n {
    void a(String gameId, int playTimeInSeconds);
}
