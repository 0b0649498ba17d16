/*
 * Start request: title required, room type must be configured, and a null price means free.
 */
package com.garrilio.api.zb.vo.zhubo;

public record StartPlayRequestVo(String roomTitle, String roomType, Double price) {
}
