// Stand-in for the channel SDK's signed-in account (the SDK is not rebuilt here): holds the account it is made with.
package com.mqwuc.entity;

public class UserInfo {
    private String uid;
    private String token;
    private String userName;

    public UserInfo(String uid, String token, String userName) {
        this.uid = uid;
        this.token = token;
        this.userName = userName;
    }

    public String getUID() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }
}
