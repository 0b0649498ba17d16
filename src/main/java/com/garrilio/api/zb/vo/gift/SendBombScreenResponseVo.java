/*
 * Result of sendBombScreen: sender, balance after payment, diamonds charged.
 */
package com.garrilio.api.zb.vo.gift;

public record SendBombScreenResponseVo(Integer userId, Double diamondBalance, Double cost) {
}
