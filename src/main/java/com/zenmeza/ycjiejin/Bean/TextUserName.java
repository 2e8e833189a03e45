package com.zenmeza.ycjiejin.Bean;

/**
 * An account name and password pair, kept in a DetailBean's userNameList.
 */
public class TextUserName {

    private String userName;
    private String password;

    public TextUserName(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public TextUserName() {
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
