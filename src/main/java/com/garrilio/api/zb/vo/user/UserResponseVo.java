/*
 * Id with follower count and diamond total; getGiftUserList leaves the count null.
 */
package com.garrilio.api.zb.vo.user;

public record UserResponseVo(Integer userId, Integer attentionCount, Double diamondTotal) {
}
