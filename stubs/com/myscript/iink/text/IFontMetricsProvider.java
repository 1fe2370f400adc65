// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): measures text for the engine.
package com.myscript.iink.text;

public interface IFontMetricsProvider {
}
