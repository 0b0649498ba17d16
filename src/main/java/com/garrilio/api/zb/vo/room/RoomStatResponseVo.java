/*
 * Room stats: online users, total diamonds received, and follower count.
 */
package com.garrilio.api.zb.vo.room;

public record RoomStatResponseVo(Integer onlineCount, Double diamondTotal, Integer attentionCount) {
}
