/*
 * One notification text from the comma-separated msg.<category> setting.
 */
package com.garrilio.api.zb.vo.index;

public record MsgNotificationResponseVo(String content) {
}
