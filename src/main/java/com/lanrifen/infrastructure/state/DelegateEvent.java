package com.lanrifen.infrastructure.state;

/**
 * Interface to a class that will handle events from specific state.
 * @param <STATE> is a type of state that will be handled.
 */
public interface DelegateEvent<STATE> {
    boolean handled(STATE state);
}
