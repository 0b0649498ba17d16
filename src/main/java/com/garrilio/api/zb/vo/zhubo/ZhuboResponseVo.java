/*
 * Immutable streamer record, replaced in zhubos on every change; roomStatus is set only to 0, 1 or
 * 2.
 */
package com.garrilio.api.zb.vo.zhubo;

public record ZhuboResponseVo(Integer zhuboId, Integer roomId, String roomTitle, String roomType, Double price, Integer roomStatus, String roomBackgroundImg) {
}
