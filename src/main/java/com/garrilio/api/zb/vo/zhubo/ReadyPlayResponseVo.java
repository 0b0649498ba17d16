/*
 * What a streamer needs before going live: stream URLs and the room type's price options.
 */
package com.garrilio.api.zb.vo.zhubo;

import com.garrilio.api.zb.vo.platform.MediaResponseVo;
import com.garrilio.api.zb.vo.room.RoomSetResponseVo;

public record ReadyPlayResponseVo(MediaResponseVo media, RoomSetResponseVo roomSet) {
}
