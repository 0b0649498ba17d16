/*
 * Whether the streamer's room price is above zero, along with that price.
 */
package com.garrilio.api.zb.vo.room;

public record IsChargedResponseVo(Boolean isCharged, Double price) {
}
