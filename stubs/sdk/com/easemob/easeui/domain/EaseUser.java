// Stands in for the chat UI kit's user: a chat user id and its nick.
package com.easemob.easeui.domain;

public class EaseUser {

    private final String username;
    /**
     * Only a nick is held here; the real kit's EaseUser also carries an avatar and an initial
     * letter.
     */
    private String nick;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
