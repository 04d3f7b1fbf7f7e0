package com.zentavex.wk.search.util;

import com.alibaba.fastjson.TypeReference;

/**
 *
 * fastjson 泛型类型引用
 */
final class JsonTypeReference extends TypeReference<Object> {
}
