/*
 * Parses date strings with a caller-supplied pattern.
 */
package com.template.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间转换工具
 */
public class TimeExchange {

    /**
     * 按给定格式将字符串转换为时间，格式不符时返回 null
     */
    public static Date StringToDate(String time, String pattern) {
        try {
            // A fresh SimpleDateFormat per call keeps this static method free of shared mutable
            // state.
            return new SimpleDateFormat(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
