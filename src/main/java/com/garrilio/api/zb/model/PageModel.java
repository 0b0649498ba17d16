package com.garrilio.api.zb.model;

import java.util.List;

public record PageModel<T>(Integer pageNum, Integer pageSize, Integer total, List<T> list) {
}
