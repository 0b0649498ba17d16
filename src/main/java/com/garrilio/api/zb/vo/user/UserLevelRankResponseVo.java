/*
 * Follower id with a 1-based rank by diamonds given to the streamer.
 */
package com.garrilio.api.zb.vo.user;

public record UserLevelRankResponseVo(Integer userId, Integer rank) {
}
