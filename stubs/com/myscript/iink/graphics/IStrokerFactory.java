// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): makes strokers.
package com.myscript.iink.graphics;

public interface IStrokerFactory {
}
