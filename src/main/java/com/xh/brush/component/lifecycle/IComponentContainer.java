/*
 * Registry contract: components are added under a string key and dropped all together.
 */
package com.xh.brush.component.lifecycle;

public interface IComponentContainer {

    void registerComponent(String key, LifeCycleComponent component);

    void unregisterAllComponent();

}
