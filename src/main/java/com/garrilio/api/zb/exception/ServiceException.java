/*
 * Checked exception whose message carries the reason a service call failed.
 */
package com.garrilio.api.zb.exception;

public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
