// Stand-in for a type of the MyScript iink SDK (com.evtatec.iink, not served; its native engine
// can't be loaded here): configuration events.
package com.evtatec.iink;

public interface IConfigurationListener {
    void configurationChanged(Configuration configuration);
}
