/*
 * IM login data: app id, identifier (name plus user id) and signature.
 */
package com.garrilio.api.zb.vo.platform;

public record IMResponseVo(Long sdkAppId, String identifier, String userSig) {
}
