/*
 * Packs an outcome code and message into a mutable map, the result shape QuartzJobUtils builds and
 * then converts.
 */
package com.template.common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * 组装带 code 与 msg 的返回 Map
     */
    public static Map<String, Object> getReturnMap(String code, Object msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        return map;
    }
}
