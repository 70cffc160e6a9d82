/*
 * Holds a game id and a game version as strings, stored and returned as given with no checks or
 * defaults.
 */
package com.velvonex.common.net.bean;

public class GameBean {

    private String game_version;
    private String game_id;

    public void setGame_version(String game_version) {
        this.game_version = game_version;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_version() {
        return game_version;
    }

    public String getGame_id() {
        return game_id;
    }
}
