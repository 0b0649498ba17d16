/*
 * Result of sendGift: sender, remaining diamond balance and total cost.
 */
package com.garrilio.api.zb.vo.gift;

public record SendGiftResponseVo(Integer userId, Double diamondBalance, Double cost) {
}
