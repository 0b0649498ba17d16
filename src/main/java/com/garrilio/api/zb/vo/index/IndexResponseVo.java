/*
 * Home list row: streamer, room, title and the room's current online count.
 */
package com.garrilio.api.zb.vo.index;

public record IndexResponseVo(Integer zhuboId, Integer roomId, String roomTitle, Integer onlineCount) {
}
