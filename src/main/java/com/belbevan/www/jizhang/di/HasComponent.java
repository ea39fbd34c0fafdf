/*
 * Exposes a component of type C from whatever object holds it, so callers can reach the graph
 * without knowing the concrete holder.
 */
package com.belbevan.www.jizhang.di;

/**
 * Interface to be implemented by any object that wishes to expose the Component.
 *
 * @param <C> The type of the Component to be exposed
 */
public interface HasComponent<C> {
   C getComponent();
}
