/*
 * Wraps fastjson parsing of response text into a single bean or a list of beans.
 */
package com.bridario.lib_common.netRequestUtil;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口数据解析
 */
public class DataAnalysisUtil {

    /**
     * @return null when the text does not parse
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> jsonToArrayList(String json, Class<T> clazz) {
        List<T> list = JSON.parseArray(json, clazz);
        // Replaces a null result with an empty list; unlike jsonToBean, a parse error still throws
        // from here.
        return list == null ? new ArrayList<T>() : list;
    }
}
