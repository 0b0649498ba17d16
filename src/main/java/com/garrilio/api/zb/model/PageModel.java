/*
 * One page of results: page number, size, total matches before paging, and that page's items.
 */
package com.garrilio.api.zb.model;

public record PageModel<T>(Integer pageNum, Integer pageSize, Integer total, java.util.List<T> list) {
}
