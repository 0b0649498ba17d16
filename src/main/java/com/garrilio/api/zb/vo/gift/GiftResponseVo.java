/*
 * Gift parsed from a gift.N setting: id, name and unit price.
 */
package com.garrilio.api.zb.vo.gift;

public record GiftResponseVo(Integer giftId, String giftName, Double price) {
}
