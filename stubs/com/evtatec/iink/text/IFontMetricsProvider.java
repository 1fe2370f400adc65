// Stand-in for a type of the MyScript iink SDK (com.evtatec.iink, not served; its native engine
// can't be loaded here): measures text for the engine.
package com.evtatec.iink.text;

public interface IFontMetricsProvider {
}
