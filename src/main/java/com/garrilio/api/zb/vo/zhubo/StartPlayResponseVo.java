/*
 * Room id and live status returned by startPlay.
 */
package com.garrilio.api.zb.vo.zhubo;

public record StartPlayResponseVo(Integer roomId, Integer roomStatus) {
}
