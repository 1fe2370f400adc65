// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): configuration events.
package com.myscript.iink;

public interface IConfigurationListener {
    void configurationChanged(Configuration configuration);
}
