/*
 * Turns Spring binding errors into a single message string.
 */
package com.template.common.utils;

import java.util.stream.Collectors;

import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;

/**
 * 参数校验工具
 */
public class paramUtils {

    /**
     * 将所有字段校验错误信息拼接为一个字符串
     */
    public static String getParamError(BindingResult bindingResult) {
        // Only field errors are joined, in binding order with commas; object-level errors are
        // dropped, and no errors yields an empty string.
        return bindingResult.getFieldErrors().stream().map(FieldError::getDefaultMessage).collect(Collectors.joining(","));
    }
}
