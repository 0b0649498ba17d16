/*
 * Result of entering a room: its id, title and online count after joining.
 */
package com.garrilio.api.zb.vo.room;

public record RoomResponseVo(Integer roomId, String roomTitle, Integer onlineCount) {
}
