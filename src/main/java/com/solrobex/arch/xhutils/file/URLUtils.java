/*
 * Splits URL-like strings into scheme, host, port and last path segment using plain index
 * searches, with no parsing or validation. Each method treats backslashes as slashes and ignores
 * everything from the first "?". getHostname and getPort first strip the scheme found by
 * getProtocol, plus its "://", and then cut at the first "/" and ":".
 */
package com.solrobex.arch.xhutils.file;

import com.solrobex.arch.xhutils.StringUtils;

public class URLUtils {
    private static final String EMPTY="";
    private static final String HEAD_HTTP="http";
    private static final String HEAD_HTTPS="https";
    public static String getProtocol(String url){
        if(url==null){
            return null;
        }
        if(url==EMPTY){
            return EMPTY;
        }
        // Replacing one character with one character keeps the length, so an offset taken from the
        // scheme found here still lines up with the unreplaced string that callers cut.
        url=url.replace("\\","/");
        int schemeIndex = url.indexOf("://");
        int queryIndex = url.indexOf("?");
        if(queryIndex==-1) {
            if(schemeIndex!=-1){
                return url.substring(0,schemeIndex);
            }
        }
        else {
            if(schemeIndex!=-1&&schemeIndex<queryIndex){
                return url.substring(0,schemeIndex);
            }
        }
        return EMPTY;
    }

    public static String getHostname(String url){
        if(url==null){
            return null;
        }
        if(url==EMPTY){
            return EMPTY;
        }
        String protocol = getProtocol(url);
        int offset=0;
        if(StringUtils.isNotBlank(protocol)){
            offset+=protocol.length();
            offset+=3;
        }
        url=url.substring(offset);
        int queryIndex = url.indexOf("?");
        if(queryIndex!=-1){
            url=url.substring(0,queryIndex);
        }
        url=url.replace("\\","/");
        int pathIndex= url.indexOf("/");
        if(pathIndex!=-1){
            url=url.substring(0,pathIndex);
        }
        int portIndex= url.indexOf(":");
        if(portIndex!=-1){
            return url.substring(0,portIndex);
        }
        else {
            url=url.replace("\\","/");
            int slashIndex= url.indexOf("/");
            if(slashIndex!=-1){
                return url.substring(0,slashIndex);
            }else{
                return url;
            }
        }
    }

    public static Integer getPort(String url){
        if(url==null||url==EMPTY){
            return null;
        }
        String protocol = getProtocol(url);
        int offset=0;
        if(StringUtils.isNotBlank(protocol)){
            offset+=protocol.length();
            offset+=3;
        }
        url=url.substring(offset);
        int queryIndex = url.indexOf("?");
        if(queryIndex!=-1){
            url=url.substring(0,queryIndex);
        }
        url=url.replace("\\","/");
        int pathIndex= url.indexOf("/");
        if(pathIndex!=-1){
            url=url.substring(0,pathIndex);
        }
        int portIndex= url.indexOf(":");
        if(portIndex!=-1){
            String port = url.substring(portIndex+1);
            // drop any path after the port
            int slashIndex = port.indexOf("/");
            if(slashIndex!=-1){
                port=port.substring(0,slashIndex);
            }
            // Throws NumberFormatException when the text after the colon is not a decimal integer:
            // for "a.com:/x" the path cut leaves "a.com:", so the port text is empty.
            return Integer.valueOf(port);
        }else {
            // Without an explicit port only "https" maps to 443; every other scheme, including an
            // empty one, falls back to 80.
            if(HEAD_HTTPS.equalsIgnoreCase(protocol)){
                return 443;
            }
            return 80;
        }
    }

    public static boolean isHttp(String url){
        return url.startsWith(HEAD_HTTP);
    }

    public static boolean isHttps(String url){
        return url.startsWith(HEAD_HTTPS);
    }

    /**
     * 获取最后斜杠后面的资源，可以用于从url中获取文件名
     */
    public static String getAfterLastSlashResource(String url){
        if(url==null){
            return null;
        }
        if(url==EMPTY){
            return EMPTY;
        }
        int queryIndex = url.indexOf("?");
        if(queryIndex!=-1){
            url=url.substring(0,queryIndex);
        }
        url=url.replace("\\","/");
        int i = url.lastIndexOf("/");
        if(i==-1){
            return EMPTY;
        }else {
            i++;
            if(url.length()==i){
                return EMPTY;
            }else{
                return url.substring(i);
            }
        }
    }
}
