/*
 * One banner entry from the comma-separated banner.<category> setting.
 */
package com.garrilio.api.zb.vo.index;

public record BannerResponseVo(String imgUrl) {
}
