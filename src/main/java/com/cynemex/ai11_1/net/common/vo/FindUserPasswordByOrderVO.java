package com.cynemex.ai11_1.net.common.vo;

/**
 * The server's answer to a password reset by order number: the account whose password was set.
 */
public class FindUserPasswordByOrderVO {
    private String userName;

    public String getUserName() {
        return userName;
    }
}
