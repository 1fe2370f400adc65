/*
 * A public constants class that declares no members.
 */
package com.xh.common.constants;

public class TopicConst {
}
