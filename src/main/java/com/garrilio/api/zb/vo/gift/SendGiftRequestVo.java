/*
 * Request for sendGift: gift id and count, which must be at least 1.
 */
package com.garrilio.api.zb.vo.gift;

public record SendGiftRequestVo(Integer giftId, Integer giftNum) {
}
