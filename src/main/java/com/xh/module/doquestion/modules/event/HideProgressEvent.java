/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.xh.module.doquestion.modules.event;

public class HideProgressEvent {
}
