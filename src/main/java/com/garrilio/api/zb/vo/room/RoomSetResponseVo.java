package com.garrilio.api.zb.vo.room;

import java.util.List;

public record RoomSetResponseVo(String roomType, List<String> prices) {
}
