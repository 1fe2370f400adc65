// Stand-in for a type of the MyScript iink SDK (com.evtatec.iink, not served; its native engine
// can't be loaded here): makes strokers.
package com.evtatec.iink.graphics;

public interface IStrokerFactory {
}
