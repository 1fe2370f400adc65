/*
 * Splits a URL into its base, a map of query parameters and a private flag marked by a trailing
 * "!", and can reassemble the string. The Builder parses the URL and passes its own map to the
 * built instance, so the Builder, the instance and getParamMap all share one map.
 */
package com.xh.player.util;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {
    private String rawUrl;
    private Map<String, String> paramMap = new HashMap<>();
    private boolean isPrivate;

    private UrlUtils(Map<String, String> paramMap, String rawUrl, boolean isPrivate) {
        this.paramMap = paramMap;
        this.rawUrl = rawUrl;
        this.isPrivate = isPrivate;
    }

    public String toStringUrl(){
        StringBuilder sb = new StringBuilder(rawUrl);
        if(paramMap.isEmpty()){
            return getRawUrl();
        }
        boolean isSec = false;
        for(Map.Entry<String, String> entry : paramMap.entrySet()){
            sb.append(isSec ? "&" : "?")
                    .append(entry.getKey());
            if(entry.getValue() !=null){
                sb.append("=")
                        .append(entry.getValue());
            }
            isSec = true;
        }
        if(isPrivate){
            sb.append("!");
        }
        return sb.toString();
    }

    public String getRawUrl(){
        // With no parameters, a private URL keeps "?!" so the Builder parses it back as private.
        return rawUrl + (isPrivate ? "?!" : "");
    }

    /**
     * 获取带参数的映射
     */
    public Map<String, String> getParamMap(){
        return paramMap;
    }

    public static class Builder{
        private String rawUrl;
        private Map<String, String> paramMap = new HashMap<>();
        private boolean isPrivate;

        public Builder(String rawUrl){
            if(rawUrl.endsWith("!")){ // 私有视频情况
                isPrivate = true;
                if(rawUrl.endsWith("?!")){
                    rawUrl = rawUrl.substring(0, rawUrl.length() - 2);
                } else {
                    rawUrl = rawUrl.substring(0, rawUrl.length() - 1);
                }
            }
            if(rawUrl.contains("?")){
                String[] strArr = rawUrl.split("\\?");
                // Anything but one base and one non-empty query throws, e.g. "a?b?c" or "a?".
                if(strArr.length != 2){
                    throw new IllegalStateException("url非法");
                }
                this.rawUrl = strArr[0];
                String[] paramStrArr = strArr[1].split("&");
                for(String p : paramStrArr){
                    String[] ps = p.split("=");
                    // A key without "=" maps to null; a repeated key keeps its last value.
                    paramMap.put(ps[0], ps.length > 1 ? ps[1] : null);
                }
            } else{
                this.rawUrl = rawUrl;
            }
        }

        public Builder addParams(String key, String value){
            paramMap.put(key, value);
            return this;
        }

        public UrlUtils build(){
            return new UrlUtils(paramMap, rawUrl, isPrivate);
        }
    }
}
