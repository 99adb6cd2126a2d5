/*
 * Bundles a success flag, a result string and a typed DataResponse.
 */
package com.cynemex.ai11_1.entity;

import com.cynemex.ai11_1.net.DataResponse;

public class BaseMessageEvent<T> {

    public boolean success;
    public String result;
    public DataResponse<T> response;
}
