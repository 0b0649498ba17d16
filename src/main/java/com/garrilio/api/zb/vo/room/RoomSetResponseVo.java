/*
 * Room type name with its price options from roomSet.<type>.
 */
package com.garrilio.api.zb.vo.room;

public record RoomSetResponseVo(String roomType, java.util.List<String> prices) {
}
