/*
 * Try-see availability and the number of uses left after this call.
 */
package com.garrilio.api.zb.vo.user;

public record TrySeeResponseVo(Boolean isTrySee, Integer trySeeCount) {
}
