/*
 * Declares an empty utility class with no members.
 */
package com.xh.socket.client.utils;

public class SendMessageUtil {
}
