/*
 * Uploaded file's name and raw bytes, as passed to setRoomBackgroundImg.
 */
package com.garrilio.api.zb.model;

public record FileItemModel(String fileName, byte[] bytes) {
}
