/*
 * Request for sendBombScreen: message text, rejected when null or blank.
 */
package com.garrilio.api.zb.vo.gift;

public record SendBombScreenRequestVo(String msgText) {
}
