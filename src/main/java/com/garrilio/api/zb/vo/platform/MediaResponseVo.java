/*
 * Push and play URLs filled in from the media.push and media.play templates.
 */
package com.garrilio.api.zb.vo.platform;

public record MediaResponseVo(String pushUrl, String playUrl) {
}
